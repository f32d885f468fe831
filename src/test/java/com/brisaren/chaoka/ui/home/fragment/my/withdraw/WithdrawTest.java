/*
 * Exercises the withdrawal screen against the test server. It covers a full withdrawal with its
 * result page and records, a face check that blocks the withdrawal until it passes, and a user
 * with no deposit account who tries to leave. The screen runs under an ActivityController so the
 * tests can take it through leaving and returning. Intents it starts are read from the host's
 * queue with started(). follow() stands in for a user tapping a link in a server page: it fetches
 * the page over HTTP and then the link it names.
 */
package com.brisaren.chaoka.ui.home.fragment.my.withdraw;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.baseinfo.person.FaceActivity;
import com.brisaren.chaoka.ui.home.fragment.my.record.WithDrawRecordActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WithdrawTest extends ServerTest {
    private static final String PHONE = "13800138000";

    /** A user with an opened deposit account, a signed ICBC card and this balance, logged in. */
    private User depositor(String balance) {
        User u = server.store().register(PHONE);
        u.depositCard = new User.Card("ICBC", "6222020200112233445", PHONE);
        u.depositOpened = true;
        u.depositCardSigned = true;
        // Built from the string, so "12345.6" keeps its single decimal here while the screen still
        // shows two.
        u.balance = new BigDecimal(balance);
        loginAs(PHONE);
        return u;
    }

    /** Opened as the my tab and the borrow record do: gotoActivity with no extras. */
    private ActivityController<WithdrawActivity> open() {
        // Extras are an empty bundle, so the screen runs with none of its optional inputs; setup()
        // creates, starts and resumes it, which fires the screen's first request.
        return Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(Host.app(), WithdrawActivity.class).putExtras(new Bundle())).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // The short settle lets work posted by the click run before the caller checks results.
        Host.settle(50);
    }

    private static Intent started(long millis) {
        Intent[] next = new Intent[1];
        // Returns null if nothing started within millis; the array carries the intent out of the
        // lambda.
        Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, millis);
        return next[0];
    }

    /** The user coming back to the screen from one opened over it. */
    private static void comeBack(ActivityController<?> controller) {
        // The full stop and restart cycle, not just a resume, so hooks that refresh on return run
        // as they would on a device.
        controller.pause().stop().restart().start().resume();
    }

    /** Opens the server page and then its link with this text, as tapping it in the page would. */
    private static String follow(String pageUrl, String linkText) throws IOException {
        // linkText goes into the regex as it is, so it must hold no regex metacharacters; the href
        // is taken up to the next double quote.
        Matcher m = Pattern.compile("<a href=\"([^\"]+)\">" + linkText + "</a>").matcher(get(pageUrl));
        // Fails with the link text as the message when the page has no such anchor.
        assertTrue(linkText, m.find());
        return get(m.group(1));
    }

    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The whole response is read and decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void withdrawalEndToEnd() throws IOException {
        User u = depositor("12345.6");
        ActivityController<WithdrawActivity> controller = open();
        WithdrawActivity a = controller.get();
        View root = a.getWindow().getDecorView();
        // 12345.6 is shown with grouping and two decimals, which gives 12,345.60.
        assertTrue(Host.waitFor(() -> text(root, R.id.amount).equals("12,345.60"), 5000));
        // The card number 6222020200112233445 ends in 3445, which the label shows after the bank
        // name.
        assertEquals("工商银行(尾号3445)", text(root, R.id.bank_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tip_layout).getVisibility());

        tap(root, R.id.reset);
        Intent reset = started(2000);
        assertEquals(WebViewActivity.class.getName(), reset.getComponent().getClassName());
        // Type "8" with the password page address, which carries the user's pid as its only query
        // parameter.
        assertEquals("8", reset.getStringExtra("type"));
        assertEquals(server.baseUrl() + "web/tradePassword?pid=" + u.pid, reset.getStringExtra("url"));

        tap(root, R.id.commit);
        Intent page = started(5000);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("9", page.getStringExtra("type"));
        // By the time the result page opens, the server has already moved the whole balance: the
        // balance is zero and the single withdrawal holds 12345.60.
        assertEquals(0, u.balance.signum());
        assertEquals(1, u.withdrawals.size());
        // compareTo instead of equals, because BigDecimal.equals would also compare scale, and
        // 12345.6 and 12345.60 differ in scale.
        assertEquals(0, new BigDecimal("12345.60").compareTo(u.withdrawals.get(0).amount));
        assertTrue(follow(page.getStringExtra("url"), "确认").contains("提现成功"));

        // Back from the page: the balance is gone and a second withdrawal is refused with the reason.
        comeBack(controller);
        assertTrue(Host.waitFor(() -> text(root, R.id.amount).equals("0.00"), 5000));
        tap(root, R.id.commit);
        assertTrue(Host.waitFor(() -> "暂无可提现金额".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refused attempt started no page, and the server still holds one withdrawal.
        assertNull(Host.nextStarted());
        assertEquals(1, u.withdrawals.size());

        tap(root, R.id.right_txt);
        Intent records = started(2000);
        assertEquals(WithDrawRecordActivity.class.getName(), records.getComponent().getClassName());
        WithDrawRecordActivity list = Host.launch(records);
        RecyclerView rv = list.findViewById(R.id.list);
        assertTrue(Host.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 1, 5000));
        View row = rv.getChildAt(0);
        assertEquals("12345.60", text(row, R.id.title));
        // Only the year prefix of this field is checked, so the assertion does not depend on the
        // rest of the value.
        assertTrue(text(row, R.id.total).startsWith(Integer.toString(java.time.LocalDate.now().getYear())));
        assertEquals("提现成功", text(row, R.id.status));
        assertEquals(View.GONE, list.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void faceCheckBranch() throws IOException {
        User u = depositor("800");
        // Marks the user so that the screen's info answer calls for a face check.
        u.special = true;
        ActivityController<WithdrawActivity> controller = open();
        WithdrawActivity a = controller.get();
        View root = a.getWindow().getDecorView();
        // Face status "3": the check is asked for at once.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancelling only closes the dialog; the screen stays open and nothing is withdrawn.
        assertFalse(dialog.isShowing());

        // Commit asks again instead of withdrawing.
        tap(root, R.id.commit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(u.withdrawals.isEmpty());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_verify).performClick();
        Intent face = started(5000);
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        // Type "2" with a session-scoped face page on the test server.
        assertEquals("2", face.getStringExtra("type"));
        String url = face.getStringExtra("url");
        assertTrue(url, url.startsWith(server.baseUrl() + "web/face?session="));
        // The tap on verify is also logged on the server as a user action.
        assertTrue(Host.waitFor(() -> u.actions.toString().contains("APP_CLICK_FACE_RECOGNITION"), 5000));

        // The face page reports a pass; coming back re-reads the info and the withdrawal goes through.
        assertTrue(follow(url, "完成识别").contains("人脸识别通过"));
        assertEquals("1", u.faceStatus);
        comeBack(controller);
        // Waits for the re-read info to clear the flag that made commit show the dialog.
        assertTrue(Host.waitFor(() -> !a.isShowFaceDialog, 5000));
        tap(root, R.id.commit);
        Intent page = started(5000);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, u.withdrawals.size());
        assertEquals(0, u.balance.signum());
    }

    @Test
    public void noAccountNoRecordsAndLeavingAsksFirst() {
        server.store().register(PHONE);
        loginAs(PHONE);
        ActivityController<WithdrawActivity> controller = open();
        WithdrawActivity a = controller.get();
        View root = a.getWindow().getDecorView();
        // isCanChangePsd "0" (no deposit account yet) hides the password tip.
        assertTrue(Host.waitFor(() -> root.findViewById(R.id.tip_layout).getVisibility() == View.GONE, 5000));

        tap(root, R.id.right_txt);
        // This user has no withdrawals, so the records list shows its empty view.
        WithDrawRecordActivity list = Host.launch(started(2000));
        assertTrue(Host.waitFor(() -> list.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE, 5000));

        // Tapping back does not leave; it first shows a confirm dialog.
        tap(root, R.id.back_layout);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("退出提现可能会导致提现失败或提现超时，需要5分钟后再进行尝试，确定要退出提现么？",
                text(ask.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("继续提现", text(ask.getWindow().getDecorView(), R.id.tv_ok));
        // tv_ok keeps the user on the screen.
        ask.findViewById(R.id.tv_ok).performClick();
        assertFalse(ask.isShowing());
        assertFalse(a.isFinishing());

        // A down event and an up event together make one full back press; the screen asks again
        // with a new dialog instead of finishing.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.settle(50);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != ask && again.isShowing());
        assertFalse(a.isFinishing());
        assertEquals("去意已决", text(again.getWindow().getDecorView(), R.id.tv_cancel));
        // tv_cancel is the button that actually leaves.
        again.findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
    }
}
