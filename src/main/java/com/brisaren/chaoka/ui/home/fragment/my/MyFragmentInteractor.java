package com.brisaren.chaoka.ui.home.fragment.my;

import com.brisaren.chaoka.entity.GetDepositBalanceInfo;
import com.brisaren.chaoka.entity.OverdueAndIdcardResponse;

/**
 * Data layer for the "my" screen. Each request reports through the listener via its own success
 * and failed pair.
 */
public interface MyFragmentInteractor {
    void overdueAndIdcard(OnInitFinishedListener listener);//逾期和身份证信息
    void getDepositBalanceInfo(OnInitFinishedListener listener);//存管信息
    interface OnInitFinishedListener {
        void onSuccess(OverdueAndIdcardResponse response);
        void onFailed();
        void onBalanceInfoSucc(GetDepositBalanceInfo response);
        void onBalanceInfoFailed();
    }
}
