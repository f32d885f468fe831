/*
 * Walks the verification checklist, whose bank-card, operator, credit and personal-info rows
 * unlock in that order as the stub server records each step. open sets the server's credit mode
 * and builds the screen by hand; shown blanks the bank label before a lifecycle step and waits
 * until a fresh server answer fills it again, and comeBack does this for a return from another
 * screen. The tests cover a required, optional and absent credit step, answers without data or
 * after the screen is gone, and taps made before any state arrives.
 */
package com.brisaren.chaoka.ui.baseinfo.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.base.ConstantCode;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.ui.baseinfo.FormUser;
import com.brisaren.chaoka.ui.baseinfo.person.PersonInfoActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.brisaren.chaoka.ui.baseinfo.FormUser.recorded;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.started;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.tapLink;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InformationAuthenticationTest extends ServerTest {
    private static final String PHONE = "13800000131";
    private ActivityController<InformationAuthenticationActivity> screen;
    private InformationAuthenticationActivity a;
    private User user;

    /** Opens the checklist as home and the bind screen do. */
    private void open(String creditMode) {
        loginAs(PHONE);
        user = server.store().user(PHONE);
        // As the tests show, "01" makes the credit row required, "02" optional and "00" hides it.
        server.store().creditMode = creditMode;
        screen = Robolectric.buildActivity(InformationAuthenticationActivity.class,
                new Intent(Host.app(), InformationAuthenticationActivity.class).putExtras(new Bundle())).create().start();
        a = screen.get();
        shown(() -> screen.postCreate(null).resume().visible());
    }

    /** Brings the checklist into view and waits until its rows are drawn from the server's answers. */
    private void shown(Runnable lifecycle) {
        ((TextView) a.findViewById(R.id.bank)).setText("");
        lifecycle.run();
        // A non-empty bank label proves this step's answer was drawn, since the label was blanked
        // just before; a finishing screen also ends the wait, as when every step is done.
        assertTrue(Host.waitFor(() -> a.isFinishing() || !text(a, R.id.bank).isEmpty(), 5000));
    }

    private void comeBack() {
        // Leaves and comes back as when a child screen closes, which refetches the states.
        shown(() -> screen.pause().stop().restart().start().resume());
    }

    private String tap(int row) {
        // As used here, a text result is the refusal toast, and null means the row went on to
        // start a screen.
        return FormUser.tap(a, row);
    }

    /**
     * A done row shows the done label and is disabled; an open row shows the to-do label and is
     * enabled.
     */
    private void assertRow(int label, int row, boolean done) {
        assertEquals(done ? "已认证" : "去完善", text(a, label));
        assertEquals(!done, a.findViewById(row).isEnabled());
    }

    @Test
    public void requiredCreditRowsUnlockInOrderAsTheServerRecordsEachStep() throws Exception {
        open("01");
        assertEquals("4 信用评估(必填) 去评估", text(a, R.id.step4) + " " + text(a, R.id.credit_text) + " " + text(a, R.id.credit));
        assertEquals(View.VISIBLE, a.findViewById(R.id.creditLayout).getVisibility());
        assertRow(R.id.bank, R.id.bankLayout, false);
        assertRow(R.id.operator, R.id.operatorLayout, false);
        assertRow(R.id.person, R.id.personInfoLayout, false);
        for (int row : new int[]{R.id.personInfoLayout, R.id.operatorLayout, R.id.creditLayout}) {
            // While bank is undone, every later row refuses with the bank prompt and starts
            // nothing.
            assertEquals("请先完善银行卡信息", tap(row));
        }
        assertNull(Host.nextStarted());
        assertNull(tap(R.id.bankLayout));
        assertEquals(1, started(BankBindActivity.class).getIntExtra("type", 0));
        // Checks that the server logged the click as an action.
        recorded(user, "APP_CLICK_BIND_BANKCARD");

        // Card, name and ID are set in one locked block so no answer sees only part of them.
        synchronized (server.store()) {
            user.capitalCard = new User.Card("ICBC", "6222020000000000018", PHONE);
            user.realName = "张三";
            user.idCardNo = "11010519491231002X";
        }
        comeBack();
        assertRow(R.id.bank, R.id.bankLayout, true);
        assertEquals("请先完善运营商授权", tap(R.id.personInfoLayout));
        assertEquals("请先完善运营商授权", tap(R.id.creditLayout));

        tap(R.id.operatorLayout);
        recorded(user, "APP_CLICK_OPERATOR");
        Intent operator = started(WebViewActivity.class);
        assertEquals("1", operator.getStringExtra("type"));
        // The operator page gets the user's pid, ID number, name and a source id in a JSON extra.
        JsonObject ext = JsonParser.parseString(operator.getStringExtra("extdata")).getAsJsonObject();
        assertEquals(user.pid + " 11010519491231002X 张三 LB", ext.get("sourceUserId").getAsString() + " "
                + ext.get("certId").getAsString() + " " + ext.get("realName").getAsString() + " " + ext.get("sysSourceId").getAsString());
        // Tapping the page's link completes the operator step on the stub server.
        tapLink(Host.launch(operator), "授权");
        comeBack();
        assertRow(R.id.operator, R.id.operatorLayout, true);
        assertEquals("请先完成信用评估", tap(R.id.personInfoLayout));

        tap(R.id.creditLayout);
        recorded(user, "APP_CREDITRAT_CLICK");
        Intent credit = started(WebViewActivity.class);
        assertEquals("10", credit.getStringExtra("type"));
        // Calling the done URL with result=fail records a failed assessment; the row keeps its
        // to-do label and personal info stays locked.
        FormUser.get(credit.getStringExtra("url").replace("web/credit?", "web/credit/done?") + "&result=fail");
        comeBack();
        assertEquals("去评估", text(a, R.id.credit));
        assertEquals("请先完成信用评估", tap(R.id.personInfoLayout));

        // Submitting through the page passes the assessment and finally unlocks personal info.
        tapLink(Host.launch(credit), "提交评估");
        comeBack();
        assertEquals("已评估", text(a, R.id.credit));
        assertFalse(a.findViewById(R.id.creditLayout).isEnabled());
        assertNull(tap(R.id.personInfoLayout));
        started(PersonInfoActivity.class);
        recorded(user, "APP_CLICK_USERINFO");
    }

    @Test
    public void optionalOrNoCreditStepLeavesPersonalInfoOpenAndAllDoneOpensCalculating() {
        User u = server.store().register(PHONE);
        u.capitalCard = new User.Card("ICBC", "6222020000000000018", PHONE);
        u.operatorDone = true;
        open("02");
        assertEquals("4 信用评估(选填)", text(a, R.id.step4) + " " + text(a, R.id.credit_text));
        // With optional credit, personal info opens without an assessment.
        assertNull(tap(R.id.personInfoLayout));
        started(PersonInfoActivity.class);

        // With mode "00" the step label reads 3 and the credit row is gone.
        open("00");
        assertEquals("3", text(a, R.id.step4));
        assertEquals(View.GONE, a.findViewById(R.id.creditLayout).getVisibility());
        // Once personal info exists, the next return finds every step done, finishes the checklist
        // and opens the calculating page with type 8.
        u.perInfo = new JsonObject();
        comeBack();
        assertTrue(a.isFinishing());
        Intent calc = started(WebViewActivity.class);
        assertEquals("8 " + ConstantCode.CALCULATE, calc.getStringExtra("type") + " " + calc.getStringExtra("url"));
    }

    @Test
    public void answersWithoutDataOrLateAnswersLeaveTheChecklistStanding() {
        User u = server.store().register(PHONE);
        u.capitalCard = new User.Card("ICBC", "6222020000000000018", PHONE);
        open("02");
        // The ID-name answer of a login that has run out carries no data.
        prefs().putString("token", "expired");
        // The tap first asks for the ID data; the empty answer gives the data-error toast and no
        // page starts.
        tap(R.id.operatorLayout);
        assertTrue(Host.waitFor(() -> "获取数据异常，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(Host.nextStarted());

        loginAs(PHONE);
        // With no credit mode the states answer gives the same toast, but the screen stays open.
        server.store().creditMode = null;
        a = Robolectric.buildActivity(InformationAuthenticationActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> "获取数据异常，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(a.isFinishing());

        // The server answers only once the user has left.
        synchronized (server.store()) {
            // Destroyed inside the lock, so its answer lands on a gone screen; settleWithoutCrash
            // checks that this is ignored.
            Robolectric.buildActivity(InformationAuthenticationActivity.class).setup().pause().stop().destroy();
        }
        settleWithoutCrash(500);
    }

    @Test
    public void rowsTappedBeforeTheStatesArriveKeepTheOrderRule() {
        loginAs(PHONE);
        // With the server stopped no states arrive, and every row still refuses with the bank
        // prompt first.
        server.stop();
        a = Robolectric.buildActivity(InformationAuthenticationActivity.class).setup().get();
        Host.settle(300);
        assertEquals("请先完善银行卡信息", tap(R.id.personInfoLayout));
        assertEquals("请先完善银行卡信息", tap(R.id.creditLayout));
        assertEquals("请先完善银行卡信息", tap(R.id.operatorLayout));
    }
}
