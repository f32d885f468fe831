/*
 * Fetches the personal information through DataManager on an I/O thread and reports the outcome to
 * a listener on the Android main thread, keeping each request's subscription so onDestroy can
 * cancel it.
 */
package com.brisaren.chaoka.ui.home.fragment.my.set.info;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.PersonInfoResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PersonInfoDisplayInteractorImpl implements PersonInfoDisplayInteractor{

    private DataManager manager = new DataManager(MyApplication.mContext);
    private CompositeSubscription mCompositeSubscription=new CompositeSubscription();
    @Override
    public void getPersonInfo(final OnGetPersonInfoFinishedListener listener) {
        // Adding the subscription to the composite is what lets onDestroy cancel this request;
        // observeOn delivers both callbacks on the main thread, where the presenter updates views.
        mCompositeSubscription.add(manager.getPersonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PersonInfoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFailed();
                    }

                    @Override
                    public void onNext(PersonInfoResponse personInfoResponse) {
                        super.onNext(personInfoResponse);
                        listener.onSuccessed(personInfoResponse);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every pending request but, unlike unsubscribe, leaves the composite
        // open, so later getPersonInfo calls can still add requests.
        mCompositeSubscription.clear();
    }
}
