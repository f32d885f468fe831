/*
 * Callbacks the presenter uses to drive the home screen. They show and hide progress around longer
 * requests, and there is one method per response type to hand data to the screen.
 */
package com.brisaren.chaoka.ui.home.fragment.home;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.DiversionResponse;
import com.brisaren.chaoka.entity.HomeInitResponse;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;

public interface HomeFragmentView {
    /**
     * Called on the main thread, since the interactor observes results there.
     */
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void setData(HomeInitResponse response);

    void getVerifyInfoListCallback(VerifyInfoListResponse response);

    void clearAuthInfo(BaseResponse response);

    void resetUserStatusCallback(BaseResponse response);

    void creditCardSwitchCallback(CreditCardResponse response);

    void getAdvertisingPosition(DiversionResponse response);

    void updateAdvertisingPosition(BaseResponse response);

    void getSuperTokenSuccess(LoginResponse response);
}
