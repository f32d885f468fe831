/*
 * Screen-side callbacks: setData receives the overdue and id-card response, and
 * getDepositBalanceInfoCallback receives the balance, while the remaining methods control progress
 * and messages.
 */
package com.brisaren.chaoka.ui.home.fragment.my;

import com.brisaren.chaoka.entity.GetDepositBalanceInfo;
import com.brisaren.chaoka.entity.OverdueAndIdcardResponse;

public interface MyFragmentView {
    void hideProgress();

    void showProgress();

    void showMessage(String msg);
    void getDepositBalanceInfoCallback(GetDepositBalanceInfo response);
    void setData(OverdueAndIdcardResponse response);
}
