/*
 * Asynchronous calls behind the withdraw screen. Four requests report back through one
 * OnFinishedListener, each with a success and a failure method, while behavior sends an event name
 * and reports nothing.
 */
package com.brisaren.chaoka.ui.home.fragment.my.withdraw;

import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.GetWithdrawInfo;
import com.brisaren.chaoka.entity.GoWithdrawRequest;
import com.brisaren.chaoka.entity.GoWithdrawResponse;

public interface WithdrawInteractor {
    void getWithdrawInfo(OnFinishedListener onFinishedListener);
    void goWithdraw(GoWithdrawRequest goWithdrawRequest, OnFinishedListener onFinishedListener);
    void getFaceAuthStatus(OnFinishedListener onFinishedListener);
    void faceAuth(FaceAuthRequest faceAuthRequest, OnFinishedListener onFinishedListener);
    void behavior(String eventName);

    /**
     * One listener serves every request, so the implementor tells results apart by which method is
     * called; failures carry no error detail.
     */
    interface OnFinishedListener {
        void onGetWithdrawInfoSucc(GetWithdrawInfo getWithdrawInfo);
        void onGetWithdrawInfoFailed();
        void onGoWithdrawSucc(GoWithdrawResponse goWithdrawResponse);
        void onGoWithdrawFailed();
        void onGetFaceAuthStatusSucc(FaceAuthResponse faceAuthResponse);
        void onGetFaceAuthStatusFailed();
        void onFaceAuthSucc(FaceAuthResponse faceAuthResponse);
        void onFaceAuthFailed();
    }
}
