/*
 * Declares the network calls behind the information screen. Each request except behavior reports
 * back through one success and one failure method of OnFinishedListener, and onDestroy cancels
 * what is still running.
 */
package com.brisaren.chaoka.ui.baseinfo.information;

import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;

public interface InformationAuthenticationInteractor {
    interface OnFinishedListener {
        void onGetVerifyInfoListSucc(VerifyInfoListResponse response);
        void onGetVerifyInfoListFailed();
        void onGetIdNameSuccessed(IDCardResponse response);
        void onGetIdNameFailed();
        void onCreditCardSucc(CreditCardResponse response);
        void onCreditCardFailed();
    }
    void getVerifyInfoList(OnFinishedListener listener);
    void getIdName(OnFinishedListener listener);
    /**
     * Sends a click event; nothing is reported back to the caller.
     */
    void behavior(String code);
    void creditCardSwitch(OnFinishedListener listener);

    /**
     * Cancels the requests still running; called when the screen is destroyed.
     */
    void onDestroy();
}
