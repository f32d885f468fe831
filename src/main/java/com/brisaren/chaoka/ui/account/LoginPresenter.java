/*
 * Declares what the login screen asks of its presenter, including onDestroy, which the screen
 * calls when it is destroyed.
 */
package com.brisaren.chaoka.ui.account;

import com.brisaren.chaoka.entity.LoginRequest;
import com.brisaren.chaoka.entity.PointStatisticsRequest;

public interface LoginPresenter{

    void login(LoginRequest request);

    void onDestroy();

    void getSmsCode(String phone,String imgVcode);

    void uaPointStatistics(PointStatisticsRequest request);
}
