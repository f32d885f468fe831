/*
 * Runs the home screen's data calls for the presenter. Each method takes an observable from
 * DataManager, subscribes it on the RxJava io scheduler, delivers results on the Android main
 * thread, and adds the subscription to one shared CompositeSubscription. Every call is wrapped in
 * a BaseSubscriber subclass: its onNext passes the response to a matching success callback on the
 * OnFinishedListener, and its onError passes control to a matching failure callback, in both cases
 * after BaseSubscriber's own handling runs through super. The behavior call differs in that it
 * takes no listener, so its outcome reaches no caller.
 */
package com.brisaren.chaoka.ui.home.fragment.home;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.DiversionResponse;
import com.brisaren.chaoka.entity.GetSuperTokenRequest;
import com.brisaren.chaoka.entity.HomeInitResponse;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeFragmentInteractorImpl implements HomeFragmentInteractor {
    /**
     * Built during field initialisation from MyApplication.mContext, so that static must be set
     * before any interactor is created. One DataManager serves every call made by this instance.
     */
    private DataManager manager=new DataManager(MyApplication.mContext);
    /**
     * Holds every subscription this instance starts, one added per call, so they can be
     * unsubscribed together through the composite.
     */
    private CompositeSubscription mCompositeSubscription;
    public HomeFragmentInteractorImpl() {
        this.mCompositeSubscription = new CompositeSubscription();
    }
    @Override
    public void homeInit(final OnFinishedListener listener) {
        // subscribeOn moves the DataManager work onto the io scheduler, and observeOn hands onNext
        // and onError back to the main thread, so listeners may touch views directly. The same
        // chain is repeated in each method below, so any change to threading must be made in all
        // of them.
        mCompositeSubscription.add(manager.homeInit().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HomeInitResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        // super runs first so BaseSubscriber's shared error handling happens
                        // before the listener is told. onFailed carries no cause, so callers
                        // cannot tell one kind of error from another.
                        super.onError(e);
                        listener.onFailed();
                    }

                    @Override
                    public void onNext(HomeInitResponse homeInitResponse) {
                        // Success is reported per emitted item, so an observable that emitted more
                        // than once would call the listener each time.
                        super.onNext(homeInitResponse);
                        listener.onSuccess(homeInitResponse);
                    }
                }));
    }

    @Override
    public void getVerifyInfoList(final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.getVerifyInfoList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VerifyInfoListResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onGetVerifyInfoListFailed();
                    }

                    @Override
                    public void onNext(VerifyInfoListResponse verifyInfoListResponse) {
                        super.onNext(verifyInfoListResponse);
                        listener.onGetVerifyInfoListSucc(verifyInfoListResponse);
                    }
                }));
    }

    /**
     * Reports through onClearAuthInfoSucc or onClearAuthInfoFailed. The presenter decides what the
     * returned BaseResponse means.
     */
    @Override
    public void clearAuthInfo(final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.clearAuthInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onClearAuthInfoFailed();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        listener.onClearAuthInfoSucc(baseResponse);
                    }
                }));
    }

    @Override
    public void resetUserStatus(final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.resetUserStatus().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onResetUserStatusFailed();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        listener.onResetUserStatusSucc(baseResponse);
                    }
                }));
    }

    @Override
    public void creditCardSwitch(final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.creditCardSwitch().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CreditCardResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onCreditCardFailed();
                    }

                    @Override
                    public void onNext(CreditCardResponse creditCardResponse) {
                        super.onNext(creditCardResponse);
                        listener.onCreditCardSucc(creditCardResponse);
                    }
                }));
    }

    @Override
    public void getAdvertisingPosition(final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.getAdvertisingPosition().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<DiversionResponse>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.getAdvertisingPositionFailed();
            }

            @Override
            public void onNext(DiversionResponse diversionResponse) {
                super.onNext(diversionResponse);
                listener.getAdvertisingPositionSucc(diversionResponse);
            }
        }));
    }

    @Override
    public void updateAdvertisingPosition(final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.updateAdvertisingPosition().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseResponse>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.updateAdvertisingPositionFailed();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                listener.updateAdvertisingPositionSucc(baseResponse);
            }
        }));
    }

    /**
     * The type string goes straight to DataManager.behavior. Both overrides only defer to
     * BaseSubscriber, so errors and replies stay inside that base class.
     */
    @Override
    public void behavior(String type) {
        mCompositeSubscription.add(manager.behavior(type).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseResponse>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
            }
        }));
    }

    /**
     * The url and request pass unchanged to DataManager.getSuperToken. The reply is typed as
     * LoginResponse and reaches getSuperTokenSuccess, while any error reaches getSuperTokenFailed
     * with no detail.
     */
    @Override
    public void getSuperToken(String url, GetSuperTokenRequest request, final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.getSuperToken(url,request).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<LoginResponse>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.getSuperTokenFailed();
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                super.onNext(loginResponse);
                listener.getSuperTokenSuccess(loginResponse);
            }
        }));
    }
}
