/*
 * Tests the real-name form: commit turns on only with a name in Chinese characters and an ID
 * number that passes its checks, including the check digit. Committing stores the name and ID on
 * the stub server, logs the click and opens card binding. The second test commits a fifteen-digit
 * ID and follows it to the binding screen, where the name is shown masked and the server's quota
 * decision comes from the birth date in the number.
 */
package com.brisaren.chaoka.ui.baseinfo.real;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Nothing in the app opens the real-name form, so it is started directly. */
public class RealInfoTest extends ServerTest {
    private static final String PHONE = "13800000133";

    @Test
    public void commitNeedsAChineseNameAndAValidIdThenStoresThemAndOpensBinding() {
        loginAs(PHONE);
        RealInfoActivity a = Host.launch(new Intent(Host.app(), RealInfoActivity.class));
        EditText name = a.findViewById(R.id.name), card = a.findViewById(R.id.card);
        View commit = a.findViewById(R.id.commit);
        assertFalse(commit.isEnabled());
        name.setText("张三");
        assertFalse(commit.isEnabled());
        // Eighteen characters with the wrong last one keep commit off.
        card.setText("110105194912310021");
        assertFalse("wrong check digit", commit.isEnabled());
        // The same number ending in a lower-case x passes.
        card.setText("11010519491231002x");
        assertTrue(commit.isEnabled());
        // A name in Latin letters is refused.
        name.setText("Zhang San");
        assertFalse(commit.isEnabled());
        name.setText("张三");
        assertTrue(commit.isEnabled());

        commit.performClick();
        User u = server.store().user(PHONE);
        assertTrue(Host.waitFor(a::isFinishing, 5000));
        assertEquals("张三", u.realName);
        assertEquals("a lower-case x is sent upper-case", "11010519491231002X", u.idCardNo);
        // Binding is started next, with type 1.
        Intent bind = Host.nextStarted();
        assertEquals(BankBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("type", 0));
        // The server logs the click as an entry ending in the action name.
        assertTrue(Host.waitFor(() -> u.actions.stream().anyMatch(s -> s.endsWith(" APP_CLICK_REALNAME_AUTH")), 5000));
    }

    @Test
    public void fifteenDigitIdIsStoredShownMaskedAndAgedByItsBirthDate() {
        String phone = "13800000151";
        loginAs(phone);
        RealInfoActivity a = Host.launch(new Intent(Host.app(), RealInfoActivity.class));
        ((EditText) a.findViewById(R.id.name)).setText("欧阳明月");
        ((EditText) a.findViewById(R.id.card)).setText("510107930428123");
        a.findViewById(R.id.commit).performClick();
        User u = server.store().user(phone);
        assertTrue(Host.waitFor(a::isFinishing, 5000));
        // Stored as typed, not widened to eighteen digits.
        assertEquals("510107930428123", u.idCardNo);

        // The rest of the checklist done: the next call decides the quota by the age read as 1993-04-28.
        synchronized (server.store()) {
            server.store().creditMode = "00";
            u.capitalCard = new User.Card("ICBC", "6222020000000000018", phone);
            u.operatorDone = true;
            u.perInfo = new JsonObject();
        }
        // Opened from the intent the form started, after the rest of the checklist was set on the
        // server.
        Activity bind = Host.launch(Host.nextStarted());
        TextView name = bind.findViewById(R.id.username);
        // Only the last character of the name shows; the others are masked.
        assertTrue(Host.waitFor(() -> "**月".equals(name.getText().toString()), 5000));
        // The quota decision recorded for this age is passed.
        assertEquals("passed", u.quotaDecision);
    }
}
