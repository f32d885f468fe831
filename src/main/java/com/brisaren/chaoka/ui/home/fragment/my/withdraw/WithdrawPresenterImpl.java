/*
 * Sits between WithdrawActivity and the interactor. Each request shows progress on the view and
 * passes this object as the listener, and each answer hides progress and forwards the data to the
 * matching view callback. The view reference is the only state, and once onDestroy clears it,
 * every later answer is dropped.
 */
package com.brisaren.chaoka.ui.home.fragment.my.withdraw;

import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.GetWithdrawInfo;
import com.brisaren.chaoka.entity.GoWithdrawRequest;
import com.brisaren.chaoka.entity.GoWithdrawResponse;
import com.brisaren.chaoka.utils.ToastUtils;

public class WithdrawPresenterImpl implements WithdrawPresenter, WithdrawInteractor.OnFinishedListener {
    private WithdrawInteractor interactor;
    /**
     * Null after onDestroy; every listener method checks it first.
     */
    private WithdrawView view;

    public WithdrawPresenterImpl(WithdrawInteractor interactor, WithdrawView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void getWithdrawInfo() {
        // Progress is shown before the call starts; while the view is attached, every success or
        // failure method hides it again.
        if (view != null) {
            view.showProgress();
        }
        interactor.getWithdrawInfo(this);
    }

    @Override
    public void behavior(String behavior) {
        // Event reports skip the progress indicator and have no answer to handle.
        interactor.behavior(behavior);
    }

    @Override
    public void faceAuth(FaceAuthRequest faceAuthRequest) {
        if (view != null) {
            view.showProgress();
        }
        interactor.faceAuth(faceAuthRequest, this);
    }

    @Override
    public void goWithdraw(GoWithdrawRequest goWithdrawRequest) {
        if (view != null) {
            view.showProgress();
        }
        interactor.goWithdraw(goWithdrawRequest, this);
    }

    @Override
    public void getFaceAuthStatus() {
        if (view != null) {
            view.showProgress();
        }
        interactor.getFaceAuthStatus(this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onGetWithdrawInfoSucc(GetWithdrawInfo getWithdrawInfo) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getWithdrawInfoCallback(getWithdrawInfo);
    }

    /**
     * Failures only hide progress; the user sees no message from here.
     */
    @Override
    public void onGetWithdrawInfoFailed() {
        if (view == null) {
            return;
        }
        view.hideProgress();
    }

    @Override
    public void onGoWithdrawSucc(GoWithdrawResponse goWithdrawResponse) {
        if (view == null) {
            return;
        }
        view.hideProgress();

        // A code of "-1" shows the server message as a toast and never reaches the view, so no web
        // page opens.
        if (goWithdrawResponse.getCode().equals("-1")) {
            ToastUtils.show(goWithdrawResponse.getMessage());
        } else {
            view.goWithdrawCallback(goWithdrawResponse);
        }
    }

    @Override
    public void onGoWithdrawFailed() {
        if (view == null) {
            return;
        }
        view.hideProgress();
    }

    @Override
    public void onGetFaceAuthStatusSucc(FaceAuthResponse faceAuthResponse) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        // The face-auth status is handed over unchecked; the activity reads its data string.
        view.getFaceAuthStatus(faceAuthResponse);
    }

    @Override
    public void onGetFaceAuthStatusFailed() {
        if (view == null) {
            return;
        }
        view.hideProgress();
    }

    @Override
    public void onFaceAuthSucc(FaceAuthResponse faceAuthResponse) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.faceAuthCallback(faceAuthResponse);
    }

    @Override
    public void onFaceAuthFailed() {
        if (view == null) {
            return;
        }
        view.hideProgress();
    }

}
