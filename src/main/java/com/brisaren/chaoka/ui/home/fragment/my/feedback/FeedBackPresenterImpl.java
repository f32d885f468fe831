/*
 * Sits between the feedback view and the interactor. Each request shows progress and passes this
 * object as the listener, and each callback hides progress and reports to the view. Once onDestroy
 * clears the view, every callback returns early, so a response that arrives after the screen is
 * gone is dropped.
 */
package com.brisaren.chaoka.ui.home.fragment.my.feedback;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.EmailResponse;
import com.brisaren.chaoka.entity.FeedBackRequest;

public class FeedBackPresenterImpl implements FeedBackPresenter, FeedBackInteractor.OnFeedBackFinishedListener {

    private FeedBackView feedBackView;
    private FeedBackInteractor feedBackInteractor;

    public FeedBackPresenterImpl(FeedBackInteractor feedBackInteractor,FeedBackView feedBackView) {
        this.feedBackInteractor = feedBackInteractor;
        this.feedBackView = feedBackView;
    }

    @Override
    public void commitFeedBack(FeedBackRequest request) {
        if (feedBackView != null) {
            feedBackView.showProgress();
        }

        // Passing this makes the listener methods below the path the result takes.
        feedBackInteractor.commitFeedBack(request, this);
    }

    @Override
    public void getEmail() {
        if (feedBackView != null) {
            feedBackView.showProgress();
        }

        feedBackInteractor.getEmail(this);
    }

    @Override
    public void onDestroy() {
        // Only the view reference is cleared; callbacks that arrive later see null and stop.
        feedBackView = null;
    }


    @Override
    public void onSuccessed(BaseResponse response) {
        // the view may already be gone when a request completes
        if (feedBackView == null) {
            return;
        }
        feedBackView.hideProgress();
        // The server message is toasted before commitSuccess closes the screen.
        feedBackView.showMessage(response.getMessage());
        feedBackView.commitSuccess();
    }

    @Override
    public void onFailed() {
        if (feedBackView == null) {
            return;
        }
        // A failed submit only hides progress; no message is shown from here.
        feedBackView.hideProgress();
    }

    @Override
    public void onGetEmailSucc(EmailResponse response) {
        if (feedBackView == null) {
            return;
        }
        feedBackView.hideProgress();
        feedBackView.getEmailBack(response);
    }

    @Override
    public void onGetEmailFailed() {
        if (feedBackView == null) {
            return;
        }
        feedBackView.hideProgress();
    }
}
