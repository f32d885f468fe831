/*
 * Mediates between MessageView and MessageInteractor. It shows progress, asks the interactor, and
 * receives the result itself as the listener. The view field is the shared state: onDestroy nulls
 * it, and every callback checks it first.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

import com.brisaren.chaoka.entity.MessageListResponse;

public class MessagePresenterImpl implements MessagePresenter, MessageInteractor.OnGetMessageFinishedListener {

    private MessageInteractor interactor;

    private MessageView view;

    public MessagePresenterImpl(MessageInteractor interactor, MessageView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void getMessageList() {
        // The view may already be null if onDestroy ran; in that case the request is still sent.
        if (view != null) {
            view.showProgress();
        }
        // Passing this makes onSuccess and onFailed below the receivers of the result.
        interactor.getMessageList(this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(MessageListResponse response) {
        // A response after onDestroy is ignored, so no view is touched.
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.setData(response);
    }

    @Override
    public void onFailed() {
        if (view == null) {
            return;
        }
        // On failure only the progress is hidden; no data or message is shown.
        view.hideProgress();
    }
}
