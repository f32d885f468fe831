/*
 * Fetches the message list and reports the result to a listener, through onSuccess with the
 * response or onFailed.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

import com.brisaren.chaoka.entity.MessageListResponse;

public interface MessageInteractor {
    interface OnGetMessageFinishedListener {

        void onSuccess(MessageListResponse response);

        void onFailed();
    }

    void getMessageList(OnGetMessageFinishedListener listener);
}
