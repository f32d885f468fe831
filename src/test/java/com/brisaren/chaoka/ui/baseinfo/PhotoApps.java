package com.brisaren.chaoka.ui.baseinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.utils.ThreadPoolManager;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user and the other apps around the upload screens: the bottom sheet, the permission prompt,
 * the camera (writes a JPEG where EXTRA_OUTPUT points) and the gallery (hands back a JPEG's uri).
 */
public final class PhotoApps {
    private PhotoApps() {
    }

    /** Taps a picture slot, then "拍照" in its sheet; the user allows the camera when asked, and takes a picture or (null) cancels. */
    public static void takePhoto(Activity activity, int slot, Integer color) throws Exception {
        forgetStorageRoots();
        boolean allowed = activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        openSheet(activity, slot).findViewById(R.id.take_photo).performClick();
        if (!allowed) {
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
            shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".path", output.getAuthority());
        if (color == null) {
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        // The camera app writes through the uri it was given (FileProvider grants it write access).
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            jpeg(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        deliver(activity, camera.intent, null);
    }

    /** Taps a picture slot, then "从相册选择" (storage already allowed); the gallery returns a JPEG, or nothing. */
    public static void pickPhoto(Activity activity, int slot, Integer color) throws Exception {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openSheet(activity, slot).findViewById(R.id.selected_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        if (color == null) {
            shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        File file = File.createTempFile("gallery", ".jpg", activity.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            jpeg(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        deliver(activity, gallery.intent, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps a picture slot, then "从相册选择"; the gallery hands back a picture that can no longer be read. */
    public static void pickUnreadable(Activity activity, int slot) throws Exception {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openSheet(activity, slot).findViewById(R.id.selected_photo).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        deliver(activity, gallery, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "deleted.jpg"))));
    }

    /**
     * Gives the result back and waits until the app's pool thread has compressed and stored the
     * picture: a user needs longer than that for the next tap, a test does not.
     */
    private static void deliver(Activity activity, Intent request, Intent data) throws Exception {
        Field field = ThreadPoolManager.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(ThreadPoolManager.getInstance());
        long done = pool.getCompletedTaskCount();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        assertTrue(Host.waitFor(() -> pool.getCompletedTaskCount() > done, 10000));
    }

    /** Runs the main looper until the app starts an activity of this class (other starts are passed over); its intent or null. */
    public static Intent waitForStart(Class<? extends Activity> cls, long millis) {
        Intent[] found = new Intent[1];
        Host.waitFor(() -> {
            for (Intent i = Host.nextStarted(); i != null; i = Host.nextStarted()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, millis);
        return found[0];
    }

    /** Asserts a stored picture is of this colour (JPEG moves the exact values a little): which picture the server got. */
    public static void assertColor(int color, byte[] picture) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        assertNotNull(bitmap);
        int got = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        int[] want = {color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff};
        int[] rounded = {round(got >> 16 & 0xff, want[0]), round(got >> 8 & 0xff, want[1]), round(got & 0xff, want[2])};
        assertArrayEquals(want, rounded);
    }

    private static int round(int value, int want) {
        return Math.abs(value - want) < 24 ? want : value;
    }

    /**
     * FileProvider caches its roots in a static map, but Robolectric gives each test a new external
     * storage directory (a device keeps one): drop the roots cached by an earlier test.
     */
    private static void forgetStorageRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    private static Dialog openSheet(Activity activity, int slot) {
        activity.findViewById(slot).performClick();
        Host.settle(50);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        return sheet;
    }

    private static Bitmap jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
