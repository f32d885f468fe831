/*
 * Checks the education-picture upload screen, with PhotoApps standing in for the gallery and the
 * camera and the stub server storing what arrives. Submit is enabled only once both slots hold a
 * picture, and clearing a slot disables it again. The second test checks that a cancelled camera
 * shot or an unreadable gallery picture leaves a slot empty. It also checks that the screen
 * survives a server reply that arrives after the screen is destroyed.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.baseinfo.PhotoApps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics make Bitmap compression and decoding produce real pixels, which
 * PhotoApps.assertColor reads back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EducationUploadTest extends ServerTest {
    private static final String PHONE = "13800000012";

    private static boolean shown(EducationImgUploadActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void bothSlotsFilledUploadBothPicturesAndShowResult() throws Exception {
        loginAs(PHONE);
        EducationImgUploadActivity a = Host.launch(new Intent(Host.app(), EducationImgUploadActivity.class));
        View commit = a.findViewById(R.id.commit);
        assertFalse(commit.isEnabled());

        // edu_img is the slot whose filled state shows front_close; hand_img shows back_close.
        PhotoApps.pickPhoto(a, R.id.edu_img, Color.RED);
        assertTrue(Host.waitFor(() -> shown(a, R.id.front_close), 10000));
        assertFalse(commit.isEnabled());
        PhotoApps.takePhoto(a, R.id.hand_img, Color.BLUE);
        assertTrue(Host.waitFor(commit::isEnabled, 10000));
        // Clearing the first slot disables submit, and picking again enables it.
        a.findViewById(R.id.front_close).performClick();
        Host.settle(100);
        assertFalse(commit.isEnabled());
        PhotoApps.pickPhoto(a, R.id.edu_img, Color.RED);
        assertTrue(Host.waitFor(commit::isEnabled, 10000));

        commit.performClick();
        QuoteResultActivity result = Host.launch(PhotoApps.waitForStart(QuoteResultActivity.class, 10000));
        assertTrue(a.isFinishing());
        User u = server.store().user(PHONE);
        // The colours show that the edu_img picture was stored under 10100 and the hand_img
        // picture under 10101.
        assertEquals("[10100, 10101]", new TreeSet<>(u.files.keySet()).toString());
        PhotoApps.assertColor(Color.RED, u.files.get(10100).bytes);
        PhotoApps.assertColor(Color.BLUE, u.files.get(10101).bytes);
        assertEquals("2", u.educationReview);

        result.findViewById(R.id.back).performClick();
        Host.settle(100);
        assertTrue(result.isFinishing());
    }

    @Test
    public void cancelledCameraOrUnreadablePictureLeavesTheSlotEmptyAndLateAnswersAreDropped() throws Exception {
        loginAs(PHONE);
        // Built through a controller instead of Host.launch, so the test can pause, stop and
        // destroy the screen itself.
        ActivityController<EducationImgUploadActivity> screen = Robolectric.buildActivity(EducationImgUploadActivity.class,
                new Intent(Host.app(), EducationImgUploadActivity.class)).setup();
        EducationImgUploadActivity a = screen.get();
        View commit = a.findViewById(R.id.commit);
        PhotoApps.takePhoto(a, R.id.hand_img, Color.BLUE);
        assertTrue(Host.waitFor(() -> shown(a, R.id.back_close), 10000));
        a.findViewById(R.id.back_close).performClick();
        Host.settle(100);
        // The camera's earlier shot is still on file, but this time the user took none.
        PhotoApps.takePhoto(a, R.id.hand_img, null);
        // A second of looper time gives any late result the chance to fill the slot; back_close
        // must stay hidden.
        Host.settle(1000);
        assertFalse(shown(a, R.id.back_close));

        PhotoApps.pickPhoto(a, R.id.edu_img, Color.RED);
        assertTrue(Host.waitFor(() -> shown(a, R.id.front_close), 10000));
        PhotoApps.pickUnreadable(a, R.id.hand_img);
        // The unreadable picture leaves the second slot empty, so submit stays disabled.
        Host.settle(300);
        assertFalse(commit.isEnabled());

        PhotoApps.pickPhoto(a, R.id.hand_img, Color.BLUE);
        assertTrue(Host.waitFor(commit::isEnabled, 10000));
        // The server answers only once the user has left.
        synchronized (server.store()) {
            commit.performClick();
            screen.pause().stop().destroy();
        }
        // Lets the late reply arrive after the screen is gone; the test passes only if that reply
        // causes no crash.
        settleWithoutCrash(1000);
    }
}
