/*
 * Lists the screen actions the presenter drives: progress, messages, leaving after login, the
 * image code and the SMS countdown.
 */
package com.brisaren.chaoka.ui.account;

public interface LoginView {

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void navigateToHome();

    void showImgCode();

    void startCountDown();

    void countDownCancel();

}
