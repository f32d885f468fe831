/*
 * Connects PersonalCreditView to PersonalCreditInteractor. calculate shows progress and starts the
 * fetch with this presenter as the listener, and the callbacks hide progress and pass the response
 * on. onDestroy cancels pending requests and sets the view to null.
 */
package com.brisaren.chaoka.ui.credit;

import com.brisaren.chaoka.entity.LimitStatusResponse;

public class PersonalCreditPresenterImpl implements PersonalCreditPresenter, PersonalCreditInteractor.OnCalculateFinishedListener {

    private PersonalCreditInteractor interactor;

    private PersonalCreditView view;


    public PersonalCreditPresenterImpl(PersonalCreditInteractor interactor, PersonalCreditView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled before the view is dropped, and the null checks in the callbacks
        // cover the case where the view is already gone.
        interactor.onDestroy();
        view = null;
    }

    @Override
    public void calculate() {
        if (view != null) {
            view.showProgress();
        }
        interactor.limitActStatus(this);
    }

    @Override
    public void onCalculateSuccessed(LimitStatusResponse limitStatusResponse) {
        // the view may already be destroyed when the request finishes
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
        // A failure only hides progress; no message reaches the view.
        view.hideProgress();
    }

}
