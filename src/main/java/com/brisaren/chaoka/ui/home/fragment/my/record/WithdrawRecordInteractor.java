package com.brisaren.chaoka.ui.home.fragment.my.record;

import com.brisaren.chaoka.entity.WithdrawRecordInfoResponse;

public interface WithdrawRecordInteractor {

    interface OnFinishedListener {

        void onSuccess(WithdrawRecordInfoResponse response);

        void onFailed();
    }

    void getWithdrawRecordInfo(OnFinishedListener listener);

    /**
     * Cancels the requests still running; called when the screen is destroyed.
     */
    void onDestroy();
}
