/*
 * Contract for fetching the limit status, which reports to a listener either a success with the
 * response or a failure without detail.
 */
package com.brisaren.chaoka.ui.credit;

import com.brisaren.chaoka.entity.LimitStatusResponse;

public interface CalculateInteractor {
    interface OnCalculateFinishedListener {
        void onCalculateSuccessed(LimitStatusResponse limitStatusResponse);
        void onCalculateFailed();
    }

    void limitActStatus(CalculateInteractor.OnCalculateFinishedListener listener);
}
