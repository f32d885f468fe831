/*
 * Connects the bank-card screen to its interactor and passes itself as the listener for every
 * request. It keeps a view reference that onDestroy sets to null, and every callback checks it, so
 * results that arrive after destruction are dropped. The open-account check itself shows no
 * progress indicator. Only the list request shows one, and either result of the list request hides
 * it.
 */
package com.brisaren.chaoka.ui.bank.display;

import com.brisaren.chaoka.entity.BankCardListResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;

public class BankCardDisplayPresenterImpl implements BankCardDisplayPresenter, BankCardDisplayInteractor.OnFinishedListener {
    private BankCardDisplayInteractor interactor;
    private BankCardDisplayView view;


    public BankCardDisplayPresenterImpl(BankCardDisplayInteractor interactor, BankCardDisplayView view) {
        this.interactor = interactor;
        this.view = view;
    }


    @Override
    public void getBankList() {
        // The progress indicator is shown only for the list request, so it stays up until that
        // request reports back.
        if (view != null) {
            view.showProgress();
        }
        interactor.getBankList(this);
    }

    @Override
    public void isOpenAcount(IsOpenAcountRequest request) {
        // No progress indicator is shown here. If this request fails, hideProgress is called
        // anyway, and it has nothing to hide unless a list request is also running.
        interactor.isOpenAcount(request,this);
    }

    @Override
    public void onDestroy() {
        interactor.onDestroy();
        // Cancelling the requests first means a request that was cancelled does not call back.
        // Setting view to null covers any result already on its way.
        view = null;
    }

    @Override
    public void onQueryListSuccessed(BankCardListResponse bankCardListResponse) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.queryBankList(bankCardListResponse);
    }

    @Override
    public void onQueryListFailed() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void onIsOpenAcountSucc(IsOpenAcountResponse response) {
        if (view != null) {
            view.isOpenAcountCallback(response);
        }
    }

    @Override
    public void onIsOpenAcountFailed() {
        if (view != null) {
            view.hideProgress();
        }
    }

}
