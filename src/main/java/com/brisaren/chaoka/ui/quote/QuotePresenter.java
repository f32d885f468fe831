/*
 * Presenter contract: calculate starts fetching the limit status, and onDestroy detaches the view.
 */
package com.brisaren.chaoka.ui.quote;

public interface QuotePresenter {
    void calculate();
    void onDestroy();
}
