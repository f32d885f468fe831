/*
 * Connects SplashView to SplashInteractor. checkUpdate shows progress and starts the version check
 * with this presenter as the listener. Each outcome hides progress and then calls either update or
 * noUpdate on the view. After onDestroy clears the view, the version-check callbacks return early.
 * The contact-upload callbacks and the contact and location methods have empty bodies.
 */
package com.brisaren.chaoka.ui.splash;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.VersionCheckResponse;

public class SplashPresenterImpl implements SplashPresenter, SplashInteractor.OnCheckUpdateFinishedListener {
    private Boolean locationPass=false;
    private Boolean contactPass=false;
    private SplashView splashView;
    private SplashInteractor splashInteractor;

    public SplashPresenterImpl(SplashView splashView, SplashInteractor splashInteractor) {
        this.splashView = splashView;
        this.splashInteractor = splashInteractor;
    }

    @Override
    public void onHasUpdate(VersionCheckResponse versionCheckResponse) {
        // The null check makes a response that arrives after onDestroy a no-op.
        if(splashView==null){
            return;
        }
        splashView.hideProgress();
        splashView.update(versionCheckResponse);
    }

    @Override
    public void onNoUpdate() {
        if(splashView==null){
            return;
        }
        splashView.hideProgress();
        splashView.noUpdate();
    }

    @Override
    public void onFailed() {
        if(splashView==null){
            return;
        }
        // A failed check goes on as if there were no update, so the splash screen does not stay.
        splashView.hideProgress();
        splashView.noUpdate();
    }

    @Override
    public void onUploadContactListSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onUploadContactListFailed() {

    }

    @Override
    public void checkUpdate(String versionCode) {
        // The request is sent even without a view; its outcome is then dropped by the null checks
        // in the callbacks.
        if(splashView!=null){
            splashView.showProgress();
        }
        splashInteractor.checkUpdate(versionCode,this);
    }

    @Override
    public void getContactList() {

    }

    @Override
    public void getLocationData() {

    }

    @Override
    public void onDestroy() {
        splashView=null;
    }
}
