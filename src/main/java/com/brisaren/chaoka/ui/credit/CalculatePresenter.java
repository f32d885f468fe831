/*
 * Presenter for the calculate screen: calculate starts the fetch, and onDestroy detaches the view.
 */
package com.brisaren.chaoka.ui.credit;

public interface CalculatePresenter {
        void onDestroy();

        void calculate();
}
