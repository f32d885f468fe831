/*
 * Connects WithDrawRecordView with WithdrawRecordInteractor. It shows progress, sends the request,
 * and receives the result as the interactor's listener. onDestroy first cancels the interactor's
 * work and then nulls the view, and both callbacks return early when the view is null.
 */
package com.brisaren.chaoka.ui.home.fragment.my.record;

import com.brisaren.chaoka.entity.WithdrawRecordInfoResponse;

public class WithdrawRecordPresenterImpl implements WithDrawRecordPresenter, WithdrawRecordInteractor.OnFinishedListener {

    private WithDrawRecordView view;

    private WithdrawRecordInteractor interactor;

    public WithdrawRecordPresenterImpl(WithDrawRecordView view, WithdrawRecordInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void getWithdrawRecordInfo() {
        if (view != null) {
            view.showProgress();
        }
        interactor.getWithdrawRecordInfo(this);
    }

    @Override
    public void onDestroy() {
        // The request is cancelled before the view is dropped, so a pending result is not
        // delivered.
        interactor.onDestroy();
        view = null;
    }

    @Override
    public void onSuccess(WithdrawRecordInfoResponse response) {
        // The guard also covers a result already queued on the main thread when onDestroy ran.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.getWithdrawRecordInfoCallback(response);
    }

    @Override
    public void onFailed() {
        if (view == null) {
            return;
        }
        // A failure only stops the progress indicator; the list stays as it was.
        view.hideProgress();
    }
}
