/*
 * Presenter contract: start loading the message list, and release the view when the screen is
 * destroyed.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

public interface MessagePresenter {

    void getMessageList();

    void onDestroy();
}
