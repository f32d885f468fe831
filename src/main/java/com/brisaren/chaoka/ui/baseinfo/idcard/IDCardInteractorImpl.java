/*
 * Runs the ID-card upload off the main thread and reports the result to a listener on the main
 * thread. Each uploadFile call subscribes to DataManager's upload stream on the IO scheduler,
 * observes it on the Android main thread, and adds the subscription to one shared
 * CompositeSubscription. onDestroy clears that set, so uploads still pending stop calling back.
 */
package com.brisaren.chaoka.ui.baseinfo.idcard;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IDCardInteractorImpl implements IDCardInteractor {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    public IDCardInteractorImpl() {
        this.manager = new DataManager(MyApplication.mContext);
        this.mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void uploadFile(IDCardRequest idCardRequest, OnUploadFinishedListener listener) {
        mCompositeSubscription.add(manager.uploadFile(idCardRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onUploadFailed();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        listener.onUploadSuccessed(baseResponse);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes and removes every pending upload but leaves the composite usable,
        // so later uploadFile calls still work.
        mCompositeSubscription.clear();
    }
}
