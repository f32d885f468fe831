/*
 * Callbacks the presenter drives: progress on and off, a message, and the loaded order list.
 */
package com.brisaren.chaoka.ui.record.borrow;

import com.brisaren.chaoka.entity.OrderListResponse;

public interface BorrowView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void setData(OrderListResponse response);
}
