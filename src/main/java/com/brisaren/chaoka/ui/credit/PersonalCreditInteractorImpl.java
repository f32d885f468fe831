/*
 * Fetches the limit status through DataManager on the IO scheduler and reports to the listener on
 * the Android main thread. Each request's subscription goes into a CompositeSubscription, which
 * onDestroy clears. A request still running when the screen is destroyed is therefore unsubscribed
 * and delivers nothing.
 */
package com.brisaren.chaoka.ui.credit;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.LimitStatusResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PersonalCreditInteractorImpl implements PersonalCreditInteractor {
    private DataManager manager = new DataManager(MyApplication.mContext);

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void limitActStatus(final OnCalculateFinishedListener listener) {
        // Each call starts a separate request, and all of them are tracked together in the
        // composite.
        mCompositeSubscription.add(manager.limitActStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LimitStatusResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber's own handling runs before the listener is told of the
                        // outcome.
                        super.onError(e);
                        listener.onCalculateFailed();
                    }

                    @Override
                    public void onNext(LimitStatusResponse limitStatusResponse) {
                        super.onNext(limitStatusResponse);
                        listener.onCalculateSuccessed(limitStatusResponse);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes everything added so far but keeps the composite usable, so a later
        // limitActStatus call still works; unsubscribe() would instead reject new additions.
        mCompositeSubscription.clear();
    }
}
