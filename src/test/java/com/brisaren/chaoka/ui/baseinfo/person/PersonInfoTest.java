/*
 * Tests the personal-info form reached from the checklist. open seeds a user with bank and
 * operator done and no credit step, waits for the checklist's states and follows its personal-info
 * row into the form. One test fills education, first contact and marriage, checks when save turns
 * on and which phone numbers are refused, then reads the stored JSON; the other follows the
 * face-check row and its state icon across returns.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.base.ConstantCode;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.baseinfo.information.InformationAuthenticationActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.brisaren.chaoka.ui.baseinfo.FormUser.pick;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.recorded;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.started;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.tap;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.tapLink;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.text;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonInfoTest extends ServerTest {
    private static final String PHONE = "13800000132";
    private User user;
    /**
     * Kept so the test can check that saving the form also finishes the checklist.
     */
    private InformationAuthenticationActivity checklist;
    private ActivityController<PersonInfoActivity> form;

    /** Bank and operator done, no credit step: the checklist's personal-info row opens the form. */
    private PersonInfoActivity open() {
        user = server.store().register(PHONE);
        server.store().creditMode = "00";
        user.capitalCard = new User.Card("ICBC", "6222020000000000018", PHONE);
        user.operatorDone = true;
        loginAs(PHONE);
        checklist = Robolectric.buildActivity(InformationAuthenticationActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> "已认证".equals(text(checklist, R.id.bank)), 5000));
        assertNull(tap(checklist, R.id.personInfoLayout));
        // Built from the intent the checklist started, so the form gets the extras the app passes.
        form = Robolectric.buildActivity(PersonInfoActivity.class, started(PersonInfoActivity.class)).setup();
        // Lets the form's own requests settle before the test types.
        Host.settle(300);
        return form.get();
    }

    @Test
    public void saveEnablesWithAllFiveRefusesBadOrOwnPhoneThenStoresAndMovesOn() {
        PersonInfoActivity a = open();
        View save = a.findViewById(R.id.save_btn);
        pick(a, R.id.edu_layout, 2);
        pick(a, R.id.relation1_layout, 1);
        type(a, R.id.contact1, "李四");
        // Ten digits still count as filled for enabling save; the format is checked only on tap.
        type(a, R.id.phone1, "1390000000");
        assertFalse(save.isEnabled());
        // Marriage is the fifth required field, and with it save turns on.
        pick(a, R.id.merry_layout, 0);
        assertEquals("高中 配偶 未婚", text(a, R.id.edu) + " " + text(a, R.id.relation1) + " " + text(a, R.id.merry));
        assertTrue(save.isEnabled());
        // A contact name of only spaces counts as empty.
        type(a, R.id.contact1, "  ");
        assertFalse(save.isEnabled());
        type(a, R.id.contact1, "李四");

        // The format is checked first, then the number must differ from the login phone; neither
        // case stores anything or starts a screen.
        assertEquals("请输入正确的手机号!", tap(a, R.id.save_btn));
        type(a, R.id.phone1, PHONE);
        assertEquals("联系人手机号不能和登录手机号相同!", tap(a, R.id.save_btn));
        Host.settle(300);
        assertNull(user.perInfo);
        assertNull(Host.nextStarted());

        type(a, R.id.phone1, "13900000000");
        assertNull(tap(a, R.id.save_btn));
        assertTrue(Host.waitFor(a::isFinishing, 5000));
        JsonObject sent = user.perInfo;
        // Picked positions become codes: education position 2 is sent as 3, relation position 1 as
        // 2, marriage position 0 as B0501.
        assertEquals("李四 13900000000 3 2 B0501", sent.get("cname1").getAsString() + " " + sent.get("cphone1").getAsString()
                + " " + sent.get("uniRec").getAsString() + " " + sent.get("crelation1").getAsString() + " " + sent.get("marriage").getAsString());
        recorded(user, "APP_SUB_USERINFO");
        Intent calc = started(WebViewActivity.class);
        assertEquals("8 " + ConstantCode.CALCULATE, calc.getStringExtra("type") + " " + calc.getStringExtra("url"));
        // Saving finishes both the form and the checklist and opens the calculating page.
        assertTrue(checklist.isFinishing());
    }

    @Test
    public void faceCheckStateShowsOnReturnAndSpecialChannelHidesTheSection() throws Exception {
        PersonInfoActivity a = open();
        ImageView face = a.findViewById(R.id.huoti);
        assertEquals(View.VISIBLE, a.findViewById(R.id.face_layout).getVisibility());
        assertTrue(face.isEnabled());

        tap(a, R.id.huoti);
        recorded(user, "APP_CLICK_FACE_RECOGNITION");
        // Submitting for manual review on the face page changes the state the form fetches on
        // return.
        tapLink(Host.launch(started(FaceActivity.class)), "提交人工审核");
        form.pause().stop().restart().start().resume();
        assertTrue(Host.waitFor(() -> !face.isEnabled(), 5000));
        // The pending state shows huoti2 and disables the icon.
        assertEquals(R.mipmap.huoti2, shadowOf(face.getDrawable()).getCreatedFromResId());

        synchronized (server.store()) {
            // The face status and the special flag change together; the loop then waits for both
            // the huoti3 icon and the hidden section.
            user.faceStatus = "1";
            user.special = true;
        }
        // An answer to the earlier return may still arrive last; coming back once more shows the newest.
        boolean shown = false;
        // At most three pause-resume rounds, each waiting up to 5 s for the newest state.
        for (int i = 0; i < 3 && !shown; i++) {
            form.pause().resume();
            shown = Host.waitFor(() -> shadowOf(face.getDrawable()).getCreatedFromResId() == R.mipmap.huoti3
                    && a.findViewById(R.id.face_layout).getVisibility() == View.GONE, 5000);
        }
        assertTrue(shown);
        assertFalse(face.isEnabled());
    }
}
