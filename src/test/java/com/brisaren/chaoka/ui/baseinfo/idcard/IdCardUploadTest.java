/*
 * Tests the ID-card step, which takes a front and a back picture by camera or gallery through
 * PhotoApps, enables next once both are shown, and uploads both when next is tapped before opening
 * the hand-held step. shown reports whether a view is visible. Other tests cover the close mark, a
 * cancelled pick, a cancelled camera and a file that cannot be read, each leaving its side empty.
 */
package com.brisaren.chaoka.ui.baseinfo.idcard;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.baseinfo.PhotoApps;
import com.brisaren.chaoka.ui.baseinfo.hand.HandImgActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardUploadTest extends ServerTest {
    private static final String PHONE = "13800000010";

    private IDCardVerifyActivity open() {
        loginAs(PHONE);
        return Host.launch(new Intent(Host.app(), IDCardVerifyActivity.class));
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    private static boolean shown(IDCardVerifyActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void frontByCameraBackFromGalleryUploadAndOpenHandStep() throws Exception {
        IDCardVerifyActivity a = open();
        View next = a.findViewById(R.id.next);
        assertFalse(next.isEnabled());

        PhotoApps.takePhoto(a, R.id.front_img, Color.RED);
        assertTrue(Host.waitFor(() -> shown(a, R.id.front_close), 10000));
        // A side holding a picture hides its hint text and shows its close mark.
        assertFalse(shown(a, R.id.front_txt));
        // Next needs both sides.
        assertFalse(next.isEnabled());

        PhotoApps.pickPhoto(a, R.id.bac_img, Color.BLUE);
        assertTrue(Host.waitFor(next::isEnabled, 10000));
        assertTrue(shown(a, R.id.back_close));

        next.performClick();
        assertNotNull(PhotoApps.waitForStart(HandImgActivity.class, 10000));
        // Next starts the hand step and finishes this screen, with both sides already stored.
        assertTrue(a.isFinishing());
        User u = server.store().user(PHONE);
        // Front is keyed 10005 and back 10006; the distinct colours prove the sides were not
        // swapped.
        User.Upload front = u.files.get(10005), back = u.files.get(10006);
        assertTrue(front.fileName.matches("\\d{6,7}\\.png"));
        assertTrue(back.fileName.matches("\\d{6,7}\\.png"));
        PhotoApps.assertColor(Color.RED, front.bytes);
        PhotoApps.assertColor(Color.BLUE, back.bytes);
    }

    @Test
    public void closeMarkOrCancelledPickLeavesSideEmpty() throws Exception {
        IDCardVerifyActivity a = open();
        View next = a.findViewById(R.id.next);
        PhotoApps.pickPhoto(a, R.id.front_img, Color.RED);
        assertTrue(Host.waitFor(() -> shown(a, R.id.front_close), 10000));
        PhotoApps.pickPhoto(a, R.id.bac_img, Color.BLUE);
        assertTrue(Host.waitFor(next::isEnabled, 10000));
        // While a side holds a picture its image is disabled, so only the close mark clears it.
        assertFalse(a.findViewById(R.id.front_img).isEnabled());

        a.findViewById(R.id.front_close).performClick();
        Host.settle(100);
        assertFalse(next.isEnabled());
        assertTrue(shown(a, R.id.front_txt));
        assertFalse(shown(a, R.id.front_close));
        assertTrue(a.findViewById(R.id.front_img).isEnabled());

        // A cancelled gallery pick shows the read-error toast; nothing is stored because next was
        // never tapped.
        PhotoApps.pickPhoto(a, R.id.front_img, null);
        Host.settle(100);
        assertEquals("读取图片出错", ShadowToast.getTextOfLatestToast());
        assertFalse(next.isEnabled());
        assertTrue(server.store().user(PHONE).files.isEmpty());
    }

    @Test
    public void cancelledCameraOrUnreadablePictureStoresNothingForThatSide() throws Exception {
        IDCardVerifyActivity a = open();
        View next = a.findViewById(R.id.next);
        PhotoApps.takePhoto(a, R.id.front_img, Color.RED);
        assertTrue(Host.waitFor(() -> shown(a, R.id.front_close), 10000));
        a.findViewById(R.id.front_close).performClick();
        Host.settle(100);
        // The camera's earlier shot is still on file, but this time the user took none.
        PhotoApps.takePhoto(a, R.id.front_img, null);
        Host.settle(1000);
        assertFalse(shown(a, R.id.front_close));

        PhotoApps.pickPhoto(a, R.id.front_img, Color.RED);
        assertTrue(Host.waitFor(() -> shown(a, R.id.front_close), 10000));
        // The back file cannot be decoded, so the side stays empty and next stays off.
        PhotoApps.pickUnreadable(a, R.id.bac_img);
        Host.settle(300);
        assertFalse(next.isEnabled());
        assertFalse(shown(a, R.id.back_close));
    }
}
