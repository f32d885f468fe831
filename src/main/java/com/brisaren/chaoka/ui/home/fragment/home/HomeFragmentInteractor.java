/*
 * Declares the home screen's requests and one listener type that receives all their results. Each
 * request except behavior takes an OnFinishedListener that has a matching success and failure
 * method. For example, getVerifyInfoList pairs with onGetVerifyInfoListSucc and
 * onGetVerifyInfoListFailed. behavior only takes a point code and has no callback.
 */
package com.brisaren.chaoka.ui.home.fragment.home;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.DiversionResponse;
import com.brisaren.chaoka.entity.GetSuperTokenRequest;
import com.brisaren.chaoka.entity.HomeInitResponse;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;

public interface HomeFragmentInteractor {
    void homeInit(OnFinishedListener listener);//首页初始化
    void getVerifyInfoList(OnFinishedListener listener);//获取检测认证列表用于跳转
    void clearAuthInfo(OnFinishedListener listener);//清除认证信息
    void resetUserStatus(OnFinishedListener listener);//重置用户状态
    void creditCardSwitch(OnFinishedListener listener);//信用卡开关查询
    void getAdvertisingPosition(OnFinishedListener listener);//分流获取广告位
    void updateAdvertisingPosition(OnFinishedListener listener);//更新广告位
    /**
     * Unlike the other requests, the caller supplies the full endpoint url and the request body.
     */
    void getSuperToken(String url, GetSuperTokenRequest request, OnFinishedListener listener);
    void behavior(String pointCode);//行为
    /**
     * A single listener carries callbacks for all requests. An implementer must provide all
     * sixteen methods, even if it issues only some of the requests.
     */
    interface OnFinishedListener {
        void onSuccess(HomeInitResponse data);
        void onFailed();
        void onGetVerifyInfoListSucc(VerifyInfoListResponse data);
        void onGetVerifyInfoListFailed();
        void onClearAuthInfoSucc(BaseResponse data);
        void onClearAuthInfoFailed();
        void onResetUserStatusSucc(BaseResponse data);
        void onResetUserStatusFailed();
        void onCreditCardSucc(CreditCardResponse data);
        void onCreditCardFailed();
        void getAdvertisingPositionSucc(DiversionResponse data);
        void getAdvertisingPositionFailed();
        void updateAdvertisingPositionSucc(BaseResponse data);
        void updateAdvertisingPositionFailed();

        void getSuperTokenSuccess(LoginResponse response);

        void getSuperTokenFailed();
    }
}
