/*
 * Tests the "my" tab of the main screen. It covers the logged-out entry, the balance and flags
 * served for a logged-in user, the withdraw refusal, the screen each row opens, and the
 * personal-information screen before and after data is stored. openMyTab starts MainActivity, taps
 * the tab and keeps the resumed MyFragment's view in tab. text, shown and tap all read that view,
 * so openMyTab must come first in each test.
 */
package com.brisaren.chaoka.ui.home.fragment.my;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.account.LoginActivity;
import com.brisaren.chaoka.ui.bank.display.BankCardDisplayActivity;
import com.brisaren.chaoka.ui.home.fragment.my.feedback.FeedBackActivity;
import com.brisaren.chaoka.ui.home.fragment.my.message.MessageActivity;
import com.brisaren.chaoka.ui.home.fragment.my.set.info.PersonInfoDisplayActivity;
import com.brisaren.chaoka.ui.home.fragment.my.withdraw.WithdrawActivity;
import com.brisaren.chaoka.ui.record.BorrowRecordActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyFragmentTest extends ServerTest {
    private static final String PHONE = "13800138000";

    /**
     * Root view of the resumed MyFragment, set by openMyTab.
     */
    private View tab;

    /** Starts the main screen and taps the "my" tab, as the user reaches it. */
    private void openMyTab() {
        MainActivity main = Host.launch(new Intent(Host.app(), MainActivity.class));
        main.findViewById(R.id.my_layout).performClick();
        // tab is assigned inside the wait, so it holds the first non-null view found.
        assertTrue(Host.waitFor(() -> (tab = myView(main)) != null, 5000));
        while (Host.nextStarted() != null) {
            // drop what the home tab started
        }
    }

    private static View myView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a resumed fragment counts, so the view is taken once the tab has finished
            // opening.
            if (f instanceof MyFragment && f.isResumed()) {
                return f.getView();
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a view and answers the activity it started, or null. */
    private Intent tap(int id) {
        // Settling before the tap lets pending answers apply, so the click acts on the loaded
        // state; the answer is null when the tap started nothing.
        Host.settle(50);
        tab.findViewById(id).performClick();
        Host.settle(100);
        return Host.nextStarted();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsLoginEntry() {
        openMyTab();
        assertEquals("登录/注册", text(R.id.txt_user));
        assertTrue(shown(R.id.top_layout1));
        assertOpens(LoginActivity.class, tap(R.id.login_layout));
    }

    @Test
    public void showsServersNumbersAndWithdrawOpensWhenAllowed() {
        User u = server.store().register(PHONE);
        u.depositOpened = true;
        // The balance 12345.6 is shown as 12,345.60, grouped with two decimals.
        u.balance = new BigDecimal("12345.6");
        u.rewardGold = 8;
        loginAs(PHONE);
        openMyTab();
        assertTrue(Host.waitFor(() -> shown(R.id.top_layout2), 5000));
        assertEquals(PHONE, text(R.id.txt_user2));
        assertEquals("12,345.60", text(R.id.amount));
        assertEquals("可提现金额(元)", text(R.id.hintMsg));
        assertTrue(shown(R.id.msg_icon2));
        assertTrue(shown(R.id.gold_layout));
        assertTrue(!shown(R.id.overdue_icon));
        assertOpens(WithdrawActivity.class, tap(R.id.withdraw));
        // The custody row opens a web page whose URL is the server base plus the user's pid.
        Intent custody = tap(R.id.custody);
        assertOpens(WebViewActivity.class, custody);
        assertEquals(server.baseUrl() + "web/custody?pid=" + u.pid, custody.getStringExtra("url"));
    }

    @Test
    public void withdrawRefusedShowsServersReason() {
        // Registered without an opened account: the hint shows the server's reason, the balance
        // reads 0.00, and withdraw only toasts.
        server.store().register(PHONE);
        loginAs(PHONE);
        openMyTab();
        assertTrue(Host.waitFor(() -> shown(R.id.top_layout2), 5000));
        assertEquals("未开通存管账户", text(R.id.hintMsg));
        assertEquals("0.00", text(R.id.amount));
        assertNull(tap(R.id.withdraw));
        assertEquals("请先开通存管账户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entriesOpenTheirScreens() {
        server.store().register(PHONE);
        loginAs(PHONE);
        openMyTab();
        assertOpens(MessageActivity.class, tap(R.id.message_layout));
        assertOpens(MessageActivity.class, tap(R.id.message_layout2));
        assertOpens(FeedBackActivity.class, tap(R.id.feedback_layout));
        assertOpens(PersonInfoDisplayActivity.class, tap(R.id.set_layout));
        assertOpens(BankCardDisplayActivity.class, tap(R.id.bank_layout));
        assertOpens(BorrowRecordActivity.class, tap(R.id.record_layout));
        // These rows start no screen, so tap answers null for each.
        for (int none : new int[]{R.id.invite, R.id.service, R.id.help, R.id.gold_tip, R.id.gold_container}) {
            assertNull(tap(none));
        }
    }

    @Test
    public void personalInfoShowsWhatWasSaved() {
        User u = server.store().register(PHONE);
        loginAs(PHONE);
        openMyTab();
        Intent set = tap(R.id.set_layout);
        // Launched before any data is stored, the screen shows its empty layout and hides the info
        // block.
        PersonInfoDisplayActivity empty = Host.launch(set);
        assertTrue(Host.waitFor(() -> empty.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, empty.findViewById(R.id.info).getVisibility());

        u.perInfo = JsonParser.parseString("{uniRec:'5',graduateData:'2015-07',uniName:'北京大学',marriage:'B0502',"
                + "expectAmount:'5000',cname1:'张三',cphone1:'13900139000',crelation1:'1',"
                + "cname2:'李四',cphone2:'13700137000',crelation2:'5'}").getAsJsonObject();
        u.supplement = JsonParser.parseString("{industry:'B1022',occupation:'F123130101',email:'a@b.com',"
                + "liveAddrInfo:'北京市海淀区',liveAddrDetailInfo:'中关村1号',company:'某某学校'}").getAsJsonObject();
        // The same intent is launched again after storing data; a non-empty email shows that the
        // answer has arrived.
        PersonInfoDisplayActivity info = Host.launch(set);
        assertTrue(Host.waitFor(() -> ((TextView) info.findViewById(R.id.email)).getText().length() > 0, 5000));
        // Some stored values are codes shown as readable labels, so some expected strings differ
        // from what was stored; the two arrays are matched by index.
        String[] shown = {"本科", "2015-07", "北京大学", "5000", "张三", "13900139000", "父母", "李四", "13700137000",
                "朋友", "北京市海淀区", "中关村1号", "科教文卫", "教师", "已婚", "a@b.com"};
        int[] ids = {R.id.uniRec_msg, R.id.graduateDate, R.id.uniName, R.id.expectAmount, R.id.cName1, R.id.cPhone1,
                R.id.cRelation_msg1, R.id.cName2, R.id.cPhone2, R.id.cRelation_msg2, R.id.home_address,
                R.id.home_address_detail, R.id.industry, R.id.job, R.id.merry, R.id.email};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) info.findViewById(ids[i])).getText().toString());
        }
        assertEquals(View.GONE, info.findViewById(R.id.empty_layout).getVisibility());
    }
}
