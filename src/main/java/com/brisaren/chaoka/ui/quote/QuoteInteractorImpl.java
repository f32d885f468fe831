/*
 * Fetches the limit status through DataManager, subscribing on the I/O scheduler and delivering
 * results on the main thread, then reports the outcome to the given listener. Each subscription is
 * added to a composite held by this instance.
 */
package com.brisaren.chaoka.ui.quote;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.LimitStatusResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QuoteInteractorImpl implements QuoteInteractor {
    private DataManager manager = new DataManager(MyApplication.mContext);
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void limitActStatus(final OnCalculateFinishedListener listener) {
        // The request runs on the I/O scheduler while the callbacks run on the main thread, so
        // listeners can update views directly.
        mCompositeSubscription.add(manager.limitActStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LimitStatusResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber handles the error itself first; only then is the listener
                        // told that the request failed.
                        super.onError(e);
                        listener.onCalculateFailed();
                    }

                    @Override
                    public void onNext(LimitStatusResponse limitStatusResponse) {
                        super.onNext(limitStatusResponse);
                        // The listener is called once for every response the observable emits.
                        listener.onCalculateSuccessed(limitStatusResponse);
                    }
                }));
    }
}
