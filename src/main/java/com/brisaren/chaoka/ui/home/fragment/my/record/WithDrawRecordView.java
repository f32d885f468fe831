/*
 * Callbacks through which the withdrawal record presenter updates the screen: progress, a toast
 * text, and the loaded records.
 */
package com.brisaren.chaoka.ui.home.fragment.my.record;

import com.brisaren.chaoka.entity.WithdrawRecordInfoResponse;

public interface WithDrawRecordView {

    void showProgress();

    void hideProgress();

    void showMessage(String msg);

    void getWithdrawRecordInfoCallback(WithdrawRecordInfoResponse response);
}
