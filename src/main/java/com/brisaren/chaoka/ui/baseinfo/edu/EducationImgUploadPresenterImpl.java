/*
 * Connects the view to the interactor. upload shows progress and starts the request with this
 * object as the listener, and the callbacks hide progress and, on success, tell the view to move
 * on. onDestroy cancels pending requests and sets the view to null, so any callback that arrives
 * later returns at once.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;

public class EducationImgUploadPresenterImpl implements EducationImgUploadPresenter, EducationImgUploadInteractor.OnUploadFinishedListener {

    private EducationImgUploadInteractor interactor;
    private EducationImgUploadView view;

    public EducationImgUploadPresenterImpl(EducationImgUploadInteractor interactor, EducationImgUploadView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void upload(IDCardRequest request) {
        if (view != null) {
            view.showProgress();
        }
        interactor.uploadFile(request, this);
    }

    @Override
    public void onDestroy() {
        interactor.onDestroy();
        view = null;
    }

    @Override
    public void onUploadSuccessed(BaseResponse response) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.uploadSuccessed();
    }

    @Override
    public void onUploadFailed() {
        if (view == null) {
            return;
        }
        // On failure only the progress indicator is hidden, and no message is passed to the view.
        view.hideProgress();
    }

}
