/*
 * Sends the supplementary-info save request through DataManager, doing the work on an I/O thread
 * and delivering the result on the Android main thread to the given listener. Each subscription is
 * added to one CompositeSubscription owned by this instance. The DataManager is built from the
 * application context.
 */
package com.brisaren.chaoka.ui.baseinfo.extra;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.SaveSupplementInfoRequest;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ExtraInfoInteractorImpl implements ExtraInfoInteractor {
    private DataManager manager;

    private CompositeSubscription mCompositeSubscription;

    public ExtraInfoInteractorImpl() {
        manager = new DataManager(MyApplication.mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void saveSupplementInfo(SaveSupplementInfoRequest request, OnSaveInformationFinishedListener listener) {

        // The subscription is added to the composite so it is tracked with any others this
        // instance starts.
        mCompositeSubscription.add(manager
                .saveSupplementInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super runs first, so BaseSubscriber's own error handling happens before
                        // the listener learns of the failure.
                        listener.onSaveFailed();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // Each emitted response is passed on as a success, after BaseSubscriber's
                        // own onNext.
                        listener.onSaveSuccessed(response);
                    }
                })
        );
    }
}
