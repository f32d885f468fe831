/*
 * Loads the data for the "my" screen by running two DataManager requests on the io scheduler and
 * delivering each result on the Android main thread to an OnInitFinishedListener. Both methods add
 * their subscription to one shared CompositeSubscription. On failure, BaseSubscriber's own error
 * handling runs first and then the listener's failure callback. Each request has its own pair of
 * callbacks on the listener, so their results never reach each other's handlers.
 */
package com.brisaren.chaoka.ui.home.fragment.my;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.GetDepositBalanceInfo;
import com.brisaren.chaoka.entity.OverdueAndIdcardResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyFragmentInteractorImpl implements MyFragmentInteractor {

    /**
     * MyApplication.mContext is read once, when the interactor is constructed, so it must already
     * be set by then.
     */
    private DataManager manager = new DataManager(MyApplication.mContext);
    /**
     * Collects the subscription from every call to either method; it is shared by both requests.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void overdueAndIdcard(final OnInitFinishedListener listener) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets listener callbacks touch views directly.
        mCompositeSubscription.add(manager.overdueAndIdcard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OverdueAndIdcardResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The super call comes first so BaseSubscriber's handling runs before the
                        // listener reacts.
                        super.onError(e);
                        listener.onFailed();
                    }

                    @Override
                    public void onNext(OverdueAndIdcardResponse t) {
                        super.onNext(t);
                        listener.onSuccess(t);
                    }
                })
        );
    }

    @Override
    public void getDepositBalanceInfo(final OnInitFinishedListener listener) {
        // Same pipeline as overdueAndIdcard, but it reports to the balance callbacks, so a failure
        // here never reaches onFailed.
        mCompositeSubscription.add(manager.getDepositBalanceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GetDepositBalanceInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onBalanceInfoFailed();
                    }

                    @Override
                    public void onNext(GetDepositBalanceInfo t) {
                        super.onNext(t);
                        listener.onBalanceInfoSucc(t);
                    }
                })
        );
    }
}
