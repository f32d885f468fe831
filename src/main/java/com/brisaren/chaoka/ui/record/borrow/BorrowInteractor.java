/*
 * Contract for fetching the order list asynchronously, reporting either the response or a bare
 * failure to a listener.
 */
package com.brisaren.chaoka.ui.record.borrow;

import com.brisaren.chaoka.entity.OrderListResponse;

public interface BorrowInteractor {
    interface onFinishedListener{
        void onSuccessed(OrderListResponse response);
        void onFailed();
    }
    void getData(onFinishedListener listener);

}
