/*
 * Performs the loan screen's three network calls through DataManager's RxJava observables,
 * subscribing on the IO scheduler and observing on the Android main thread. Each subscription
 * joins one CompositeSubscription, and each result goes to a matching pair of listener methods:
 * onNext forwards the response, and onError, after BaseSubscriber's own handling, reports a
 * failure without the Throwable.
 */
package com.brisaren.chaoka.ui.fetch;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.FetchMoneyRequest;
import com.brisaren.chaoka.entity.FetchMoneyResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;
import com.brisaren.chaoka.entity.LimitStatusResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FetchMoneyInteractorImpl implements FetchMoneyInteractor {
    private DataManager manager = new DataManager(MyApplication.mContext);
    /**
     * Holds every subscription started here, so all three kinds of request can be unsubscribed
     * together.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void getQuotaInfo(OnFinishedListener listener) {
        // Observing on the main thread lets the listener touch views directly in its callbacks.
        mCompositeSubscription.add(manager.limitActStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LimitStatusResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failure signal reaches the listener; the Throwable stays with the
                        // base handler.
                        listener.onFailed();
                    }

                    @Override
                    public void onNext(LimitStatusResponse limitStatusResponse) {
                        // super.onNext runs first, so the base subscriber sees every response
                        // before the listener acts on it.
                        super.onNext(limitStatusResponse);
                        listener.onSuccessed(limitStatusResponse);
                    }
                })
        );
    }

    @Override
    public void commit(FetchMoneyRequest fetchMoneyRequest, OnFinishedListener listener) {
        mCompositeSubscription.add(manager.fetchMoney(fetchMoneyRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FetchMoneyResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same pattern as the quota call, reported through the commit pair of
                        // listener methods.
                        listener.onCommitFailed();
                    }

                    @Override
                    public void onNext(FetchMoneyResponse fetchMoneyResponse) {
                        super.onNext(fetchMoneyResponse);
                        listener.onCommitSuccessed(fetchMoneyResponse);
                    }
                })
        );
    }

    @Override
    public void isOpenAcount(IsOpenAcountRequest request, OnFinishedListener listener) {
        mCompositeSubscription.add(manager.isOpenAcount(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IsOpenAcountResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onIsOpenAcountFailed();
                    }

                    @Override
                    public void onNext(IsOpenAcountResponse response) {
                        super.onNext(response);
                        // The whole response object is handed on; any check of its data is left to
                        // the listener.
                        listener.onIsOpenAcountSucc(response);
                    }
                })
        );
    }

}
