/*
 * Runs the feedback submit and the saved-email lookup through DataManager, doing the work on the
 * io scheduler and delivering results on the Android main thread. Each call subscribes with a
 * BaseSubscriber that first calls the base method, then forwards onNext to the success callback
 * and onError to the failure callback. Every subscription is added to the one
 * CompositeSubscription held by this instance.
 */
package com.brisaren.chaoka.ui.home.fragment.my.feedback;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.EmailResponse;
import com.brisaren.chaoka.entity.FeedBackRequest;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FeedBackInteractorImpl implements FeedBackInteractor {

    /**
     * Built from the application context rather than from an activity.
     */
    private DataManager manager=new DataManager(MyApplication.mContext);

    /**
     * Collects the subscriptions of every request this instance starts.
     */
    private CompositeSubscription mCompositeSubscription=new CompositeSubscription();
    @Override
    public void commitFeedBack(FeedBackRequest request, final OnFeedBackFinishedListener listener) {
        // Because of observeOn, the listener is called on the main thread, so it may update views
        // directly.
        mCompositeSubscription.add(manager.commitFeedBack(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFailed();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        listener.onSuccessed(baseResponse);
                    }
                }));
    }

    @Override
    public void getEmail(final OnFeedBackFinishedListener listener) {
        // Same threading as the submit; success passes the whole EmailResponse on for the view to
        // read.
        mCompositeSubscription.add(manager.getEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<EmailResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onGetEmailFailed();
                    }

                    @Override
                    public void onNext(EmailResponse emailResponse) {
                        super.onNext(emailResponse);
                        listener.onGetEmailSucc(emailResponse);
                    }
                }));
    }
}
