/*
 * Links the view to the interactor. upload shows progress and passes the request on, with this
 * object as the listener. The listener callbacks hide progress and, on success, move the view on.
 * onDestroy cancels the interactor's work and drops the view, so any callback that still arrives
 * finds a null view and returns early.
 */
package com.brisaren.chaoka.ui.baseinfo.idcard;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;

public class IDCardPresenterImpl implements IDCardPresenter, IDCardInteractor.OnUploadFinishedListener {
    private IDCardInteractor idCardInteractor;
    private IDCardView view;

    public IDCardPresenterImpl(IDCardInteractor idCardInteractor, IDCardView view) {
        this.idCardInteractor = idCardInteractor;
        this.view = view;
    }

    @Override
    public void upload(IDCardRequest idCardRequest) {
        if (null != view) {
            view.showProgress();
        }
        idCardInteractor.uploadFile(idCardRequest, this);
    }

    @Override
    public void onDestroy() {
        idCardInteractor.onDestroy();
        this.view = null;
    }

    @Override
    public void onUploadSuccessed(BaseResponse baseResponse) {
        if (null == view) {
            return;
        }
        view.hideProgress();
        view.goNext();
    }

    @Override
    public void onUploadFailed() {
        if (null == view) {
            return;
        }
        view.hideProgress();
    }
}
