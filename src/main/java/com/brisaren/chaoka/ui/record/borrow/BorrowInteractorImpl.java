/*
 * Fetches the order list with RxJava: the request runs on the IO scheduler, and its result is
 * delivered on the Android main thread to the listener passed to getData. Each call adds its
 * subscription to a composite held by this instance.
 */
package com.brisaren.chaoka.ui.record.borrow;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.OrderListResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BorrowInteractorImpl implements BorrowInteractor {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public BorrowInteractorImpl() {
        // The DataManager is built from the application context, so this interactor keeps no
        // reference to an activity.
        this.manager=new DataManager(MyApplication.mContext);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void getData(onFinishedListener listener) {
        // Each getData call starts a new request; nothing merges calls that overlap.
        mCompositeSubscription.add(manager.getOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderListResponse>(){
                    @Override
                    public void onError(Throwable t) {
                        // BaseSubscriber's own error handling runs first; the listener is then
                        // told of the failure without the exception.
                        super.onError(t);
                        listener.onFailed();
                    }

                    @Override
                    public void onNext(OrderListResponse orderListResponse) {
                        super.onNext(orderListResponse);
                        listener.onSuccessed(orderListResponse);
                    }
                }));
    }
}
