/*
 * Contract for the data calls behind the loan screen: three asynchronous requests, each reporting
 * back through one listener whose paired success and failure methods match quota loading, loan
 * submission and the account-status check.
 */
package com.brisaren.chaoka.ui.fetch;

import com.brisaren.chaoka.entity.FetchMoneyRequest;
import com.brisaren.chaoka.entity.FetchMoneyResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;
import com.brisaren.chaoka.entity.LimitStatusResponse;

public interface FetchMoneyInteractor {
    void getQuotaInfo(OnFinishedListener listener);

    void commit(FetchMoneyRequest fetchMoneyRequest, OnFinishedListener listener);

    void isOpenAcount(IsOpenAcountRequest request, OnFinishedListener listener);

    interface OnFinishedListener {
        void onSuccessed(LimitStatusResponse limitStatusResponse);

        void onFailed();

        void onCommitSuccessed(FetchMoneyResponse fetchMoneyResponse);

        void onCommitFailed();

        void onIsOpenAcountSucc(IsOpenAcountResponse response);

        void onIsOpenAcountFailed();
    }
}
