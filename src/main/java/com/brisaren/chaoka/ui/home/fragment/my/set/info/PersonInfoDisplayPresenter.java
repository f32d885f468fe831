/*
 * Contract for starting the personal information load and cancelling it.
 */
package com.brisaren.chaoka.ui.home.fragment.my.set.info;

public interface PersonInfoDisplayPresenter {
    void getPersonInfo();
    void onDestroy();
}
