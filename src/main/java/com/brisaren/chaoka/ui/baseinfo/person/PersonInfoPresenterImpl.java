/*
 * Sits between PersonInfoView and PersonInfoInteractor: each request except behavior shows
 * progress on the view and passes this object to the interactor as the listener. Each callback
 * returns early once onDestroy has cleared view; otherwise it hides progress and, on success,
 * forwards the response to the matching view method. Failures only hide progress and show no
 * message.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.SaveInformationRequest;
import com.brisaren.chaoka.entity.SpecialChannelResponse;

public class PersonInfoPresenterImpl implements PersonInfoPresenter, PersonInfoInteractor.OnFinishedListener {
    private PersonInfoView view;
    private PersonInfoInteractor infoInteractor;

    public PersonInfoPresenterImpl(PersonInfoView view, PersonInfoInteractor infoInteractor) {
        this.view = view;
        this.infoInteractor = infoInteractor;
    }

    @Override
    public void saveInformation(SaveInformationRequest request) {
        // Progress is shown before the call and hidden in either the success or the failure
        // callback, so each request depends on the interactor answering with one of them.
        if (null != view) view.showProgress();
        infoInteractor.saveInformation(request, this);
    }

    @Override
    public void faceAuth(FaceAuthRequest request) {
        if (null != view) view.showProgress();
        infoInteractor.faceAuth(request, this);
    }

    @Override
    public void behavior(String eventId) {
        // No progress and no callback; the event is only handed to the interactor.
        infoInteractor.behavior(eventId);
    }

    @Override
    public void getFaceAuthStatus() {
        if (null != view) view.showProgress();
        infoInteractor.getFaceAuthStatus(this);
    }

    @Override
    public void specialChannel() {
        if (null != view) view.showProgress();
        infoInteractor.specialChannel(this);
    }

    @Override
    public void onDestroy() {
        // Clearing view makes every later callback a no-op instead of touching a destroyed
        // activity.
        view = null;
    }

    @Override
    public void onSaveSuccessed(BaseResponse response) {
        // A save reply after onDestroy is dropped, so toNext does not run for it.
        if (null == view) return;
        view.hideProgress();
        view.toNext();
    }

    @Override
    public void onSaveFailed() {
        if (null == view) return;
        view.hideProgress();
    }

    @Override
    public void onFaceAuthSucc(FaceAuthResponse response) {
        if (null == view) return;
        view.hideProgress();
        view.faceAuthCallback(response);
    }

    @Override
    public void onFaceAuthFailed() {
        if (null == view) return;
        view.hideProgress();
    }

    @Override
    public void onGetFaceAuthStatusSucc(FaceAuthResponse response) {
        if (null == view) return;
        view.hideProgress();
        view.getFaceAuthStatus(response);
    }

    @Override
    public void onGetFaceAuthStatusFailed() {
        if (null == view) return;
        view.hideProgress();
    }

    @Override
    public void onSpecialChannel(SpecialChannelResponse response) {
        if (null == view) return;
        view.hideProgress();
        view.specialChannel(response);
    }

    @Override
    public void onSpecialChannelFailed() {
        if (null == view) return;
        view.hideProgress();
    }
}
