/*
 * Actions the "my" screen asks for: the initial load, a balance fetch, and detaching the view.
 */
package com.brisaren.chaoka.ui.home.fragment.my;

public interface MyFragmentPresenter {
    void init();
    void getDepositBalanceInfo();
    void onDestroy();
}
