/*
 * Actions the home screen asks of its presenter. Each one maps onto an interactor call, and
 * onDestroy detaches the view so that later results are dropped.
 */
package com.brisaren.chaoka.ui.home.fragment.home;

import com.brisaren.chaoka.entity.GetSuperTokenRequest;

public interface HomeFragmentPresenter {
    void init();

    void getVerifyInfoList();

    void clearAuthInfo();

    void resetUserStatus();

    void creditCardSwitch();

    void getAdvertisingPosition();

    void updateAdvertisingPosition();

    void behavior(String type);

    void getSuperToken(String url, GetSuperTokenRequest request);

    void onDestroy();
}
