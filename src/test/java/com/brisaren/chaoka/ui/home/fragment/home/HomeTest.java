/*
 * Checks the main screen's home tab against the stub server. It covers tab switching and the back
 * key, the logged-in summary with its ad dialog, news list and carousel, and the main button's
 * branches for each status value the home tab stores in preferences. MainActivity is built through
 * a Robolectric controller kept in main, so reloadUntilStatus can pause and resume it. The status
 * key is cleared before each start or reload, and the tests then wait for the expected value,
 * which is how they know a load has finished.
 */
package com.brisaren.chaoka.ui.home.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.entity.FetchMoneyRequest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.net.DataManager;
import com.brisaren.chaoka.stubserver.Store;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.account.LoginActivity;
import com.brisaren.chaoka.ui.record.BorrowRecordActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A phone-sized screen, on which the page's scroll container decides how many news rows are laid out. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends ServerTest {
    private static final String PHONE = "13900139000";

    /**
     * Set by open and used by text and reloadUntilStatus, so open must run first in each test.
     */
    private ActivityController<MainActivity> main;

    private MainActivity open() {
        // Cleared before building so any status value seen afterwards was written by this start's
        // load.
        prefs().putString("status", "");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** The home tab loads on every resume, as after coming back from another screen. */
    private void reloadUntilStatus(String status) {
        // Cleared first so the value left by the previous load cannot satisfy the wait, even when
        // the same status is expected again.
        prefs().putString("status", "");
        main.pause().resume();
        assertTrue(Host.waitFor(() -> status.equals(prefs().getString("status", "")), 5000));
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        Host.settle(200);
    }

    private static boolean toastShows(String text) {
        // Resets after reading so a later toastShows cannot match this same toast.
        boolean shown = Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        ShadowToast.reset();
        return shown;
    }

    private static void assertOpened(Class<?> screen, String type, String url) {
        Intent next = Host.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("type"));
        assertEquals(url, next.getStringExtra("url"));
    }

    private String page(String kind, int id) {
        // Detail pages are addressed by kind and a 1-based id, which is why the news loop below
        // expects position i + 1.
        return server.baseUrl() + "web/item?kind=" + kind + "&id=" + id;
    }

    @Test
    public void tabsAndBack() {
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewPagerLayout);
        ImageView home = activity.findViewById(R.id.home_icon);
        ImageView ku = activity.findViewById(R.id.ku_icon);
        ImageView my = activity.findViewById(R.id.my_icon);
        // Pairs of tab row id and pager page; the loop ends on home, so the screen is back where
        // it started.
        int[][] tabs = {{R.id.ku_layout, 1}, {R.id.my_layout, 2}, {R.id.home_layout, 0}};
        for (int[] tab : tabs) {
            tap(activity.findViewById(tab[0]));
            assertEquals(tab[1], pager.getCurrentItem());
            assertEquals(tab[1] == 0, shows(home, R.mipmap.home_selected));
            assertEquals(tab[1] == 1, shows(ku, R.mipmap.monku_selected));
            assertEquals(tab[1] == 2, shows(my, R.mipmap.my_selected));
        }
        // Only the first press: the second within 2 s calls System.exit(0).
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(toastShows("再按一次退出应用"));
    }

    private static boolean shows(ImageView icon, int mipmap) {
        // Drawables loaded from the same resource share one constant state, so comparing it tells
        // which mipmap the icon shows without comparing bitmaps.
        return icon.getDrawable().getConstantState() == icon.getContext().getDrawable(mipmap).getConstantState();
    }

    @Test
    public void homeSummaryForLoggedInUser() {
        loginAs(PHONE);
        // The highest quota is shown with grouping, so 1234567 reads 1,234,567.
        server.store().maxQuota = 1234567;
        MainActivity activity = open();
        assertTrue(Host.waitFor(() -> "1".equals(prefs().getString("status", "")), 5000));
        assertEquals("最高可借额度(元)", text(R.id.tv_amount_title));
        assertEquals("1,234,567", text(R.id.total));

        // The ad dialog is the latest dialog after start; tapping its image closes it and opens
        // the ad's page with type 8.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ImageView adImage = ad.findViewById(R.id.img_ad);
        assertTrue(Host.waitFor(() -> adImage.getDrawable() != null, 5000));
        tap(adImage);
        assertFalse(ad.isShowing());
        assertOpened(WebViewActivity.class, "8", page("ad", 1));

        RecyclerView news = activity.findViewById(R.id.zixun_list);
        Store.Item first = server.store().news.get(0);
        // On the phone-sized screen every stored news item is laid out, so the child count equals
        // the size of the store's list.
        assertTrue(Host.waitFor(() -> news.getChildCount() == server.store().news.size(), 5000));
        assertEquals(first.title, ((TextView) news.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(first.date, ((TextView) news.getChildAt(0).findViewById(R.id.time)).getText().toString());
        ImageView picture = news.getChildAt(0).findViewById(R.id.img);
        assertTrue(Host.waitFor(() -> picture.getDrawable() != null, 5000));
        for (int i = 0; i < news.getChildCount(); i++) {
            View row = news.getChildAt(i);
            // Each row starts where the row above ends, and the first at 0, so the rows are
            // stacked with no gap or overlap.
            assertEquals(i == 0 ? 0 : news.getChildAt(i - 1).getBottom(), row.getTop());
            tap(row);
            assertOpened(WebViewActivity.class, "8", page("news", i + 1));
        }

        ViewPager carousel = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        int slides = server.store().carousel.size();
        assertEquals(slides, carousel.getAdapter().getCount());
        tap(carousel.getChildAt(0));
        assertOpened(WebViewActivity.class, "8", page("carousel", 1));
        int shown = carousel.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // After 4000 ms of main-looper time the carousel moves one slide on, wrapping after the
        // last: with 3 slides and slide 2 shown, it moves to 0.
        assertEquals((shown + 1) % slides, carousel.getCurrentItem());
        // After pause and stop the same 4000 ms leave the slide unchanged, so auto-scrolling stops
        // with the screen.
        main.pause().stop();
        shown = carousel.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(shown, carousel.getCurrentItem());
    }

    @Test
    public void mainButtonBranches() {
        // No answer yet: the request fails on a closed loopback port.
        GlobalParams.baseUrl = "http://127.0.0.1:1/";
        open();
        // Nothing listens on port 1, so the home load gives the network toast; with no status
        // loaded, calculate gives the server toast.
        assertTrue(toastShows("网络异常，请稍后重试!"));
        tap(main.get().findViewById(R.id.calculate));
        assertTrue(toastShows("服务器异常，请稍后重试!"));
        // baseUrl is a static field, so it is restored after this screen is destroyed; the later
        // parts need requests to reach the stub server again.
        main.pause().stop().destroy();
        GlobalParams.baseUrl = server.baseUrl();

        // "0" for a token the server does not know: the token is dropped, both buttons lead to login.
        prefs().putString("token", "expired");
        MainActivity activity = open();
        assertTrue(Host.waitFor(() -> "0".equals(prefs().getString("status", "")), 5000));
        // The default "x" shows the token key is still present but now blank.
        assertEquals("", prefs().getString("token", "x"));
        tap(activity.findViewById(R.id.calculate));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        tap(activity.findViewById(R.id.tv_show_quote));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // "1" without products, then with four: three in the dialog and "more".
        loginAs(PHONE);
        // After login the reload gives status 1; with no products in the store, calculate only
        // toasts about the credit level.
        reloadUntilStatus("1");
        tap(activity.findViewById(R.id.calculate));
        assertTrue(toastShows("您的信用等级不足，过段时间后再来尝试吧！"));
        for (int i = 1; i <= 4; i++) {
            server.store().addProduct("产品" + i, "介绍" + i);
        }
        // With four products the dialog lists three rows, shows more and hides apply.
        tap(activity.findViewById(R.id.calculate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.waitFor(() -> dialog.isShowing() && dialog.findViewById(R.id.rv_list) != null
                && ((RecyclerView) dialog.findViewById(R.id.rv_list)).getChildCount() == 3, 5000));
        RecyclerView products = dialog.findViewById(R.id.rv_list);
        assertEquals("产品2", ((TextView) products.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_more).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_apply).getVisibility());
        tap(products.getChildAt(1));
        // The second product opens its page with type 9, and the server's action log gains an
        // entry ending with the text expected for product 2.
        assertOpened(WebViewActivity.class, "9", page("product", 2));
        User user = server.store().user(PHONE);
        assertTrue(Host.waitFor(() -> user.actions.stream().anyMatch(a -> a.endsWith(" APP_ENDGUIDEGOODS2产品2")), 5000));

        // "7" with an open loan, "8" once an installment is due within seven days.
        synchronized (server.store()) {
            // These fields open every gate the loan request needs, as ready does in
            // FetchMoneyTest.
            user.quotaDecision = "passed";
            user.totalQuota = 5000;
            user.depositOpened = true;
            user.depositCard = new User.Card("ICBC", "6222020200112233445", PHONE);
            user.depositCardSigned = true;
            user.supplement = new JsonObject();
        }
        FetchMoneyRequest loan = new FetchMoneyRequest();
        loan.setLendAmount("3000");
        loan.setPeriod("3");
        loan.setUseForWhat("购物");
        // The loan is made directly through DataManager and blocked on, so it exists before the
        // reload; 200 is the answer code checked for it.
        assertEquals("200", new DataManager(Host.app()).fetchMoney(loan).toBlocking().first().getCode());
        // An open loan gives status 7, which shows the user's own quota and the borrow button.
        reloadUntilStatus("7");
        assertEquals("我的专属额度(元)", text(R.id.tv_amount_title));
        assertEquals("5,000", text(R.id.total));
        assertEquals("马上借款", text(R.id.calculate));
        // Moving the store's clock 24 days ahead brings a repayment within seven days, turning the
        // status to 8; 1,020.07 is the sum the store computes as due for the 3000 loan.
        server.store().advanceClock(Duration.ofDays(24).toMillis());
        reloadUntilStatus("8");
        assertEquals("近七日待还金额(元)", text(R.id.tv_amount_title));
        assertEquals("1,020.07", text(R.id.total));
        assertEquals("去还款", text(R.id.calculate));
        tap(activity.findViewById(R.id.calculate));
        assertEquals(BorrowRecordActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
