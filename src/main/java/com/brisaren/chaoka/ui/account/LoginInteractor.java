/*
 * Declares the network operations behind login: requesting an SMS code, logging in and posting
 * usage statistics, each taking an OnFinishedListener for its outcome.
 */
package com.brisaren.chaoka.ui.account;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.LoginRequest;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.PointStatisticsRequest;
import com.brisaren.chaoka.entity.SendCodeRequest;

/**
 * 登陆接口
 */
public interface LoginInteractor {

    /**
     * Results of code requests and logins come back through this listener; it has no
     * statistics-specific callback.
     */
    interface OnFinishedListener {

        void onGetCodeFailed();

        void onGetCodeSuccess(BaseResponse response);

        void onLoginSuccess(LoginResponse response);

        void onLoginFailed();
    }

    void getSmsCode(SendCodeRequest request, OnFinishedListener listener);

    void login(LoginRequest request, OnFinishedListener listener);

    void uaPointStatistics(PointStatisticsRequest request, OnFinishedListener listener);

}
