/*
 * Callbacks through which the message presenter drives the screen: progress on and off, a toast
 * text, and the loaded list.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

import com.brisaren.chaoka.entity.MessageListResponse;

public interface MessageView {
    void showProgress();

    void hideProgress();

    void showMessage(String msg);

    void setData(MessageListResponse response);
}
