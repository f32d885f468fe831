/*
 * The data contract for the bank-card screen: it starts the two requests and reports each result
 * through a listener that has one success and one failure method per request.
 */
package com.brisaren.chaoka.ui.bank.display;

import com.brisaren.chaoka.entity.BankCardListResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;

public interface BankCardDisplayInteractor {
    /**
     * Each request calls exactly one of its own pair, success or failure. The list pair and the
     * open-account pair do not share methods.
     */
    interface OnFinishedListener {
        void onQueryListSuccessed(BankCardListResponse bankCardListResponse);
        void onQueryListFailed();
        void onIsOpenAcountSucc(IsOpenAcountResponse response);
        void onIsOpenAcountFailed();
    }
    void getBankList(OnFinishedListener listFinishedListener);

    void isOpenAcount(IsOpenAcountRequest request, OnFinishedListener listFinishedListener);

    /**
     * Cancels the requests still running; called when the screen is destroyed.
     */
    void onDestroy();
}
