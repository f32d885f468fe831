/*
 * Drives the loan screen and the quota, record and account screens around it against the stub
 * server from ServerTest, checking what each screen shows and which screen it starts. Each test
 * shapes a User in the server's store, usually through ready, and logs in. It then launches
 * activities through Host and taps their views. Host.settle and Host.waitFor give the main looper
 * and the network answers time to arrive before each assertion. Started intents are read back
 * through Host.nextStarted. Two tests change the User between a pause and a resume of the same
 * controller, to show that the screen asks the server again on each resume.
 */
package com.brisaren.chaoka.ui.fetch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.ui.baseinfo.edu.EducationImgUploadActivity;
import com.brisaren.chaoka.ui.baseinfo.extra.ExtraInfoActivity;
import com.brisaren.chaoka.ui.credit.CalculateActivity;
import com.brisaren.chaoka.ui.credit.PersonalCreditActivity;
import com.brisaren.chaoka.ui.quote.QuoteActivity;
import com.brisaren.chaoka.ui.record.BorrowRecordActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FetchMoneyTest extends ServerTest {
    /**
     * The phone number each test here registers and logs in with; ready also uses it as the card
     * holder.
     */
    private static final String PHONE = "13800138000";

    /** A user whose quota is decided, account opened, card signed and profile complete. */
    private User ready(int quota) {
        // Registers the user and sets each field the loan screen checks before it lets the form be
        // used. Login comes only after that. Tests that need a blocked state start from here and
        // turn single fields back off.
        User u = server.store().register(PHONE);
        u.quotaDecision = "passed";
        u.totalQuota = quota;
        u.depositCard = new User.Card("ICBC", "6222020200001234", PHONE);
        // The capital card is the same object as the deposit card, so a test that later assigns a
        // new depositCard leaves capitalCard on the earlier card.
        u.capitalCard = u.depositCard;
        u.depositOpened = true;
        u.depositCardSigned = true;
        // An empty JSON object is enough to count as filled-in supplementary data;
        // eachResumeAsksTheAccountStateWhichGatesTheForm sets it to null to bring up the
        // incomplete-profile tip.
        u.supplement = new JsonObject();
        loginAs(PHONE);
        return u;
    }

    /** Opens the loan screen as the web page's openNativeActivity("withdrawal") does. */
    private static FetchMoneyActivity open(String hint) {
        // The amount hint carries the available quota, so the expected hint is how this method
        // knows the server's answer was applied; ready(5000) gives 最多可借款5000. The extra 300 ms
        // lets other posted work on the main looper run before the caller acts.
        FetchMoneyActivity a = Host.launch(new Intent(Host.app(), FetchMoneyActivity.class));
        EditText amount = a.findViewById(R.id.edit_amount);
        assertTrue(Host.waitFor(() -> hint.equals(String.valueOf(amount.getHint())), 5000));
        Host.settle(300);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a picker row, then the option at position in its bottom sheet. */
    private static void pick(Activity a, int row, int position) {
        // The sheet is found by its list id, and shown skips dialogs that are no longer open, so a
        // sheet closed by an earlier pick is not picked again; the wait covers the list binding
        // its rows after the sheet opens.
        a.findViewById(row).performClick();
        Host.settle(50);
        Dialog sheet = shown(R.id.rv_list);
        RecyclerView list = sheet.findViewById(R.id.rv_list);
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.settle(50);
        // Choosing an option must close the sheet, or the next pick could land in this one.
        assertFalse(sheet.isShowing());
    }

    /** The page at this loopback address, as the web view would load it. */
    private static String get(String url) throws IOException {
        // Reads the whole response as UTF-8 so the Chinese text of the page can be searched with
        // contains.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps commit; answers the toast it gave (or null). */
    private static String commit(Activity a) {
        // Resetting first means a null answer proves this tap produced no toast, rather than
        // returning one left from an earlier step.
        ShadowToast.reset();
        Host.settle(50);
        a.findViewById(R.id.commit).performClick();
        Host.settle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void amountAboveAvailableOrBelow2000IsRefused() {
        User u = ready(5000);
        FetchMoneyActivity a = open("最多可借款5000");
        View commit = a.findViewById(R.id.commit);
        EditText amount = a.findViewById(R.id.edit_amount);
        // With nothing entered or picked the button is disabled; the next checks show it turns on
        // only once amount, period and use are all set.
        assertFalse(commit.isEnabled());
        amount.setText("5001");
        // Position 1 in the period sheet is 6期; the next test picks position 0, which becomes
        // period 3 on the order.
        pick(a, R.id.use_layout, 1);
        assertEquals("6期", text(a, R.id.use_time));
        assertFalse(commit.isEnabled());
        pick(a, R.id.how_layout, 3);
        assertEquals("教育", text(a, R.id.how_use));
        assertTrue(commit.isEnabled());

        // 5001 is one above the quota of 5000, so the screen refuses it with a toast.
        assertEquals("输入金额有误!", commit(a));
        amount.setText("1999");
        // 1999 is within the quota but under the 2000 minimum, so it gets the second message;
        // neither refusal starts a screen or creates an order.
        assertEquals("提现需大于2000元!", commit(a));
        assertNull(Host.nextStarted());
        assertTrue(u.orders.isEmpty());
        // Clearing the text disables the button again, so the enabled state follows the amount as
        // well as the picks.
        amount.setText("");
        assertFalse(commit.isEnabled());
    }

    @Test
    public void loanIsCreatedAndListedWithItsRepayments() throws IOException {
        User u = ready(5000);
        FetchMoneyActivity a = open("最多可借款5000");
        ((EditText) a.findViewById(R.id.edit_amount)).setText("2000");
        pick(a, R.id.use_layout, 0);
        pick(a, R.id.how_layout, 0);
        // Null means no error toast. The order and the next screen come later, so the lambda
        // stores the intent in a one-slot array.
        assertNull(commit(a));
        Intent[] next = new Intent[1];
        assertTrue(Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, 5000));
        assertEquals(1, u.orders.size());
        User.Order order = u.orders.get(0);
        assertEquals("3", order.period);
        assertEquals("F1112", order.purpose);
        assertEquals(WebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("2", next[0].getStringExtra("type"));
        // The result page is tied to the order by the keys extra.
        assertEquals(order.keys, next[0].getStringExtra("keys"));
        WebViewActivity page = Host.launch(next[0]);
        // The web view is not rendered here, so the test fetches the URL it last loaded and
        // searches the served page text.
        String shown = get(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // 2000 is shown with two decimals, over the 3 periods picked at position 0.
        assertTrue(shown, shown.contains("借款申请已提交") && shown.contains("借款 2000.00 元，分 3 期"));

        BorrowRecordActivity records = Host.launch(new Intent(Host.app(), BorrowRecordActivity.class));
        RecyclerView loans = records.findViewById(R.id.borrow_list);
        assertTrue(Host.waitFor(() -> loans.findViewHolderForAdapterPosition(0) != null, 5000));
        View row = loans.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2000.00", ((TextView) row.findViewById(R.id.total)).getText().toString());
        assertEquals(order.orderNo, ((TextView) row.findViewById(R.id.order_id)).getText().toString());
        // The new loan is the first row of the record list, showing its amount and order number.
        assertEquals("去提现", ((TextView) row.findViewById(R.id.status)).getText().toString());

        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView repayments = records.findViewById(R.id.repay_list);
        assertTrue(Host.waitFor(() -> repayments.getAdapter() != null && repayments.getAdapter().getItemCount() == 3, 5000));
        // The hint now expects 3000: the 2000 just lent is taken off the quota of 5000.
        open("最多可借款3000");
    }

    /** The dialog showing that holds a view with this id, or null. */
    private static Dialog shown(int id) {
        // The isShowing check skips dialogs that were shown earlier and have since closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** Waits for the sign or bank dialog, taps its ok; answers what it started. */
    private static Intent dialogOk() {
        // The sign, open-account and bank-change dialogs all use the ok id, so one helper serves
        // each gate. Asserting that the dialog closed keeps the next call from tapping it again.
        assertTrue(Host.waitFor(() -> shown(R.id.ok) != null, 5000));
        Dialog d = shown(R.id.ok);
        d.findViewById(R.id.ok).performClick();
        Host.settle(50);
        assertFalse(d.isShowing());
        return Host.nextStarted();
    }

    @Test
    public void eachResumeAsksTheAccountStateWhichGatesTheForm() {
        User u = ready(5000);
        // All gates start closed: no opened account, a different card that is not signed, and no
        // supplement. Each is fixed in turn below, so the screen must report them one at a time.
        u.depositOpened = false;
        u.depositCardSigned = false;
        u.depositCard = new User.Card("PSBC", "6210980000005678", PHONE);
        u.supplement = null;
        // The main screen is started first so that leaving the loan screen at the end can be
        // checked not to finish it.
        MainActivity main = Host.launch(new Intent(Host.app(), MainActivity.class));
        Host.settle(300);
        while (Host.nextStarted() != null) {
            // drop what the home tab started
        }
        // Built through a controller rather than Host.launch so the same activity can be paused
        // and resumed after each change to the user.
        ActivityController<FetchMoneyActivity> c = Robolectric.buildActivity(FetchMoneyActivity.class,
                new Intent(Host.app(), FetchMoneyActivity.class)).setup();
        FetchMoneyActivity a = c.get();
        // First gate: with the account not opened, ok opens the type 8 web page whose URL carries
        // the user's pid.
        Intent sign = dialogOk();
        assertEquals(WebViewActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("8", sign.getStringExtra("type"));
        assertEquals(server.baseUrl() + "web/openAccount?pid=" + u.pid, sign.getStringExtra("url"));

        u.depositOpened = true;
        // On resume the screen asks again; with the account open the card is now the blocker, and
        // ok leads to bank binding with type 2.
        c.pause().resume();
        Intent change = dialogOk();
        assertEquals(BankBindActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(2, change.getIntExtra("type", 0));

        // With the ICBC card back, only signing is missing, so the next ok opens the type 9
        // card-signing page.
        u.depositCard = new User.Card("ICBC", "6222020200001234", PHONE);
        c.pause().resume();
        Intent signCard = dialogOk();
        assertEquals("9", signCard.getStringExtra("type"));
        assertEquals(server.baseUrl() + "web/signCard?pid=" + u.pid, signCard.getStringExtra("url"));

        u.depositCardSigned = true;
        // Every account gate now passes. The remaining block is the missing supplement, shown as
        // the tip layout, not as a dialog.
        c.pause().resume();
        View tip = a.findViewById(R.id.tip_layout);
        EditText amount = a.findViewById(R.id.edit_amount);
        assertTrue(Host.waitFor(() -> tip.getVisibility() == View.VISIBLE, 5000));
        assertNull(shown(R.id.ok));
        // TYPE_NULL keeps the amount from being typed while the profile is incomplete, and the
        // picker rows answer with a toast instead of a sheet.
        assertEquals(InputType.TYPE_NULL, amount.getInputType());
        a.findViewById(R.id.use_layout).performClick();
        Host.settle(50);
        assertEquals("完善资料后才能申请借款哦!", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_perfect).performClick();
        Host.settle(50);
        assertEquals(ExtraInfoActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // Supplying the supplement hides the tip and brings back numeric input.
        u.supplement = new JsonObject();
        c.pause().resume();
        assertTrue(Host.waitFor(() -> tip.getVisibility() == View.GONE, 5000));
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType());
        // Back finishes only the loan screen; the main screen started above stays.
        a.findViewById(R.id.back_layout).performClick();
        Host.settle(50);
        assertTrue(a.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void quotaScreensShowTotalReviewStateAndDecision() {
        // No quota decision is set yet, so the quota screen shows the data-error toast, and the
        // waiting screen is still open after 500 ms.
        User u = server.store().register(PHONE);
        loginAs(PHONE);
        ActivityController<QuoteActivity> c = Robolectric.buildActivity(QuoteActivity.class,
                new Intent(Host.app(), QuoteActivity.class)).setup();
        QuoteActivity q = c.get();
        assertTrue(Host.waitFor(() -> "获取数据错误!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        CalculateActivity waiting = Host.launch(new Intent(Host.app(), CalculateActivity.class));
        Host.settle(500);
        assertFalse(waiting.isFinishing());

        u.quotaDecision = "passed";
        u.totalQuota = 12000;
        c.pause().resume();
        // 12000 is shown grouped as 12,000 once the decision is passed.
        assertTrue(Host.waitFor(() -> "12,000".equals(text(q, R.id.total)), 5000));
        assertEquals("我的专属额度", text(q, R.id.quote_txt));
        assertEquals(View.GONE, q.findViewById(R.id.status_txt).getVisibility());
        // btn_txt leads to education image upload; once any review state is set, the loop below
        // checks it is hidden.
        q.findViewById(R.id.btn_txt).performClick();
        Host.settle(50);
        assertEquals(EducationImgUploadActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // Each review code is paired with the status text it should produce; only code 1 makes the
        // fetch button visible.
        String[][] states = {{"2", "审核中"}, {"4", "审核未通过"}, {"1", "审核通过"}};
        for (String[] s : states) {
            u.educationReview = s[0];
            c.pause().resume();
            assertTrue(Host.waitFor(() -> s[1].equals(text(q, R.id.status_txt)), 5000));
            assertEquals(s[0].equals("1"), q.findViewById(R.id.fetch).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, q.findViewById(R.id.btn_txt).getVisibility());
        }
        q.findViewById(R.id.fetch).performClick();
        Host.settle(50);
        Intent fetch = Host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), fetch.getComponent().getClassName());
        assertEquals("8", fetch.getStringExtra("type"));

        // The credit screen shows the same quota ungrouped with a yuan sign, and the waiting
        // screen now finishes on its own because a decision exists.
        PersonalCreditActivity credit = Host.launch(new Intent(Host.app(), PersonalCreditActivity.class));
        assertTrue(Host.waitFor(() -> "￥12000".equals(text(credit, R.id.amount)), 5000));
        CalculateActivity decided = Host.launch(new Intent(Host.app(), CalculateActivity.class));
        assertTrue(Host.waitFor(decided::isFinishing, 5000));
    }

    @Test
    public void answersArrivingAfterLeavingAreDropped() {
        ready(5000);
        // The server answers only once the user has left.
        synchronized (server.store()) {
            // The whole lifecycle, through destroy, runs while this test holds the store's lock.
            Robolectric.buildActivity(FetchMoneyActivity.class, new Intent(Host.app(), FetchMoneyActivity.class))
                    .setup().pause().stop().destroy();
        }
        // Releasing the lock lets the held answers arrive at a destroyed screen; the test asserts
        // nothing beyond settleWithoutCrash running for a second.
        settleWithoutCrash(1000);
    }
}
