package com.brisaren.chaoka;

import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.ReplacementServer;
import com.brisaren.chaoka.utils.SharedPreferencesManager;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app against the replacement server: a fresh server and no stored
 * login for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ReplacementServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife drops clicks until the main looper runs once after a click; a test that ends
        // right after one must not take the next test's clicks with it.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        server = Host.startServer();
        prefs().putString("token", "");
        prefs().putString("phone", "");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static SharedPreferencesManager prefs() {
        return SharedPreferencesManager.getInstance();
    }

    /**
     * Runs the main looper like {@link Host#settle}, and fails when the app crashed meanwhile: RxAndroid
     * hands what a callback threw on the main thread to the thread's uncaught-exception handler.
     */
    protected static void settleWithoutCrash(long millis) {
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Host.settle(millis);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        if (crash[0] != null) {
            throw new AssertionError("the app crashed", crash[0]);
        }
    }

    /**
     * Stores a login of the user with this phone as the login screen does.
     */
    protected void loginAs(String phone) {
        prefs().putString("token", server.store().tokenFor(phone));
        prefs().putString("phone", phone);
    }
}
