/*
 * Runs the two bank requests through DataManager. Each one subscribes on the RxJava io scheduler
 * and delivers on the Android main thread, so listener methods can touch views directly. Every
 * subscription goes into one CompositeSubscription, which lets onDestroy cancel all the requests
 * still in flight at once. Each subscriber sends onNext to the success method and onError to the
 * failure method of the listener it was given.
 */
package com.brisaren.chaoka.ui.bank.display;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BankCardListResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BankCardDisplayInteractorImpl implements BankCardDisplayInteractor {
    /**
     * DataManager is built from the application context, not an activity context, so it does not
     * hold the screen.
     */
    private DataManager manager = new DataManager(MyApplication.mContext);
    /**
     * This keeps every request this interactor starts until onDestroy clears them.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    public BankCardDisplayInteractorImpl() {
    }

    @Override
    public void getBankList(OnFinishedListener listFinishedListener) {
        mCompositeSubscription.add(manager.getBankList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BankCardListResponse>() {
                    // The superclass handler runs first, and then the listener is told about the
                    // failure, so the presenter can hide its progress indicator.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listFinishedListener.onQueryListFailed();
                    }

                    @Override
                    public void onNext(BankCardListResponse bankCardListResponse) {
                        super.onNext(bankCardListResponse);
                        listFinishedListener.onQueryListSuccessed(bankCardListResponse);
                    }
                }));
    }

    @Override
    public void isOpenAcount(IsOpenAcountRequest request, OnFinishedListener listener) {
        mCompositeSubscription.add(manager.isOpenAcount(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IsOpenAcountResponse>() {
                    // In the same way, an error in the open-account check becomes
                    // onIsOpenAcountFailed, and then no bank list is requested.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onIsOpenAcountFailed();
                    }

                    @Override
                    public void onNext(IsOpenAcountResponse response) {
                        super.onNext(response);
                        listener.onIsOpenAcountSucc(response);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // In RxJava 1, clear unsubscribes everything added so far and still accepts new
        // subscriptions. unsubscribe would make any later add unsubscribe right away.
        mCompositeSubscription.clear();
    }
}
