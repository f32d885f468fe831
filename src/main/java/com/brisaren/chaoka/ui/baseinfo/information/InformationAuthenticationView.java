/*
 * Callbacks the presenter calls on the activity: progress control plus one handler per successful
 * response, each run on the main thread.
 */
package com.brisaren.chaoka.ui.baseinfo.information;

import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;

public interface InformationAuthenticationView {
    void showProgress();
    void hideProgress();
    void getVerifyInfoListCallback(VerifyInfoListResponse response);
    void getIdNameCallBack(IDCardResponse response);
    void creditCardSwitchCallback(CreditCardResponse response);
}
