/*
 * Runs the login screen's network calls. Each method builds a request through one DataManager,
 * runs it on the RxJava io scheduler and delivers the result on the Android main thread.
 * BaseSubscriber gets each onError and onNext first, and then the OnFinishedListener passed in is
 * told the outcome. Every subscription goes into one CompositeSubscription held for the life of
 * this object. Only login checks the response code here.
 */
package com.brisaren.chaoka.ui.account;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.LoginRequest;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.PointStatisticsRequest;
import com.brisaren.chaoka.entity.SendCodeRequest;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;
import com.brisaren.chaoka.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginInteractorImpl implements LoginInteractor {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    private DataManager manager;
    /**
     * Gathers each subscription started here, so they can be dropped together through one handle.
     */
    private CompositeSubscription mCompositeSubscription;

    public LoginInteractorImpl() {
        this.manager=new DataManager(MyApplication.mContext);
        mCompositeSubscription=new CompositeSubscription();
    }

    /**
     * Every answer goes to onGetCodeSuccess; the presenter tells "-200" (image code needed) apart.
     */
    @Override
    public void getSmsCode(SendCodeRequest request, OnFinishedListener listener) {
        mCompositeSubscription.add(manager.getNotValiSend(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>(){
                    @Override
                    public void onError(Throwable t) {
                        // BaseSubscriber's own error handling runs before the listener is told.
                        super.onError(t);
                        // Only a failed request lands here; any code the server answers with
                        // arrives through onNext.
                        listener.onGetCodeFailed();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        listener.onGetCodeSuccess(baseResponse);
                    }
                }));
    }

    /**
     * Only code "200" logs in; any other code (e.g. a wrong or expired SMS code) shows the
     * server's message and keeps the user on the screen.
     */
    @Override
    public void login(LoginRequest request, OnFinishedListener listener) {
        mCompositeSubscription.add(manager.login(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginResponse>(){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onLoginFailed();
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        super.onNext(loginResponse);
                        // The constant comes first in equals, so a null code counts as a failure
                        // instead of throwing.
                        if("200".equals(loginResponse.getCode())){
                            listener.onLoginSuccess(loginResponse);
                        }else{
                            ToastUtils.show(loginResponse.getMessage());
                            // The listener hears the failure after the toast, so the screen can
                            // reset while the message is showing.
                            listener.onLoginFailed();
                        }
                    }
                }));
    }

    /**
     * Fire-and-forget: the listener is shared with the login, so no callback is made here.
     */
    @Override
    public void uaPointStatistics(PointStatisticsRequest request, OnFinishedListener listener) {
        // Subscribing with a plain BaseSubscriber is what starts the request; that subscriber's
        // default handling is all that happens with the answer or error.
        mCompositeSubscription.add(manager.uaPointStatistics(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>()));
    }
}
