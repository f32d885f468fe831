package com.brisaren.chaoka.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.stubserver.ReplacementServer;
import com.brisaren.chaoka.ui.web.WebViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, played by Robolectric: starts the replacement server and points the app at it,
 * launches activities as the system would, runs the main looper while background work answers,
 * follows the activities the app starts, and draws screens to PNG files.
 */
public final class Host {
    private Host() {
    }

    public static ReplacementServer startServer() {
        ReplacementServer server = new ReplacementServer();
        try {
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        GlobalParams.baseUrl = server.baseUrl();
        WebViewActivity.webHost = server.baseUrl() + "web/";
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds or the time is up; answers the condition.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Runs the main looper for the given time, so answers and posted work arrive.
     */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The intent of the manifest's MAIN/LAUNCHER activity.
     */
    public static Intent launcherIntent() {
        Context context = app();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(query, 0);
        ResolveInfo info = found.get(0);
        return new Intent(query).setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /**
     * The next activity the app asked to start, or null.
     */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Waits for the app to start another activity and launches it; null when none is started in time.
     */
    public static Activity followNext(long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null, millis);
        return next[0] == null || next[0].getComponent() == null ? null : launch(next[0]);
    }

    /**
     * Launches the manifest's launcher activity and follows each activity started after it until
     * one of class last is reached or nothing more starts; answers the activities reached in order.
     */
    public static List<Activity> runFromLauncher(Class<? extends Activity> last, long millis) {
        List<Activity> reached = new ArrayList<>();
        Activity current = launch(launcherIntent());
        while (current != null) {
            reached.add(current);
            settle(300);
            if (current.getClass() == last) {
                break;
            }
            current = followNext(millis);
        }
        return reached;
    }

    /**
     * Draws the activity's window into target/screens/name.png.
     */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
