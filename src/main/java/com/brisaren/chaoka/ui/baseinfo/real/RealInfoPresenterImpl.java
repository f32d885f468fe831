/*
 * Mediates between RealInfoView and RealInfoInteractor. It shows progress, then starts the request
 * with itself as the listener, and routes the result back to the view. Once onDestroy has run,
 * every callback checks for a null view and returns early.
 */
package com.brisaren.chaoka.ui.baseinfo.real;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.RealInfoRequest;

public class RealInfoPresenterImpl implements RealInfoPresenter, RealInfoInteractor.OnFinishedListener {

    private RealInfoView view;
    private RealInfoInteractor interactor;

    public RealInfoPresenterImpl(RealInfoView view, RealInfoInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void submitRealNameAuth(RealInfoRequest realInfoRequest) {
        // The null check lets a submission still go through after the view has been detached.
        if (view!=null){
            view.showProgress();
        }
        // Passing this means the result returns to onSubmitRealNameAuthSucc or
        // onSubmitRealNameAuthFailed below.
        interactor.submitRealNameAuth(realInfoRequest,this);
    }

    @Override
    public void behavior(String behavior) {
        interactor.behavior(behavior);
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped. Requests already started keep running, and their
        // callbacks see null.
        view = null;
    }

    @Override
    public void onSubmitRealNameAuthSucc(BaseResponse response) {
        // The view is gone, so the result is discarded, including the progress hide.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.submitRealNameAuthCallback(response);
    }

    @Override
    public void onSubmitRealNameAuthFailed() {
        if (view == null) {
            return;
        }
        // A failure only hides the progress, and the user stays on the form to try again.
        view.hideProgress();
    }
}
