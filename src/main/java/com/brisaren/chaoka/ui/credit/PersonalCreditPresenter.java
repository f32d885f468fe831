/*
 * Presenter for the credit screen: calculate starts the fetch, and onDestroy stops it and detaches
 * the view.
 */
package com.brisaren.chaoka.ui.credit;

public interface PersonalCreditPresenter {
    void onDestroy();

    void calculate();
}
