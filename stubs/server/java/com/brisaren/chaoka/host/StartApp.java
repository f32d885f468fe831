package com.brisaren.chaoka.host;

import android.app.Activity;

import com.brisaren.chaoka.stubserver.ReplacementServer;
import com.brisaren.chaoka.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The start: the replacement server on loopback, then the app from its launcher activity under
 * Robolectric, with a PNG of each screen reached under target/screens/. Run it with the command the
 * README gives; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = Host.startServer();
        try {
            List<Activity> reached = Host.runFromLauncher(MainActivity.class, 10000);
            for (int i = 0; i < reached.size(); i++) {
                Activity activity = reached.get(i);
                String name = (i + 1) + "-" + activity.getClass().getSimpleName();
                System.out.println("Reached " + activity.getClass().getName() + ": " + Host.screenshot(activity, name));
            }
        } finally {
            server.stop();
        }
    }
}
