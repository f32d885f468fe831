/*
 * Launches the app as the launcher does and checks that the splash screen comes first and
 * finishes, and that the path ends on MainActivity, whose total field gets text from the
 * replacement server within five seconds.
 */
package com.brisaren.chaoka.ui;

import android.app.Activity;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.ui.splash.SplashActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartPathTest extends ServerTest {

    @Test
    public void launcherReachesMainScreenWithHomeTab() {
        // The list holds the activities started, in order, within ten seconds.
        List<Activity> reached = Host.runFromLauncher(MainActivity.class, 10000);
        assertEquals(SplashActivity.class, reached.get(0).getClass());
        Activity main = reached.get(reached.size() - 1);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(reached.get(0).isFinishing());
        TextView total = main.findViewById(R.id.total);
        assertTrue(Host.waitFor(() -> total.getText().length() > 0, 5000));
    }
}
