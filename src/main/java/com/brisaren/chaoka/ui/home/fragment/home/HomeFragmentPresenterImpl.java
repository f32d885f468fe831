/*
 * Mediates between the home screen view and the interactor. Each action method hands off to the
 * interactor with this object as the OnFinishedListener, and the interactor later calls back one
 * of the success or failure methods on the main thread. The view reference is the only state that
 * changes: onDestroy clears it, and every callback that touches the view checks it for null first,
 * so replies that arrive after teardown are dropped. Only init and getSuperToken show a progress
 * indicator, and only their callbacks hide it.
 */
package com.brisaren.chaoka.ui.home.fragment.home;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.DiversionResponse;
import com.brisaren.chaoka.entity.GetSuperTokenRequest;
import com.brisaren.chaoka.entity.HomeInitResponse;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;

public class HomeFragmentPresenterImpl implements HomeFragmentPresenter,HomeFragmentInteractor.OnFinishedListener {
    private HomeFragmentView homeFragmentView;
    private HomeFragmentInteractor homeFragmentInteractor;

    /**
     * The view may be null from the start. The interactor is used without checks and must not be
     * null.
     */
    public HomeFragmentPresenterImpl(HomeFragmentView homeFragmentView, HomeFragmentInteractor homeFragmentInteractor) {
        this.homeFragmentInteractor = homeFragmentInteractor;
        this.homeFragmentView = homeFragmentView;
    }


    @Override
    public void init() {
        // Progress is shown before the call starts, and both onSuccess and onFailed hide it, so
        // each init must end in one of them for the indicator to clear.
        if (homeFragmentView != null) {
            homeFragmentView.showProgress();
        }
        homeFragmentInteractor.homeInit(this);
    }

    @Override
    public void getVerifyInfoList() {
        homeFragmentInteractor.getVerifyInfoList(this);
    }

    @Override
    public void clearAuthInfo() {
        homeFragmentInteractor.clearAuthInfo(this);
    }

    @Override
    public void resetUserStatus() {
        homeFragmentInteractor.resetUserStatus(this);
    }

    @Override
    public void creditCardSwitch() {
        homeFragmentInteractor.creditCardSwitch(this);
    }

    @Override
    public void getAdvertisingPosition() {
        homeFragmentInteractor.getAdvertisingPosition(this);
    }

    @Override
    public void updateAdvertisingPosition() {
        homeFragmentInteractor.updateAdvertisingPosition(this);
    }

    @Override
    public void behavior(String type) {
        // No listener is passed, so nothing in this class hears back from behavior.
        homeFragmentInteractor.behavior(type);
    }

    @Override
    public void getSuperToken(String url, GetSuperTokenRequest request) {
        if(homeFragmentView != null){
            homeFragmentView.showProgress();
        }
        homeFragmentInteractor.getSuperToken(url,request,this);
    }

    @Override
    public void onDestroy() {
        // Only the view is released. Requests already running keep going, and their callbacks
        // return early.
        homeFragmentView = null;
    }

    @Override
    public void onSuccess(HomeInitResponse homeInitResponse) {
        // Guards against a reply that arrives after onDestroy.
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.hideProgress();
        homeFragmentView.setData(homeInitResponse);
    }

    @Override
    public void onFailed() {
        if (homeFragmentView == null) {
            return;
        }
        // A failed init hides progress but sends no message to the view.
        homeFragmentView.hideProgress();
    }

    @Override
    public void onGetVerifyInfoListSucc(VerifyInfoListResponse verifyInfoListResponse) {
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.getVerifyInfoListCallback(verifyInfoListResponse);
    }

    /**
     * Failures of the list, auth, status, credit-card and advertising calls leave the view
     * unchanged, so the view gets no signal when any of these fail.
     */
    @Override
    public void onGetVerifyInfoListFailed() {

    }

    @Override
    public void onClearAuthInfoSucc(BaseResponse baseResponse) {
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.clearAuthInfo(baseResponse);
    }

    @Override
    public void onClearAuthInfoFailed() {

    }

    @Override
    public void onResetUserStatusSucc(BaseResponse baseResponse) {
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.resetUserStatusCallback(baseResponse);
    }

    @Override
    public void onResetUserStatusFailed() {

    }

    @Override
    public void onCreditCardSucc(CreditCardResponse creditCardResponse) {
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.creditCardSwitchCallback(creditCardResponse);
    }

    @Override
    public void onCreditCardFailed() {

    }

    @Override
    public void getAdvertisingPositionSucc(DiversionResponse diversionResponse) {
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.getAdvertisingPosition(diversionResponse);
    }

    @Override
    public void getAdvertisingPositionFailed() {

    }

    @Override
    public void updateAdvertisingPositionSucc(BaseResponse baseResponse) {
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.updateAdvertisingPosition(baseResponse);
    }

    @Override
    public void updateAdvertisingPositionFailed() {
    }

    @Override
    public void getSuperTokenSuccess(LoginResponse response) {
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.hideProgress();
        homeFragmentView.getSuperTokenSuccess(response);
    }

    /**
     * Mirrors onFailed: the progress shown by getSuperToken is hidden, with no message.
     */
    @Override
    public void getSuperTokenFailed() {
        if (homeFragmentView == null) {
            return;
        }
        homeFragmentView.hideProgress();

    }
}
