/*
 * Mediates between BorrowView and BorrowInteractor. getOrderList shows progress and starts a fetch
 * with this presenter as the listener. The callbacks hide progress and, on success, hand the
 * response to the view. onDestroy clears the view, after which both callbacks return early.
 */
package com.brisaren.chaoka.ui.record.borrow;

import com.brisaren.chaoka.entity.OrderListResponse;

public class BorrowPresenterImpl implements BorrowPresenter, BorrowInteractor.onFinishedListener {
    private BorrowView view;
    private BorrowInteractor interactor;

    public BorrowPresenterImpl(BorrowView view, BorrowInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onDestroy() {
        view=null;
    }

    @Override
    public void getOrderList() {
        // The fetch starts even when the view is already null; its result is then dropped by the
        // checks in the callbacks.
        if(view!=null){
            view.showProgress();
        }
        interactor.getData(this);
    }

    @Override
    public void onSuccessed(OrderListResponse response) {
        if(view==null){
            return;
        }
        view.hideProgress();
        view.setData(response);
    }

    @Override
    public void onFailed() {
        if(view==null){
            return;
        }
        // A failure only hides progress; the view is not asked to show a message.
        view.hideProgress();
    }
}
