/*
 * Sends the personal-information screen's network requests through DataManager and reports each
 * result to an OnFinishedListener. Every request runs on the RxJava IO scheduler and is observed
 * on the Android main thread, so listener callbacks arrive on the UI thread. Each method maps one
 * response type to its own success and failure callback pair. behavior takes no listener and
 * leaves the outcome to BaseSubscriber alone. All subscriptions go into one CompositeSubscription
 * created in the constructor, so they share that container's lifetime.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.SaveInformationRequest;
import com.brisaren.chaoka.entity.SpecialChannelResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PersonInformationInteractorImpl implements PersonInfoInteractor {
    /**
     * Source of the Observables for every request below, created once per interactor.
     */
    private DataManager manager;
    /**
     * Collects every subscription this interactor starts, so they can be held and cleared
     * together.
     */
    private CompositeSubscription mCompositeSubscription;

    public PersonInformationInteractorImpl() {
        // Built from the static MyApplication.mContext rather than from a screen, so the
        // interactor holds no reference to an activity.
        manager = new DataManager(MyApplication.mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void saveInformation(SaveInformationRequest request, final OnFinishedListener listener) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so the listener can update views.
        mCompositeSubscription.add(manager.saveInformation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the listener is told, and the failure
                        // callback receives no error detail.
                        super.onError(e);
                        listener.onSaveFailed();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // The listener gets the raw BaseResponse and decides for itself what
                        // counts as success.
                        listener.onSaveSuccessed(response);
                    }
                }));
    }

    @Override
    public void behavior(String behavior) {
        // Fire-and-forget logging of a user action: success and failure only reach BaseSubscriber.
        mCompositeSubscription.add(manager.behavior(behavior)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void faceAuth(FaceAuthRequest request, final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.faceAuth(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FaceAuthResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Face-auth failure is reported without the Throwable, so callers cannot
                        // tell the cause.
                        listener.onFaceAuthFailed();
                    }

                    @Override
                    public void onNext(FaceAuthResponse response) {
                        super.onNext(response);
                        listener.onFaceAuthSucc(response);
                    }
                }));
    }

    @Override
    public void getFaceAuthStatus(final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.getFaceAuthStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FaceAuthResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed status lookup is reported separately from a failed face-auth
                        // submission.
                        listener.onGetFaceAuthStatusFailed();
                    }

                    @Override
                    public void onNext(FaceAuthResponse response) {
                        super.onNext(response);
                        listener.onGetFaceAuthStatusSucc(response);
                    }
                }));
    }

    @Override
    public void specialChannel(final OnFinishedListener listener) {
        mCompositeSubscription.add(manager.specialChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SpecialChannelResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same pattern as the other requests: base error handling first, then the
                        // listener's failure callback.
                        listener.onSpecialChannelFailed();
                    }

                    @Override
                    public void onNext(SpecialChannelResponse response) {
                        super.onNext(response);
                        listener.onSpecialChannel(response);
                    }
                }));
    }
}
