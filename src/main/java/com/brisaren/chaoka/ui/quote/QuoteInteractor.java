/*
 * Contract for fetching the limit status asynchronously. The result comes back through the nested
 * listener: success carries the response, and failure carries no details.
 */
package com.brisaren.chaoka.ui.quote;

import com.brisaren.chaoka.entity.LimitStatusResponse;

public interface QuoteInteractor {
    interface OnCalculateFinishedListener {
        void onCalculateSuccessed(LimitStatusResponse response);
        void onCalculateFailed();
    }
    void  limitActStatus(OnCalculateFinishedListener listener);
}
