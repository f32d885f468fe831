/*
 * Operations the presenter calls on the screen: showing and hiding progress, showing a message,
 * and binding the fetched limit status.
 */
package com.brisaren.chaoka.ui.quote;

import com.brisaren.chaoka.entity.LimitStatusResponse;

public interface QuoteView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void setData(LimitStatusResponse limitStatusResponse);

}
