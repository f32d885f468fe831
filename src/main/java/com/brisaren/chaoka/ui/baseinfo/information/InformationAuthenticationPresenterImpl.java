/*
 * Connects the view to the interactor. Each request except behavior first shows the progress
 * indicator and passes this object as the listener. On success or failure the progress indicator
 * is hidden, and only successful responses are forwarded to the view. After onDestroy the view is
 * null, so a late callback returns without touching it.
 */
package com.brisaren.chaoka.ui.baseinfo.information;

import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;

public class InformationAuthenticationPresenterImpl implements InformationAuthenticationPresenter, InformationAuthenticationInteractor.OnFinishedListener {
    private InformationAuthenticationView informationView;
    private InformationAuthenticationInteractor informationInteractor;

    public InformationAuthenticationPresenterImpl(InformationAuthenticationView informationView, InformationAuthenticationInteractor informationInteractor) {
        this.informationInteractor = informationInteractor;
        this.informationView = informationView;
    }


    @Override
    public void getVerifyInfoList() {
        if (informationView != null) {
            informationView.showProgress();
        }
        informationInteractor.getVerifyInfoList(this);
    }

    @Override
    public void getIdName() {
        if (informationView != null) {
            informationView.showProgress();
        }
        informationInteractor.getIdName(this);
    }

    @Override
    public void behavior(String behaviorType) {
        // No progress indicator is shown for click logging, because nothing reports back.
        informationInteractor.behavior(behaviorType);
    }

    @Override
    public void creditCardSwitch() {
        if (informationView != null) {
            informationView.showProgress();
        }
        informationInteractor.creditCardSwitch(this);
    }

    @Override
    public void onDestroy() {
        // Cancels the interactor's requests, then nulls the view so any callback that still
        // arrives is ignored.
        informationInteractor.onDestroy();
        informationView = null;
    }

    @Override
    public void onGetVerifyInfoListSucc(VerifyInfoListResponse response) {
        if (informationView == null) {
            return;
        }
        informationView.hideProgress();
        informationView.getVerifyInfoListCallback(response);
    }

    @Override
    public void onGetVerifyInfoListFailed() {
        // A failure only hides the progress indicator; no message is shown at this level.
        if (informationView == null) {
            return;
        }
        informationView.hideProgress();
    }

    @Override
    public void onGetIdNameSuccessed(IDCardResponse response) {
        if (informationView == null) {
            return;
        }
        informationView.hideProgress();
        informationView.getIdNameCallBack(response);
    }

    @Override
    public void onGetIdNameFailed() {
        if (informationView == null) {
            return;
        }
        informationView.hideProgress();
    }

    @Override
    public void onCreditCardSucc(CreditCardResponse response) {
        if (informationView == null) {
            return;
        }
        informationView.hideProgress();
        informationView.creditCardSwitchCallback(response);
    }

    @Override
    public void onCreditCardFailed() {
        if (informationView == null) {
            return;
        }
        informationView.hideProgress();
    }
}
