/*
 * Sits between HandImgView and HandImgInteractor: each action shows the view's progress, then
 * starts the matching interactor call with this object as the listener. Each callback hides the
 * progress. On success it passes the response to the view method that continues the flow; a
 * failure only hides the progress.
 */
package com.brisaren.chaoka.ui.baseinfo.hand;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.RealNameRequest;

public class HandImgPresenterImpl implements HandImgPresenter, HandImgInteractor.OnUploadFinishedListener {

    private HandImgInteractor interactor;
    private HandImgView handImgView;

    public HandImgPresenterImpl(HandImgInteractor interactor, HandImgView handImgView) {
        this.interactor = interactor;
        this.handImgView = handImgView;
    }


    @Override
    public void upload(IDCardRequest request) {
        // The view is null-checked here; nothing in this class ever clears it.
        if(handImgView != null){
            handImgView.showProgress();
        }
        interactor.uploadFile(request, this);
    }

    @Override
    public void queryIDCard() {
        if(handImgView != null){
            handImgView.showProgress();
        }
        interactor.onQueryIDCard(this);
    }

    @Override
    public void resetIdCard() {
        if(handImgView != null){
            handImgView.showProgress();
        }
        interactor.resetCardId(this);
    }

    @Override
    public void setRealName(RealNameRequest request) {
        if(handImgView != null){
            handImgView.showProgress();
        }
        interactor.resetRealName(request, this);
    }

    @Override
    public void onDestroy() {
        // The running requests are cancelled, so no answer reaches the destroyed view. The
        // interactor is then cleared, so any later action call would hit a null interactor.
        interactor.onDestroy();
        this.interactor = null;
    }

    @Override
    public void onUploadSuccessed(BaseResponse response) {
        handImgView.hideProgress();
        // A successful upload ends the flow: goNext releases the bitmap and finishes the activity.
        handImgView.goNext();
    }

    @Override
    public void onUploadFailed() {
        handImgView.hideProgress();
    }

    @Override
    public void onQueryIDCardSuccessed(IDCardResponse response) {
        handImgView.hideProgress();
        handImgView.queryIDCard(response);
    }

    @Override
    public void onQueryIDCardFailed() {
        handImgView.hideProgress();
    }

    @Override
    public void onResetRealNameSuccessed(BaseResponse response) {
        handImgView.hideProgress();
        // The next step after the name is accepted: the view then uploads the stored photo.
        handImgView.resetRealName(response);
    }

    @Override
    public void onResetRealNameFailed() {
        handImgView.hideProgress();
    }

    @Override
    public void onResetCardIdSucc(BaseResponse response) {
        handImgView.hideProgress();
        // The view leaves for the ID-card screen.
        handImgView.resetIdCard(response);
    }

    @Override
    public void onResetCardIdFailed() {
        handImgView.hideProgress();
    }

}
