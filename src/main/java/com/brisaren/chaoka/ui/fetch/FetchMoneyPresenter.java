/*
 * Presenter calls the loan screen makes: quota loading, loan submission, account-status check and
 * teardown.
 */
package com.brisaren.chaoka.ui.fetch;

import com.brisaren.chaoka.entity.FetchMoneyRequest;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;

public interface FetchMoneyPresenter {
    void calculate();

    void commit(FetchMoneyRequest fetchMoneyRequest);

    void onDestroy();

    void isOpenAcount(IsOpenAcountRequest request);
}
