/*
 * Runs the app's update flow under Robolectric against the server set up by ServerTest. The server
 * is given a version one above the build's, the launcher activity is started, and each test then
 * acts on the update dialog that appears. Tests that download first prepare external storage and
 * its permission. They check toasts, dialog views, the downloaded file and that the slow-download
 * Timer thread ends.
 */
package com.brisaren.chaoka.utils;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.brisaren.chaoka.BuildConfig;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends ServerTest {

    /**
     * Waits up to 10 s, running the main looper, for a dialog to show, and requires its content
     * text to equal the given notes, so that dialog is the update one; canSkip is passed to the
     * server unchanged.
     */
    private Dialog launchWithNewerVersion(boolean canSkip) throws Exception {
        // readAllBytes throws if target/resources.ap_ is absent, so the app's resources must be
        // packaged before this test runs.
        byte[] apk = Files.readAllBytes(Paths.get("target/resources.ap_"));
        // VERSION_CODE + 1 makes the served version just newer than the running build.
        server.store().setNewestVersion(BuildConfig.VERSION_CODE + 1, "修复已知问题", canSkip, apk);
        Host.launch(Host.launcherIntent());
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.updateContent)).getText().toString());
        return dialog;
    }

    @Test
    public void downloadedPackageIsCheckedAgainstTheInstalledApp() throws Exception {
        deviceWithStorage();

        Dialog dialog = launchWithNewerVersion(false);
        // The progress bar and the updating text are checked straight after the click, before any
        // waitFor runs the looper.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pb).getVisibility());
        assertEquals("版本更新中...", ((TextView) dialog.findViewById(R.id.topeText)).getText().toString());
        // The package the build makes carries no signature of the installed app, so the check refuses it.
        assertTrue(Host.waitFor(() -> "安装包校验失败，请重新下载".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The refused package is not left at the download path.
        assertFalse(new File("/sdcard/superCard/superCard.apk").exists());
        // The slow-download check stops with the download.
        assertTrue(Host.waitFor(() -> slowDownloadTimers() == 0, 5000));
    }

    @Test
    public void failedDownloadIsToldAndOffersTheButtonsAgain() throws Exception {
        deviceWithStorage();

        Dialog dialog = launchWithNewerVersion(false);
        // Stopping the server before the click makes the download fail.
        server.stop();
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(Host.waitFor(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the failure the dialog stays open, with its bottom row shown again and the
        // progress bar gone.
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lyBottom).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.pb).getVisibility());
        assertTrue(Host.waitFor(() -> slowDownloadTimers() == 0, 5000));
    }

    /** The device: its external storage is mounted and the user allows access to it. */
    private static void deviceWithStorage() {
        // Makes the /sdcard directory exist, so the download has somewhere to be written.
        new File("/sdcard").mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Live threads of java.util.Timer, which only the update's slow-download check starts. */
    private static long slowDownloadTimers() {
        // Counts live threads whose names begin with Timer-, as java.util.Timer names its threads
        // by default.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void cancellingAnOptionalUpdateGoesToMain() throws Exception {
        Dialog dialog = launchWithNewerVersion(false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        assertEquals("取消", cancel.getText().toString());
        // Cancelling closes the dialog at once; the start of MainActivity is then looked for among
        // the started intents.
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Host.waitFor(() -> {
            // Each poll takes one recorded intent off the queue, so polling goes on until one
            // names MainActivity.
            android.content.Intent next = Host.nextStarted();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }, 5000));
    }
}
