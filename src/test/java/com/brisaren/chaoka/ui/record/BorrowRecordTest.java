/*
 * Checks the borrow records screen, whose pager holds a loan tab and a repayment tab, against
 * loans the test files through the app's own network call. ready() sets up a user the server lets
 * borrow, and borrow() files a loan and waits for its answer. open() must run after every loan is
 * filed, because the lists load on launch. The row helpers wait for RecyclerView to bind a
 * position before reading it, and tap() reports the intent a row started, or null if none.
 */
package com.brisaren.chaoka.ui.record;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.entity.FetchMoneyRequest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.net.DataManager;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.home.fragment.my.withdraw.WithdrawActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BorrowRecordTest extends ServerTest {
    private static final String PHONE = "13800138000";

    private BorrowRecordActivity records;

    /** A user able to borrow up to quota, logged in. */
    private User ready(int quota) {
        User u = server.store().register(PHONE);
        u.quotaDecision = "passed";
        u.totalQuota = quota;
        u.depositCard = new User.Card("ICBC", "6222020200001234", PHONE);
        u.capitalCard = u.depositCard;
        u.depositOpened = true;
        u.depositCardSigned = true;
        u.supplement = new JsonObject();
        loginAs(PHONE);
        return u;
    }

    /** Applies for a loan through the app's own call, as the loan screen sends it. */
    private static void borrow(String amount, String period) {
        FetchMoneyRequest request = new FetchMoneyRequest();
        request.setLendAmount(amount);
        request.setPeriod(period);
        request.setUseForWhat("F1112");
        request.setRepayType("每月等额");
        // toBlocking().first() waits for the single answer on the calling thread, so the loan
        // exists on the server before the test goes on; any code other than "200" fails here.
        assertEquals("200", new DataManager(Host.app()).fetchMoney(request).toBlocking().first().getCode());
    }

    /** Opens the records as the home button, the my tab and the web page do; waits for the loan tab's answer. */
    private void open() {
        records = Host.launch(new Intent(Host.app(), BorrowRecordActivity.class));
        RecyclerView loans = records.findViewById(R.id.borrow_list);
        // The adapter is set only once the loan list has answered; the extra settle lets the rows
        // lay out.
        assertTrue(Host.waitFor(() -> loans.getAdapter() != null, 5000));
        Host.settle(100);
    }

    /** Shows the repayment tab; answers its list once filled. */
    private RecyclerView repaymentTab() {
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The repayment tab loads its own list once it is shown, so it is waited for in the same
        // way.
        RecyclerView list = records.findViewById(R.id.repay_list);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null, 5000));
        Host.settle(100);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only for a position that has been laid out, so this waits for one
        // instead of reading at once.
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean emptyShown(RecyclerView list) {
        // The empty view sits beside the list in the same parent, so each tab's own empty view is
        // the one found.
        return ((View) list.getParent()).findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE;
    }

    /** Taps a row; answers what it started. */
    private static Intent tap(View row) {
        // Settling before the click lets earlier layout finish; settling after lets the click
        // start its screen.
        Host.settle(50);
        row.performClick();
        Host.settle(100);
        return Host.nextStarted();
    }

    @Test
    public void repaymentRowOpensItsOwnRepaymentsDetail() {
        User u = ready(5000);
        borrow("3000", "3");
        String orderNo = u.orders.get(0).orderNo;
        open();
        RecyclerView repayments = repaymentTab();
        // Three periods give three installments; 3000 over 3 periods shows 1020.07 on each row.
        assertEquals(3, repayments.getAdapter().getItemCount());
        assertTrue(!emptyShown(repayments));
        // Checks the last installment first and then the first one, to show that each row keeps
        // its own period: row i is period i + 1.
        for (int i : new int[]{2, 0}) {
            View row = row(repayments, i);
            assertEquals("1020.07元", text(row, R.id.title));
            assertEquals("未到期 第" + (i + 1) + "/3期", text(row, R.id.status));
            Intent detail = tap(row);
            assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("9", detail.getStringExtra("type"));
            // A repayment's detail is keyed by the order number plus the period, such as orderNo-3
            // for the last row.
            assertEquals(orderNo + "-" + (i + 1), detail.getStringExtra("orderId"));
            assertTrue(detail.getStringExtra("url").contains("?prevKey=" + orderNo + "-" + (i + 1) + "&orderTyep=1&"));
        }
    }

    @Test
    public void loanRowsShowTheirStateAndOpenWithdrawOrDetailOrNothing() {
        User u = ready(20000);
        open();
        // Before any loan is filed, both tabs show their empty views.
        assertTrue(emptyShown(records.findViewById(R.id.borrow_list)));
        assertTrue(emptyShown(repaymentTab()));

        borrow("2000", "3");
        borrow("10000", "6");
        borrow("2000", "12");
        // Marking every installment of the third loan as paid makes that loan settled.
        for (User.Installment i : u.orders.get(2).plan) {
            i.paidAt = 1;
        }
        // The lists load only on launch, so the screen is closed and opened again to show the new
        // loans.
        records.finish();
        open();
        RecyclerView loans = records.findViewById(R.id.borrow_list);
        assertTrue(!emptyShown(loans));
        // Expected status text and colour resource name for each row; rows list the newest loan
        // first, so row i shows order 2 - i.
        String[][] shown = {{"已结清", "font_999999"}, {"还款中", "font_16d690"}, {"去提现", "light_blue"}};
        for (int i = 0; i < 3; i++) {
            View row = row(loans, i);
            TextView status = row.findViewById(R.id.status);
            assertEquals(shown[i][0], status.getText().toString());
            assertEquals(u.orders.get(2 - i).orderNo, text(row, R.id.order_id));
            // Looks up the colour by its resource name and compares the resolved colour with the
            // text's current colour.
            int colour = records.getResources().getIdentifier(shown[i][1], "color", records.getPackageName());
            assertEquals(ContextCompat.getColor(records, colour), status.getCurrentTextColor());
            // Only the repaying loan shows the tip, and only the settled one hides the arrow.
            assertEquals(i == 1, row.findViewById(R.id.tv_tip).getVisibility() == View.VISIBLE);
            assertEquals(i != 0, row.findViewById(R.id.next).getVisibility() == View.VISIBLE);
        }
        assertEquals("10000.00", text(row(loans, 1), R.id.total));
        // A settled loan's row starts nothing.
        assertNull(tap(row(loans, 0)));
        Intent detail = tap(row(loans, 1));
        assertEquals("9", detail.getStringExtra("type"));
        assertEquals(u.orders.get(1).orderNo, detail.getStringExtra("orderId"));
        assertTrue(detail.getStringExtra("url").contains("?prevKey=" + u.orders.get(1).orderNo + "&orderTyep=2&"));
        assertEquals(WithdrawActivity.class.getName(), tap(row(loans, 2)).getComponent().getClassName());
    }

    @Test
    public void loanListAnsweringAfterTheScreenClosedIsDropped() {
        ready(5000);
        borrow("3000", "3");
        // The server answers only once the user has left.
        synchronized (server.store()) {
            ActivityController<BorrowRecordActivity> screen = Robolectric.buildActivity(BorrowRecordActivity.class,
                    new Intent(Host.app(), BorrowRecordActivity.class)).setup();
            assertNotNull(screen.get().findViewById(R.id.borrow_list));
            screen.pause().stop().destroy();
        }
        ShadowToast.reset();
        // After the reset, any toast can only come from an answer that reached the destroyed
        // screen; the settle gives that late answer time to arrive.
        settleWithoutCrash(1000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
