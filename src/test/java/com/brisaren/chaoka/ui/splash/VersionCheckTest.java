package com.brisaren.chaoka.ui.splash;

import com.brisaren.chaoka.BuildConfig;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.VersionCheckResponse;
import com.brisaren.chaoka.host.Host;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VersionCheckTest extends ServerTest {

    static class Result implements SplashInteractor.OnCheckUpdateFinishedListener {
        VersionCheckResponse update;
        boolean noUpdate;
        boolean failed;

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
        }

        @Override
        public void onUploadContactListFailed() {
        }

        boolean answered() {
            return update != null || noUpdate || failed;
        }
    }

    private Result check() {
        Result result = new Result();
        new SplashInteractorImpl().checkUpdate(BuildConfig.VERSION_CODE + "", result);
        assertTrue(Host.waitFor(result::answered, 10000));
        return result;
    }

    @Test
    public void newestVersionGoesOn() {
        server.store().setNewestVersion(BuildConfig.VERSION_CODE, "", false, new byte[0]);
        Result result = check();
        assertTrue(result.noUpdate);
        assertEquals(null, result.update);
    }

    @Test
    public void newerVersionOffersItsPackage() {
        server.store().setNewestVersion(BuildConfig.VERSION_CODE + 1, "修复问题", false, new byte[]{1, 2, 3});
        Result result = check();
        assertFalse(result.noUpdate);
        assertEquals("1", result.update.getCode());
        assertTrue(result.update.getData().getApkUrl().startsWith(server.baseUrl()));
        assertEquals("修复问题", result.update.getData().getDetail());
    }
}
