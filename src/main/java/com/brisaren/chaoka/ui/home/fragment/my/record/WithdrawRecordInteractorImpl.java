/*
 * Requests withdrawal records through DataManager with RxJava. The request runs on io, and results
 * come back on the main thread. Each subscription is held in a CompositeSubscription so that
 * onDestroy can cancel them. Errors become listener.onFailed and results become
 * listener.onSuccess.
 */
package com.brisaren.chaoka.ui.home.fragment.my.record;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.WithdrawRecordInfoResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WithdrawRecordInteractorImpl implements WithdrawRecordInteractor {

    private DataManager manager = new DataManager(MyApplication.mContext);

    /**
     * This holds every subscription started by this instance until onDestroy clears them.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void getWithdrawRecordInfo(OnFinishedListener listener) {

        // Switching with observeOn(mainThread) lets the presenter and view update UI directly in
        // the callbacks.
        mCompositeSubscription.add(
                manager
                        .getWithdrawRecordInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<WithdrawRecordInfoResponse>() {
                            @Override
                            public void onError(Throwable t) {
                                // The base subscriber's error handling runs before the listener is
                                // told of the failure.
                                super.onError(t);
                                listener.onFailed();
                            }

                            @Override
                            public void onNext(WithdrawRecordInfoResponse withdrawRecordInfoResponse) {
                                super.onNext(withdrawRecordInfoResponse);
                                // The response is forwarded as-is; the view's callback checks it
                                // for null data.
                                listener.onSuccess(withdrawRecordInfoResponse);
                            }
                        })
        );
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes every held subscription, so no callback reaches the listener
        // afterward, and the composite stays usable for later adds.
        mCompositeSubscription.clear();
    }
}
