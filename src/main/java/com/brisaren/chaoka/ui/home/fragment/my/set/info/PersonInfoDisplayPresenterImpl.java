/*
 * Mediates between the view and the interactor: it shows progress, starts the request with itself
 * as listener, and on either outcome hides progress, passing successful data on to setUI.
 */
package com.brisaren.chaoka.ui.home.fragment.my.set.info;

import com.brisaren.chaoka.entity.PersonInfoResponse;

public class PersonInfoDisplayPresenterImpl implements PersonInfoDisplayPresenter , PersonInfoDisplayInteractor.OnGetPersonInfoFinishedListener {
    private PersonInfoDisplayView displayView;
    private PersonInfoDisplayInteractor displayInteractor;

    public PersonInfoDisplayPresenterImpl(PersonInfoDisplayView displayView,PersonInfoDisplayInteractor displayInteractor) {
        this.displayView = displayView;
        this.displayInteractor = displayInteractor;
    }
    @Override
    public void getPersonInfo() {
        if (displayView!=null){
            // Each showProgress here is matched by hideProgress in onSuccessed or onFailed, unless
            // onDestroy runs first.
            displayView.showProgress();
        }
        displayInteractor.getPersonInfo(this);
    }
    @Override
    public void onDestroy() {
        // The running request is cancelled and the view reference cleared.
        displayInteractor.onDestroy();
        // Cleared after cancelling, so both callbacks see null and return early.
        displayView = null;
    }

    @Override
    public void onSuccessed(PersonInfoResponse personInfoResponse) {
        // the view may already be gone when the response arrives
        if (displayView == null) {
            return;
        }
        displayView.hideProgress();
        displayView.setUI(personInfoResponse);
    }

    @Override
    public void onFailed() {
        if (displayView == null) {
            // A failure only hides the indicator; no message is shown.
            return;
        }
        displayView.hideProgress();
    }
}
