package com.brisaren.chaoka.ui.baseinfo.real;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;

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
        card.setText("110105194912310021");
        assertFalse("wrong check digit", commit.isEnabled());
        card.setText("11010519491231002x");
        assertTrue(commit.isEnabled());
        name.setText("Zhang San");
        assertFalse(commit.isEnabled());
        name.setText("张三");
        assertTrue(commit.isEnabled());

        commit.performClick();
        User u = server.store().user(PHONE);
        assertTrue(Host.waitFor(a::isFinishing, 5000));
        assertEquals("张三", u.realName);
        assertEquals("a lower-case x is sent upper-case", "11010519491231002X", u.idCardNo);
        Intent bind = Host.nextStarted();
        assertEquals(BankBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("type", 0));
        assertTrue(Host.waitFor(() -> u.actions.stream().anyMatch(s -> s.endsWith(" APP_CLICK_REALNAME_AUTH")), 5000));
    }
}
