/*
 * Screen operations the presenter calls: toggle the loading indicator, show messages, fill data.
 */
package com.brisaren.chaoka.ui.home.fragment.my.set.info;

import com.brisaren.chaoka.entity.PersonInfoResponse;

public interface PersonInfoDisplayView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void setUI(PersonInfoResponse personInfoResponse);
}
