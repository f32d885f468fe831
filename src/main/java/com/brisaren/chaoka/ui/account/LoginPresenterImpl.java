/*
 * Sits between LoginView and LoginInteractor. Each request shows progress on the view, builds or
 * forwards a request, and passes it to the interactor with this object as listener. Each callback
 * then hides the progress and drives the view. After onDestroy the view is null, and every
 * callback returns early.
 */
package com.brisaren.chaoka.ui.account;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.LoginRequest;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.PointStatisticsRequest;
import com.brisaren.chaoka.entity.SendCodeRequest;
import com.brisaren.chaoka.utils.SharedPreferencesManager;

public class LoginPresenterImpl implements LoginPresenter,LoginInteractor.OnFinishedListener {

    /**
     * Null after onDestroy; every use checks it first.
     */
    private LoginView loginView;
    private LoginInteractor interactor;

    public LoginPresenterImpl(LoginView loginView, LoginInteractor interactor) {
        this.loginView = loginView;
        this.interactor = interactor;
    }

    @Override
    public void getSmsCode(String phone,String imgVcode) {
        if(loginView != null){
            loginView.showProgress();
        }
        SendCodeRequest request = new SendCodeRequest();
        request.setPhone(phone);
        request.setImgVcode(imgVcode);
        interactor.getSmsCode(request,this);
    }

    @Override
    public void login(LoginRequest request) {
        if(loginView != null){
            loginView.showProgress();
        }
        interactor.login(request,this);
    }

    @Override
    public void uaPointStatistics(PointStatisticsRequest request) {
        // No progress is shown for statistics, since it runs while the screen is already leaving.
        interactor.uaPointStatistics(request,this);
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped. The interactor is kept, and its late answers are
        // dropped by the callbacks below.
        loginView = null;
    }

    @Override
    public void onGetCodeSuccess(BaseResponse response) {
        // Answers that arrive after onDestroy are dropped, a login's token included.
        if(loginView == null){
            return;
        }
        // A "-200" code makes the view show the server message and the image-code row; any other
        // code starts the SMS countdown.
        if(response.getCode().equals("-200")){//需要输入验证码
            loginView.showMessage(response.getMessage());
            loginView.showImgCode();
        }else{
            loginView.startCountDown();
        }
        loginView.hideProgress();//最后需要隐藏progress
    }

    @Override
    public void onGetCodeFailed() {
        if(loginView == null){
            return;
        }
        loginView.hideProgress();//最后需要隐藏progress
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        if(loginView == null){
            return;
        }
        // The token from response.getData() is stored before navigation, so it is saved by the
        // time the success broadcast goes out.
        SharedPreferencesManager.getInstance().putString(SharedPreferencesManager.TOKEN, response.getData());
        loginView.hideProgress();//最后需要隐藏progress
        loginView.navigateToHome();
        // Runs after navigateToHome has called finish, which only schedules closing, so the
        // countdown is still cancelled.
        loginView.countDownCancel();
    }

    @Override
    public void onLoginFailed() {
        if(loginView == null){
            return;
        }
        loginView.hideProgress();//最后需要隐藏progress
    }
}
