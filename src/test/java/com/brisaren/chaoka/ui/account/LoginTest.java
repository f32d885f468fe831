/*
 * Drives LoginActivity against the replacement server: SMS login from the home screen, the
 * picture-code round and answers arriving after the screen has closed. The server's outbox records
 * what it would send (SMS codes and pictures), and its store holds users and their actions.
 * ServerTest gives each test a fresh server and no stored login.
 */
package com.brisaren.chaoka.ui.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.Outbox;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ServerTest {
    /**
     * Eleven digits starting with 13, the form the phone check accepts.
     */
    private static final String PHONE = "13800138000";

    private LoginActivity login;

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
        // Running the looper lets the click's work proceed and re-enables ButterKnife clicks for
        // the next tap.
        Host.settle(100);
    }

    private static boolean toastShows(String text) {
        boolean shown = Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Reset so a later check can't match this toast again.
        ShadowToast.reset();
        return shown;
    }

    /** The 60 s countdown runs on the code button: "60s", "59s", ... and no taps meanwhile. */
    private static boolean counting(TextView codeBtn) {
        // "59s" and "9s" match; the idle label doesn't.
        return codeBtn.getText().toString().matches("[1-6]?\\ds") && !codeBtn.isClickable();
    }

    private int pictures() {
        int n = 0;
        for (Outbox.Message m : server.outbox().messages()) {
            // Each picture code the server sends adds one message.
            n += Outbox.PICTURE.equals(m.kind) ? 1 : 0;
        }
        return n;
    }

    private long loginBroadcasts() {
        return shadowOf(Host.app()).getBroadcastIntents().stream()
                .filter(i -> "login_success_action".equals(i.getAction())).count();
    }

    @Test
    public void logInFromHomeWithSmsCode() {
        // Cleared so the wait below passes only when the home screen writes "0"; after login it
        // writes "1".
        prefs().putString("status", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Host.waitFor(() -> "0".equals(prefs().getString("status", "")), 5000));
        main.get().findViewById(R.id.calculate).performClick();
        Intent toLogin = Host.nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Stopped as when login covers it, and resumed below so it reads the new status.
        main.pause().stop();
        login = Host.launch(toLogin);

        // The agreement link opens WebViewActivity with type "8" and an explicit url, which
        // pageUrl loads as given.
        tap(R.id.register_proto);
        Intent agreement = Host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("8", agreement.getStringExtra("type"));
        assertEquals("https://app.example/loginagreement", agreement.getStringExtra("url"));

        // An empty number, then ten digits, are refused before the server is asked, as the empty
        // outbox shows.
        tap(R.id.code_btn);
        assertTrue(toastShows("请输入正确的手机号!"));
        type(R.id.phoneNum, "1380013800");
        tap(R.id.code_btn);
        assertTrue(toastShows("请输入正确的手机号!"));
        assertTrue(server.outbox().messages().isEmpty());

        type(R.id.phoneNum, PHONE);
        tap(R.id.code_btn);
        assertTrue(Host.waitFor(() -> server.outbox().lastCode(PHONE) != null, 5000));
        TextView codeBtn = login.findViewById(R.id.code_btn);
        assertTrue(Host.waitFor(() -> counting(codeBtn), 5000));
        String code = server.outbox().lastCode(PHONE);

        View commit = login.findViewById(R.id.commit);
        assertFalse(commit.isEnabled());
        // Picks a code sure to differ from the real one.
        type(R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        assertTrue(commit.isEnabled());
        tap(R.id.commit);
        assertTrue(toastShows("验证码错误，请重新输入"));
        assertFalse(login.isFinishing());
        // A wrong code stores no token.
        assertEquals("", prefs().getString("token", ""));

        type(R.id.edit_code, code);
        tap(R.id.commit);
        assertTrue(Host.waitFor(login::isFinishing, 5000));
        assertFalse(prefs().getString("token", "").isEmpty());
        assertEquals(PHONE, prefs().getString("phone", ""));
        assertTrue(Host.waitFor(() -> server.store().user(PHONE).actions.stream()
                .anyMatch(a -> a.contains("UA login")), 5000));
        // The statistics answer runs no login callback again: one broadcast, the countdown stays stopped.
        Host.settle(300);
        assertEquals(1, loginBroadcasts());
        String left = codeBtn.getText().toString();
        // Two seconds of main-looper time; an unchanged label shows the countdown stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, codeBtn.getText().toString());

        main.start().resume();
        assertTrue(Host.waitFor(() -> "1".equals(prefs().getString("status", "")), 5000));
        assertFalse(prefs().getString("token", "").isEmpty());
    }

    @Test
    public void pictureCodeRound() {
        // The server then asks this phone for a picture code before sending SMS.
        server.store().forcePictureCode(PHONE);
        login = Host.launch(new Intent(Host.app(), LoginActivity.class));
        View pictureRow = login.findViewById(R.id.img_layout);
        type(R.id.phoneNum, PHONE);
        tap(R.id.code_btn);
        assertTrue(toastShows("获取验证码过于频繁，请输入图形验证码"));
        assertEquals(View.VISIBLE, pictureRow.getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.divider_line).getVisibility());
        ImageView picture = login.findViewById(R.id.img);
        // Showing the row fetches the first picture without a tap.
        assertTrue(Host.waitFor(() -> pictures() == 1 && picture.getDrawable() != null, 5000));
        assertNull(server.outbox().lastCode(PHONE));

        tap(R.id.code_btn);
        assertTrue(toastShows("请输入正确的手机号和图形验证码!"));
        // Tapping the picture fetches a new one.
        tap(R.id.img);
        assertTrue(Host.waitFor(() -> pictures() == 2, 5000));

        type(R.id.edt_img, server.outbox().lastPictureCode(PHONE));
        tap(R.id.code_btn);
        assertTrue(Host.waitFor(() -> server.outbox().lastCode(PHONE) != null, 5000));
        TextView codeBtn = login.findViewById(R.id.code_btn);
        assertTrue(Host.waitFor(() -> counting(codeBtn), 5000));

        View commit = login.findViewById(R.id.commit);
        type(R.id.edit_code, server.outbox().lastCode(PHONE));
        // Commit needs the picture field filled too; any non-empty text enables it, and the login
        // still succeeds.
        type(R.id.edt_img, "");
        assertFalse(commit.isEnabled());
        type(R.id.edt_img, "1234");
        assertTrue(commit.isEnabled());
        tap(R.id.commit);
        assertTrue(Host.waitFor(login::isFinishing, 5000));
        assertFalse(prefs().getString("token", "").isEmpty());
    }

    @Test
    public void answersArrivingAfterLeavingAreDropped() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        login = screen.get();
        type(R.id.phoneNum, PHONE);
        // The server answers only once the user has left.
        synchronized (server.store()) {
            login.findViewById(R.id.code_btn).performClick();
            screen.pause().stop().destroy();
        }
        settleWithoutCrash(1000);
        // The code is still sent on the server's side.
        assertTrue(server.outbox().lastCode(PHONE) != null);

        screen = Robolectric.buildActivity(LoginActivity.class).setup();
        login = screen.get();
        type(R.id.phoneNum, PHONE);
        type(R.id.edit_code, server.outbox().lastCode(PHONE));
        synchronized (server.store()) {
            login.findViewById(R.id.commit).performClick();
            screen.pause().stop().destroy();
        }
        settleWithoutCrash(1000);
        // The late login answer stores no token and sends no broadcast.
        assertEquals("", prefs().getString("token", ""));
        assertEquals(0, loginBroadcasts());
    }
}
