package com.brisaren.chaoka.ui.credit;

import com.brisaren.chaoka.entity.LimitStatusResponse;

/**
 * Fetches the limit status asynchronously and reports the outcome to the listener.
 */
public interface PersonalCreditInteractor {
    interface OnCalculateFinishedListener {
        void onCalculateSuccessed(LimitStatusResponse limitStatusResponse);
        void onCalculateFailed();
    }

    void limitActStatus(OnCalculateFinishedListener listener);

    /**
     * Cancels the requests still running; called when the screen is destroyed.
     */
    void onDestroy();
}
