/*
 * Connects the quote view to the interactor. calculate shows progress and starts the fetch with
 * this object as the callback. The callbacks hide progress and, on success, hand the data to the
 * view. Once onDestroy has set the view to null, calculate skips the progress step and both
 * callbacks return early.
 */
package com.brisaren.chaoka.ui.quote;

import com.brisaren.chaoka.entity.LimitStatusResponse;

public class QuotePresenterImpl implements QuotePresenter, QuoteInteractor.OnCalculateFinishedListener {

    private QuoteInteractor interactor;
    private QuoteView view;

    public QuotePresenterImpl(QuoteInteractor interactor, QuoteView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void calculate() {
        if(view != null) {
            view.showProgress();
        }
        // The request starts even when the view is already detached. Its result is then discarded
        // by the null checks in the callbacks.
        interactor.limitActStatus(this);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void onCalculateSuccessed(LimitStatusResponse limitStatusResponse) {
        // the view may already be destroyed when the response arrives
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.setData(limitStatusResponse);
    }

    @Override
    public void onCalculateFailed() {
        if (view == null) {
            return;
        }
        // A failure only hides the progress indicator; the view is shown no message.
        view.hideProgress();
    }
}
