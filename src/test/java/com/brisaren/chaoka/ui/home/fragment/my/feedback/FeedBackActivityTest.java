/*
 * Drives the feedback form against the test server through the shared test host. One test sends
 * feedback with a prefilled e-mail address and checks what the server stored. The other walks
 * through the rules that enable the commit button. The private helpers launch the form, type into
 * a view by id, read a view back and read the button's enabled state, and all of them need open()
 * to have set the screen first.
 */
package com.brisaren.chaoka.ui.home.fragment.my.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedBackActivityTest extends ServerTest {
    private static final String PHONE = "13800138000";
    /**
     * Eleven characters, one more than the form accepts as a minimum; the second test shortens it
     * to ten to show the boundary.
     */
    private static final String ELEVEN = "借款页面打不开怎么办呢";

    private FeedBackActivity screen;

    /** Opens the form as the my tab's feedback entry does and waits for the e-mail answer. */
    private void open() {
        screen = Host.launch(new Intent(Host.app(), FeedBackActivity.class).putExtras(new Bundle()));
        // The form shows a dialog while it loads the saved e-mail address; waiting for it to close
        // makes later reads see the loaded answer.
        assertTrue(Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean canCommit() {
        return screen.findViewById(R.id.commit).isEnabled();
    }

    @Test
    public void commitSendsFeedbackShowsServersMessageAndCloses() {
        User u = server.store().register(PHONE);
        // The e-mail kept in the user's supplement is the address the form prefills.
        u.supplement = new JsonObject();
        u.supplement.addProperty("email", "user@example.com");
        loginAs(PHONE);
        open();
        assertTrue(Host.waitFor(() -> "user@example.com".equals(text(R.id.email)), 5000));
        // Picks the category that the server then stores as type "3".
        screen.findViewById(R.id.tv3).performClick();
        Host.settle(50);
        type(R.id.edit, ELEVEN);
        assertTrue(canCommit());

        screen.findViewById(R.id.commit).performClick();
        assertTrue(Host.waitFor(screen::isFinishing, 5000));
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // The server keeps the text as problems, the address as mail and the category as type.
        JsonObject saved = u.feedback.get(0);
        assertEquals(ELEVEN, saved.get("problems").getAsString());
        assertEquals("user@example.com", saved.get("mail").getAsString());
        assertEquals("3", saved.get("type").getAsString());
        // Sending feedback also adds a message to the user's inbox, checked here as the newest
        // one.
        assertEquals("反馈已收到", u.messages.get(u.messages.size() - 1).title);
    }

    @Test
    public void commitNeedsMoreThanTenCharactersAndAValidEmail() {
        server.store().register(PHONE);
        loginAs(PHONE);
        open();
        // With no stored address the field starts empty and commit is disabled.
        assertEquals("", text(R.id.email));
        assertFalse(canCommit());
        type(R.id.edit, ELEVEN);
        assertEquals("11/300字", text(R.id.txt_bottom));
        assertFalse(canCommit());
        // An address with nothing after the host name, such as user@example, keeps commit
        // disabled.
        type(R.id.email, "user@example");
        assertFalse(canCommit());
        type(R.id.email, "user@example.com");
        assertTrue(canCommit());
        // Dropping the first character leaves ten characters, and the padding spaces are not
        // counted, as the counter shows 10/300; the trimmed length must exceed ten for commit to
        // be enabled.
        type(R.id.edit, "  " + ELEVEN.substring(1) + "  ");
        assertEquals("10/300字", text(R.id.txt_bottom));
        assertFalse(canCommit());
    }
}
