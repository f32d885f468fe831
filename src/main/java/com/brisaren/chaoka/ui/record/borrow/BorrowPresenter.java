/*
 * Presenter contract: getOrderList starts a load, and onDestroy detaches the view.
 */
package com.brisaren.chaoka.ui.record.borrow;

public interface BorrowPresenter {
    void onDestroy();

    void getOrderList();
}
