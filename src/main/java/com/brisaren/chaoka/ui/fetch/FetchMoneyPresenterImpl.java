/*
 * Presenter for the fetch-money screen that sits between a FetchMoneyView and a
 * FetchMoneyInteractor. Each request method shows progress on the view, then passes this presenter
 * to the interactor as its listener. The interactor reports back through the matching success or
 * failure callback. Success callbacks hide progress and hand the response to the matching view
 * method, while failure callbacks only hide progress. The view field is shared by all callbacks
 * and is checked before each use, so onDestroy can detach it at any time.
 */
package com.brisaren.chaoka.ui.fetch;

import com.brisaren.chaoka.entity.FetchMoneyRequest;
import com.brisaren.chaoka.entity.FetchMoneyResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;
import com.brisaren.chaoka.entity.LimitStatusResponse;

public class FetchMoneyPresenterImpl implements FetchMoneyPresenter, FetchMoneyInteractor.OnFinishedListener {

    private FetchMoneyInteractor interactor;

    private FetchMoneyView view;

    /**
     * Both collaborators come in from outside; the view may later become null, but the interactor
     * is used without a check.
     */
    public FetchMoneyPresenterImpl(FetchMoneyInteractor interactor, FetchMoneyView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void calculate() {
        if (view != null)
            view.showProgress();
        // The answer comes back through onSuccessed or onFailed on this presenter.
        interactor.getQuotaInfo(this);
    }

    @Override
    public void commit(FetchMoneyRequest request) {
        if (view != null)
            view.showProgress();
        interactor.commit(request, this);
    }

    @Override
    public void isOpenAcount(IsOpenAcountRequest request) {
        if (view != null)
            view.showProgress();
        interactor.isOpenAcount(request, this);
    }

    @Override
    public void onDestroy() {
        // Releases the screen so the presenter no longer holds it after destruction; answers that
        // arrive later are dropped.
        view = null;
    }

    @Override
    public void onSuccessed(LimitStatusResponse response) {
        // Guards against a response that arrives after onDestroy has cleared the view.
        if (view == null)
            return;
        view.hideProgress();
        view.setData(response);
    }

    @Override
    public void onFailed() {
        if (view == null)
            return;
        // On failure the view gets no data and no message; only the progress indicator is cleared.
        view.hideProgress();
    }

    @Override
    public void onCommitSuccessed(FetchMoneyResponse response) {
        if (view == null)
            return;
        view.hideProgress();
        view.commit(response);
    }

    @Override
    public void onCommitFailed() {
        if (view == null)
            return;
        view.hideProgress();
    }

    @Override
    public void onIsOpenAcountSucc(IsOpenAcountResponse response) {
        if (view == null)
            return;
        view.hideProgress();
        view.isOpenAcountCallback(response);
    }

    @Override
    public void onIsOpenAcountFailed() {
        if (view == null)
            return;
        view.hideProgress();
    }
}
