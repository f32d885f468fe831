/*
 * Presenter contract: request the withdrawal records, and tear down when the screen ends.
 */
package com.brisaren.chaoka.ui.home.fragment.my.record;

public interface WithDrawRecordPresenter {

    void getWithdrawRecordInfo();

    void onDestroy();
}
