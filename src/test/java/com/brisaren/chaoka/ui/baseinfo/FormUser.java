package com.brisaren.chaoka.ui.baseinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user on the checklist's forms and on the server's web pages (Robolectric's WebView loads
 * nothing, so the page the app pointed it at is fetched here and its link followed).
 */
public final class FormUser {
    private FormUser() {
    }

    /** Taps a view and lets the main looper run; answers the toast it showed, or null. */
    public static String tap(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Host.settle(50);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started, which must be of class cls. */
    public static Intent started(Class<?> cls) {
        Intent next = Host.nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until the server has recorded the behaviour for the user. */
    public static void recorded(User u, String action) {
        assertTrue(action, Host.waitFor(() -> u.actions.stream().anyMatch(s -> s.endsWith(" " + action)), 5000));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a picker row, then the option at position in the bottom sheet it opens. */
    public static void pick(Activity a, int row, int position) {
        tap(a, row);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_list);
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.settle(50);
        assertFalse(sheet.isShowing());
    }

    /** Fetches the page a launched web screen shows, follows its link named linkText, closes the screen. */
    public static void tapLink(Activity page, String linkText) throws IOException {
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        Matcher m = Pattern.compile("<a href=\"([^\"]+)\">" + Pattern.quote(linkText) + "</a>").matcher(get(url));
        assertTrue("no link " + linkText + " on " + url, m.find());
        get(m.group(1));
        page.finish();
    }

    public static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
