/*
 * Runs the splash screen's two requests with RxJava. Each is subscribed on the IO scheduler and
 * observed on the Android main thread, and its outcome is turned into listener callbacks.
 * checkUpdate sorts a successful response by its code into update or no update. uploadContactList
 * forwards the base response or a failure. The subscriptions are collected in one composite owned
 * by this instance.
 */
package com.brisaren.chaoka.ui.splash;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.VersionCheckResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SplashInteractorImpl implements SplashInteractor {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public SplashInteractorImpl() {
        this.manager=new DataManager(MyApplication.mContext);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void checkUpdate(String versionCode, OnCheckUpdateFinishedListener listener) {
        // The version code string goes to DataManager.checkVersion unchanged.
        mCompositeSubscription.add(manager.checkVersion(versionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VersionCheckResponse>(){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors reach onFailed only after BaseSubscriber's own onError has run.
                        listener.onFailed();
                    }

                    @Override
                    public void onNext(VersionCheckResponse versionCheckResponse) {
                        // Server code "1" means an update is available; "200" or any other code
                        // goes on without one.
                        if(versionCheckResponse.getCode().equals("1")){
                            listener.onHasUpdate(versionCheckResponse);
                        }else {
                            listener.onNoUpdate();
                        }
                    }
                }));
    }

    @Override
    public void uploadContactList(Map<String, String> paramsMap, OnCheckUpdateFinishedListener listener) {
        // The parameter map is passed to DataManager.uploadContactList as given.
        mCompositeSubscription.add(manager.uploadContactList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>(){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onUploadContactListFailed();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The base handling runs before the listener, matching the order used in
                        // the error path.
                        super.onNext(baseResponse);
                        listener.onUploadContactListSuccess(baseResponse);
                    }
                }));
    }
}
