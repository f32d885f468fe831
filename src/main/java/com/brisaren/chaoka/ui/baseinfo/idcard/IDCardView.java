/*
 * Screen operations the ID-card presenter drives: progress, messages and navigation onward.
 */
package com.brisaren.chaoka.ui.baseinfo.idcard;

public interface IDCardView {

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void goNext();

}
