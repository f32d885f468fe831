/*
 * Screen-side contract that FetchMoneyPresenterImpl drives: progress toggles around each request,
 * plus one delivery method per response type.
 */
package com.brisaren.chaoka.ui.fetch;

import com.brisaren.chaoka.entity.FetchMoneyResponse;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;
import com.brisaren.chaoka.entity.LimitStatusResponse;

public interface FetchMoneyView {
    void showProgress();

    void hideProgress();

    /**
     * The presenter shown here never calls this.
     */
    void showMessage(String message);

    void setData(LimitStatusResponse response);
    void commit(FetchMoneyResponse response);
    void isOpenAcountCallback(IsOpenAcountResponse response);
}
