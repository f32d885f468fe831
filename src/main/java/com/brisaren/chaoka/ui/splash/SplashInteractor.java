/*
 * Contract for the splash screen's network calls, a version check and a contact-list upload, which
 * share one listener type. The version check reports through onHasUpdate, onNoUpdate or onFailed;
 * the upload reports through onUploadContactListSuccess or onUploadContactListFailed.
 */
package com.brisaren.chaoka.ui.splash;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.VersionCheckResponse;

import java.util.Map;

public interface SplashInteractor {
    interface OnCheckUpdateFinishedListener {
        void onHasUpdate(VersionCheckResponse response);

        void onNoUpdate();

        void onFailed();
        void onUploadContactListSuccess(BaseResponse response);
        void onUploadContactListFailed();
    }

    void checkUpdate(String versionCode,OnCheckUpdateFinishedListener listener);
    void uploadContactList( Map<String, String> paramsMap, OnCheckUpdateFinishedListener listener);
}
