/*
 * Sends the upload request through DataManager on an I/O thread and delivers the result to the
 * listener on the main thread: onNext reports success and onError reports failure. Every
 * subscription goes into one CompositeSubscription, so onDestroy can unsubscribe all pending
 * uploads at once. After clear, the composite can still accept later uploads.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EducationImgUploadInteractorImpl implements EducationImgUploadInteractor {

    private DataManager manager = new DataManager(MyApplication.mContext);
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void uploadFile(IDCardRequest request, OnUploadFinishedListener listener) {
        // The super calls let BaseSubscriber do its own handling before the listener is told.
        mCompositeSubscription.add(
                manager.uploadFile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>() {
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
                })
        );
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
