/*
 * Actions the activity asks of its presenter: one per request, plus cleanup.
 */
package com.brisaren.chaoka.ui.baseinfo.information;

public interface InformationAuthenticationPresenter {
    void getVerifyInfoList();
    void getIdName();
    void behavior(String behaviorType);
    void creditCardSwitch();
    void onDestroy();
}
