/*
 * Runs the four screen requests through DataManager, each subscribed on the IO scheduler with
 * results delivered on the main thread. Each result or error is forwarded to the given listener.
 * Every subscription goes into one CompositeSubscription, so onDestroy can cancel them together.
 */
package com.brisaren.chaoka.ui.baseinfo.information;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InformationAuthenticationInteractorImpl implements InformationAuthenticationInteractor{
    /**
     * Built with the application context rather than the activity, so it does not keep a destroyed
     * screen alive.
     */
    private DataManager manager = new DataManager(MyApplication.mContext);
    /**
     * Collects every running request so they can be cancelled together.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    @Override
    public void getVerifyInfoList(final OnFinishedListener listener) {
        mCompositeSubscription.add(
                manager.getVerifyInfoList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<VerifyInfoListResponse>() {
                            // BaseSubscriber's own error handling runs first; the listener is then
                            // told, so the presenter can hide the progress indicator.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                listener.onGetVerifyInfoListFailed();
                            }

                            @Override
                            public void onNext(VerifyInfoListResponse response) {
                                super.onNext(response);
                                listener.onGetVerifyInfoListSucc(response);
                            }
                        })
        );
    }

    @Override
    public void getIdName(final OnFinishedListener listener) {
        mCompositeSubscription.add(
                manager.queryIDCard()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<IDCardResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                listener.onGetIdNameFailed();
                            }

                            @Override
                            public void onNext(IDCardResponse response) {
                                super.onNext(response);
                                listener.onGetIdNameSuccessed(response);
                            }
                        })
        );
    }

    @Override
    public void behavior(String behaviorType) {
        mCompositeSubscription.add(
                manager.behavior(behaviorType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                            }
                        })
        );
    }

    @Override
    public void creditCardSwitch(final OnFinishedListener listener) {
        mCompositeSubscription.add(
                manager.creditCardSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CreditCardResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onCreditCardFailed();
                    }

                    @Override
                    public void onNext(CreditCardResponse response) {
                        super.onNext(response);
                        listener.onCreditCardSucc(response);
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every pending request but keeps the container usable, so later calls
        // on this instance can still add requests.
        mCompositeSubscription.clear();
    }
}
