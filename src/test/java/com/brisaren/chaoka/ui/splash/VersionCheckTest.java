/*
 * Drives the splash screen's update check and contact upload through SplashInteractorImpl against
 * the test server. It also launches through the splash against a server that answers with an error
 * code, and then against one that has been stopped. Result records whichever listener callback
 * fires, and check() and the upload test poll answered() until one has. The version answer depends
 * on what setNewestVersion put in the store before the check.
 */
package com.brisaren.chaoka.ui.splash;

import android.app.Activity;

import com.brisaren.chaoka.BuildConfig;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.VersionCheckResponse;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VersionCheckTest extends ServerTest {

    /**
     * Each field is written by one callback and read once answered() turns true.
     */
    static class Result implements SplashInteractor.OnCheckUpdateFinishedListener {
        VersionCheckResponse update;
        boolean noUpdate;
        boolean failed;
        BaseResponse uploaded;

        @Override
        public void onHasUpdate(VersionCheckResponse response) {
            update = response;
        }

        @Override
        public void onNoUpdate() {
            noUpdate = true;
        }

        @Override
        public void onFailed() {
            failed = true;
        }

        @Override
        public void onUploadContactListSuccess(BaseResponse response) {
            uploaded = response;
        }

        @Override
        public void onUploadContactListFailed() {
        }

        boolean answered() {
            return update != null || noUpdate || failed || uploaded != null;
        }
    }

    private Result check() {
        Result result = new Result();
        // Sends the running build's version code as a string, so the server compares it with the
        // newest code it holds.
        new SplashInteractorImpl().checkUpdate(BuildConfig.VERSION_CODE + "", result);
        assertTrue(Host.waitFor(result::answered, 10000));
        return result;
    }

    @Test
    public void newestVersionGoesOn() {
        // The same code as the app, with an empty detail and no package bytes: nothing newer to
        // offer.
        server.store().setNewestVersion(BuildConfig.VERSION_CODE, "", false, new byte[0]);
        Result result = check();
        assertTrue(result.noUpdate);
        assertEquals(null, result.update);
    }

    @Test
    public void newerVersionOffersItsPackage() {
        // One above the running code, so the check reports an update.
        server.store().setNewestVersion(BuildConfig.VERSION_CODE + 1, "修复问题", false, new byte[]{1, 2, 3});
        Result result = check();
        assertFalse(result.noUpdate);
        // Code "1" marks an update answer, and its package link points at the test server.
        assertEquals("1", result.update.getCode());
        assertTrue(result.update.getData().getApkUrl().startsWith(server.baseUrl()));
        assertEquals("修复问题", result.update.getData().getDetail());
    }

    @Test
    public void splashGoesOnToMainWhenTheCheckAnswersAnotherCodeOrFails() throws Exception {
        // Port 0 lets the system pick a free port; the handler answers every path with HTTP 200
        // and a body whose code is "500".
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        busy.createContext("/", exchange -> {
            byte[] body = "{\"code\":\"500\",\"message\":\"系统维护中\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        busy.start();
        try {
            // Points the app at the error-answering server; the splash must still reach the main
            // screen.
            GlobalParams.baseUrl = "http://127.0.0.1:" + busy.getAddress().getPort() + "/";
            List<Activity> reached = Host.runFromLauncher(MainActivity.class, 5000);
            assertEquals(MainActivity.class, reached.get(reached.size() - 1).getClass());
        } finally {
            // Stopping in finally frees the port even if the launch fails.
            busy.stop(0);
        }
        // The base URL still names the stopped server, so this launch's check fails outright and
        // the splash must go on anyway.
        List<Activity> reached = Host.runFromLauncher(MainActivity.class, 5000);
        assertEquals(MainActivity.class, reached.get(reached.size() - 1).getClass());
    }

    @Test
    public void contactListUploadReachesTheServer() {
        Map<String, String> contacts = new HashMap<>();
        contacts.put("versionId", "1");
        Result result = new Result();
        new SplashInteractorImpl().uploadContactList(contacts, result);
        assertTrue(Host.waitFor(result::answered, 10000));
        assertEquals("200", result.uploaded.getCode());
    }
}
