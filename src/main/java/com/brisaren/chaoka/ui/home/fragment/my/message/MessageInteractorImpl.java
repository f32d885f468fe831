/*
 * Loads the message list through DataManager with RxJava. The network call runs on the io
 * scheduler, and results are delivered on the Android main thread. Each subscription is added to
 * one CompositeSubscription owned by this instance. onError is mapped to listener.onFailed and
 * onNext to listener.onSuccess.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.MessageListResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MessageInteractorImpl implements MessageInteractor {

    /**
     * The application context is used, so the manager does not hold a reference to any activity.
     */
    private DataManager manager = new DataManager(MyApplication.mContext);

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void getMessageList(OnGetMessageFinishedListener listener) {

        // observeOn(mainThread) lets listener callbacks touch views directly.
        mCompositeSubscription.add(
                manager
                        .getMessageList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<MessageListResponse>() {
                            @Override
                            public void onError(Throwable t) {
                                // BaseSubscriber's own error handling runs first; only then is the
                                // listener told.
                                super.onError(t);
                                listener.onFailed();

                            }

                            @Override
                            public void onNext(MessageListResponse messageListResponse) {
                                super.onNext(messageListResponse);
                                // The response is passed on unchanged, and it may hold null or
                                // empty data; MessageActivity.setData handles both.
                                listener.onSuccess(messageListResponse);
                            }
                        })
        );
    }
}
