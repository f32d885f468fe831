/*
 * Runs the four network calls of the hand-photo screen through DataManager and reports each
 * outcome to the given listener. Every call subscribes on the io scheduler and observes on the
 * Android main thread, so listener methods run on the main thread. Each subscription is added to
 * mCompositeSubscription, and onDestroy clears it, unsubscribing whatever is still running so that
 * no listener is called afterwards.
 */
package com.brisaren.chaoka.ui.baseinfo.hand;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.RealNameRequest;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HandImgInteractorImpl implements HandImgInteractor {

    /**
     * Built with MyApplication.mContext rather than with an activity.
     */
    private DataManager manager = new DataManager(MyApplication.mContext);
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void uploadFile(IDCardRequest request, OnUploadFinishedListener listener) {
        mCompositeSubscription.add(manager.uploadFile(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then the failure callback, which passes on no error
                // details.
                super.onError(e);
                listener.onUploadFailed();
            }

            @Override
            public void onNext(BaseResponse response) {
                // super.onNext runs before the listener is told about the response.
                super.onNext(response);
                listener.onUploadSuccessed(response);
            }
        }));
    }

    @Override
    public void onQueryIDCard(OnUploadFinishedListener listener) {
        mCompositeSubscription.add(manager.queryIDCard()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<IDCardResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onQueryIDCardFailed();
            }

            @Override
            public void onNext(IDCardResponse response) {
                super.onNext(response);
                listener.onQueryIDCardSuccessed(response);
            }
        }));
    }

    @Override
    public void resetRealName(RealNameRequest request, OnUploadFinishedListener listener) {
        mCompositeSubscription.add(manager.resetRealName(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onResetRealNameFailed();
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                listener.onResetRealNameSuccessed(response);
            }
        }));
    }

    @Override
    public void resetCardId(OnUploadFinishedListener listener) {
        mCompositeSubscription.add(manager.resetCardId()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onResetCardIdFailed();
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                listener.onResetCardIdSucc(response);
            }
        }));
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes the members but, unlike unsubscribe(), leaves the composite open,
        // so calls made later still run.
        mCompositeSubscription.clear();
    }
}
