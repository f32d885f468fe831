/*
 * Runs the withdraw screen's network calls through DataManager. Each method subscribes to the
 * observable DataManager returns, does the work on an io thread, delivers on the main thread and
 * passes the result to the matching success or failure method of the listener. All subscriptions
 * are collected in one CompositeSubscription field. behavior has no listener, so its response and
 * errors stop at BaseSubscriber.
 */
package com.brisaren.chaoka.ui.home.fragment.my.withdraw;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.GetWithdrawInfo;
import com.brisaren.chaoka.entity.GoWithdrawRequest;
import com.brisaren.chaoka.entity.GoWithdrawResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WithdrawInteractorImpl implements WithdrawInteractor {

    /**
     * Built from the static context on MyApplication, not from any activity.
     */
    private DataManager manager = new DataManager(MyApplication.mContext);
    /**
     * Every subscription made by this object is added here.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void getWithdrawInfo(final OnFinishedListener onFinishedListener) {
        mCompositeSubscription.add(
                manager.getWithdrawInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<GetWithdrawInfo>() {
                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first so BaseSubscriber's own handling
                                // happens before the listener; the listener only hears that the
                                // call failed.
                                super.onError(e);
                                onFinishedListener.onGetWithdrawInfoFailed();
                            }

                            @Override
                            public void onNext(GetWithdrawInfo getWithdrawInfo) {
                                // Each emitted value is handed to the listener after
                                // BaseSubscriber's own onNext.
                                super.onNext(getWithdrawInfo);
                                onFinishedListener.onGetWithdrawInfoSucc(getWithdrawInfo);
                            }
                        })
        );
    }

    /**
     * The request object is passed to DataManager as given; the caller fills in its contents.
     */
    @Override
    public void goWithdraw(final GoWithdrawRequest goWithdrawRequest, final OnFinishedListener onFinishedListener) {
        mCompositeSubscription.add(
                manager.goWithdraw(goWithdrawRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<GoWithdrawResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Failure reaches the presenter as a plain signal; the error
                                // itself goes no further than BaseSubscriber.
                                onFinishedListener.onGoWithdrawFailed();
                            }

                            @Override
                            public void onNext(GoWithdrawResponse goWithdrawResponse) {
                                super.onNext(goWithdrawResponse);
                                onFinishedListener.onGoWithdrawSucc(goWithdrawResponse);
                            }
                        })
        );
    }

    /**
     * Takes no request; the listener later receives the status string inside FaceAuthResponse.
     */
    @Override
    public void getFaceAuthStatus(final OnFinishedListener onFinishedListener) {
        mCompositeSubscription.add(
                manager.getFaceAuthStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<FaceAuthResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onFinishedListener.onGetFaceAuthStatusFailed();
                            }

                            @Override
                            public void onNext(FaceAuthResponse faceAuthResponse) {
                                super.onNext(faceAuthResponse);
                                onFinishedListener.onGetFaceAuthStatusSucc(faceAuthResponse);
                            }
                        })
        );
    }

    /**
     * Same pipeline as getFaceAuthStatus, but the response goes to onFaceAuthSucc, and the
     * activity later uses its data string as a page URL.
     */
    @Override
    public void faceAuth(final FaceAuthRequest faceAuthRequest, final OnFinishedListener onFinishedListener) {
        mCompositeSubscription.add(
                manager.faceAuth(faceAuthRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<FaceAuthResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onFinishedListener.onFaceAuthFailed();
                            }

                            @Override
                            public void onNext(FaceAuthResponse faceAuthResponse) {
                                super.onNext(faceAuthResponse);
                                onFinishedListener.onFaceAuthSucc(faceAuthResponse);
                            }
                        })
        );
    }

    /**
     * Fire-and-forget event report: both overrides only call super, so the caller never learns
     * whether it arrived.
     */
    @Override
    public void behavior(String behavior) {
        mCompositeSubscription.add(
                manager.behavior(behavior)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                super.onNext(baseResponse);
                            }
                        })
        );
    }
}
