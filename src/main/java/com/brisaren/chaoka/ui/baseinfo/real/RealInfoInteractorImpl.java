/*
 * Each call subscribes to a DataManager request on the io scheduler and adds the subscription to
 * one CompositeSubscription. The real-name submit passes every answer to the listener without
 * checking its code, and passes any error to the failed callback. The behavior call reports
 * nothing back to its caller.
 */
package com.brisaren.chaoka.ui.baseinfo.real;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.RealInfoRequest;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends the real-name auth and the behavior record; results come back on the main thread.
 */
public class RealInfoInteractorImpl implements RealInfoInteractor {
    /**
     * Created once here and shared by both requests.
     */
    private DataManager manager;
    /**
     * Holds both kinds of subscription so they can be dropped together.
     */
    private CompositeSubscription mCompositeSubscription;

    public RealInfoInteractorImpl() {
        manager = new DataManager(MyApplication.mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void submitRealNameAuth(RealInfoRequest realInfoRequest, final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.submitRealNameAuth(realInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onSubmitRealNameAuthFailed();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // The success callback gets the response as it is, whatever code it
                        // carries; the listener must check it.
                        listener.onSubmitRealNameAuthSucc(response);
                    }
                }));
    }

    @Override
    public void behavior(String behavior) {
        // The behavior string is sent unchanged, and no listener is involved.
        mCompositeSubscription.add(manager.behavior(behavior)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Only the base error handling runs, so the caller never learns of a
                        // failure.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The answer is passed to the base class only and is otherwise ignored.
                        super.onNext(response);
                    }
                }));
    }
}
