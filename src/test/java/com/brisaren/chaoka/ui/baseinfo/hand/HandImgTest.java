/*
 * Tests the hand-held picture step against the stub server. openWithPicture registers a user with
 * a name and ID on file, opens the screen and takes a green picture, and confirm commits and waits
 * for the dialog that shows the server's name and ID. The tests cover renaming before upload, a
 * cancelled camera, leaving while the name request is held, a blank name, and retry, which clears
 * the ID pictures and goes back to the ID-card step. Native graphics mode keeps real pixels, so
 * uploaded colours can be checked.
 */
package com.brisaren.chaoka.ui.baseinfo.hand;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.baseinfo.PhotoApps;
import com.brisaren.chaoka.ui.baseinfo.idcard.IDCardVerifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandImgTest extends ServerTest {
    private static final String PHONE = "13800000011";
    private static final String ID = "11010119900307663X";
    /**
     * Kept so a test can drive pause, stop and destroy itself.
     */
    private ActivityController<HandImgActivity> screen;

    /** A user whose real name is on the server, on the hand-held step with a picture taken. */
    private HandImgActivity openWithPicture() throws Exception {
        User u = server.store().register(PHONE);
        u.realName = "张三";
        u.idCardNo = ID;
        loginAs(PHONE);
        // Built with a controller rather than Host.launch so the lifecycle can later be driven by
        // hand.
        screen = Robolectric.buildActivity(HandImgActivity.class, new Intent(Host.app(), HandImgActivity.class)).setup();
        HandImgActivity a = screen.get();
        View commit = a.findViewById(R.id.commit);
        assertFalse(commit.isEnabled());
        PhotoApps.takePhoto(a, R.id.front_img, Color.GREEN);
        // Commit turns on only once the picture is shown; the wait allows for it being loaded
        // asynchronously.
        assertTrue(Host.waitFor(commit::isEnabled, 10000));
        return a;
    }

    /** Commit: the dialog shows what the server holds. */
    private Dialog confirm(HandImgActivity a) {
        a.findViewById(R.id.commit).performClick();
        // Requiring the ok button skips any other dialog that is latest before the server's answer
        // arrives.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok) != null, 10000));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("张三", ((EditText) d.findViewById(R.id.name)).getText().toString());
        assertEquals("身份证号: " + ID, ((TextView) d.findViewById(R.id.card)).getText().toString());
        return d;
    }

    @Test
    public void changedNameIsSavedThenPictureUploaded() throws Exception {
        HandImgActivity a = openWithPicture();
        Dialog d = confirm(a);
        EditText name = d.findViewById(R.id.name);
        assertFalse(name.isEnabled());
        // The name field stays locked until the change link is tapped.
        d.findViewById(R.id.txt_change).performClick();
        assertTrue(name.isEnabled());
        // The surrounding spaces are trimmed before saving, as the stored name shows.
        name.setText(" 李四 ");
        d.findViewById(R.id.txt_ok).performClick();

        assertTrue(Host.waitFor(a::isFinishing, 10000));
        User u = server.store().user(PHONE);
        assertEquals("李四", u.realName);
        // The upload is stored under key 10007 with a six- or seven-digit .png name.
        assertTrue(u.files.get(10007).fileName.matches("\\d{6,7}\\.png"));
        PhotoApps.assertColor(Color.GREEN, u.files.get(10007).bytes);
        // A last frame drawn while the screen closes finds no released picture on it.
        View window = a.getWindow().getDecorView();
        // Width and height are at least 1 because a window not yet measured reports 0, which
        // createBitmap rejects.
        window.draw(new Canvas(Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void cancelledCameraLeavesThePictureSlotEmpty() throws Exception {
        HandImgActivity a = openWithPicture();
        // Clears the picture first so the next camera result is judged on its own.
        a.findViewById(R.id.front_close).performClick();
        Host.settle(100);
        // The camera's earlier shot is still on file, but this time the user took none.
        PhotoApps.takePhoto(a, R.id.front_img, null);
        Host.settle(1000);
        // No close mark and commit off: the earlier file was not reused.
        assertEquals(View.GONE, a.findViewById(R.id.front_close).getVisibility());
        assertFalse(a.findViewById(R.id.commit).isEnabled());
    }

    @Test
    public void leavingWhileTheNameIsSavedDropsTheAnswer() throws Exception {
        HandImgActivity a = openWithPicture();
        Dialog d = confirm(a);
        // The server answers only once the user has left.
        synchronized (server.store()) {
            // Both the ok click and the teardown run while the store is locked, so any reply comes
            // after destroy.
            d.findViewById(R.id.txt_ok).performClick();
            screen.pause().stop().destroy();
        }
        // Clearing toasts first means any toast seen afterwards came from the late answer.
        ShadowToast.reset();
        settleWithoutCrash(1000);
        // No toast and no upload show the late answer was dropped without going on to the picture.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(server.store().user(PHONE).files.containsKey(10007));
    }

    @Test
    public void emptyNameIsRefusedAndNothingSent() throws Exception {
        HandImgActivity a = openWithPicture();
        Dialog d = confirm(a);
        d.findViewById(R.id.txt_change).performClick();
        ((EditText) d.findViewById(R.id.name)).setText("  ");
        // A name that is blank after trimming is refused before any request.
        d.findViewById(R.id.txt_ok).performClick();
        Host.settle(200);

        assertEquals("请输入身份证姓名!", ShadowToast.getTextOfLatestToast());
        // The dialog stays open for another try, and the screen does not finish.
        assertTrue(d.isShowing());
        assertFalse(a.isFinishing());
        User u = server.store().user(PHONE);
        assertEquals("张三", u.realName);
        assertFalse(u.files.containsKey(10007));
    }

    @Test
    public void retryClearsIdPicturesAndReturnsToIdCardStep() throws Exception {
        loginAs(PHONE);
        // Starts from the ID-card step so both ID sides are uploaded before the hand step opens.
        IDCardVerifyActivity idCard = Host.launch(new Intent(Host.app(), IDCardVerifyActivity.class));
        PhotoApps.pickPhoto(idCard, R.id.front_img, Color.RED);
        assertTrue(Host.waitFor(() -> idCard.findViewById(R.id.front_close).getVisibility() == View.VISIBLE, 10000));
        PhotoApps.pickPhoto(idCard, R.id.bac_img, Color.BLUE);
        assertTrue(Host.waitFor(idCard.findViewById(R.id.next)::isEnabled, 10000));
        idCard.findViewById(R.id.next).performClick();
        HandImgActivity a = Host.launch(PhotoApps.waitForStart(HandImgActivity.class, 10000));
        User u = server.store().user(PHONE);
        assertTrue(u.files.containsKey(10005) && u.files.containsKey(10006));

        // Retry opens the ID-card step again, finishes this screen and empties all of the user's
        // uploads.
        a.findViewById(R.id.retry).performClick();
        assertNotNull(PhotoApps.waitForStart(IDCardVerifyActivity.class, 10000));
        assertTrue(a.isFinishing());
        assertTrue(u.files.isEmpty());
    }
}
