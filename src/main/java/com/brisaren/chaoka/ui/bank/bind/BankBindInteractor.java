/*
 * Declares the data operations behind the bank bind screen and the callback interface through
 * which their results come back. Each request method takes an OnFinishedListener, and each
 * operation has a matching pair of success and failure callbacks in that listener. Success
 * callbacks pass the parsed response, and failure callbacks take no arguments.
 */
package com.brisaren.chaoka.ui.bank.bind;

import com.brisaren.chaoka.entity.BankInfoDtoResponse;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.BindBankRequest;
import com.brisaren.chaoka.entity.GetBankSmsRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.SwitchCardResponse;
import com.brisaren.chaoka.entity.VerifyCodeResponse;

public interface BankBindInteractor {

    /**
     * Success and failure arrive as separate methods, so an implementer must handle both for every
     * request it sends.
     */
    interface OnFinishedListener{
        void onGetIDCardNameSuccessed(IDCardResponse idCardResponse);
        void onGetIDCardNameFailed();

        /**
         * Receives the reply to the first binding request, whose data holds the order number used
         * later with the verification code.
         */
        void onBindCardSuccessed(VerifyCodeResponse bindCardResponse);
        void onBindCardFailed();

        void onBindCardVailSucc(BaseResponse bindCardResponse);
        void onBindCardVailFailed();

        void onGetBankCardListSuccessed(BankInfoDtoResponse bankcardListResponse);
        void onGetBankCardListFailed();

        void onGetSmsCodeSuccessed(VerifyCodeResponse verifyCodeResponse);
        void onGetSmsCodeFailed();
        void onSubmitSwitchCardSucc(SwitchCardResponse switchCardResponse);
        void onSubmitSwitchCardFailed();
        void onScrdSwitchCardSucc(SwitchCardResponse response);
        void onScrdSwitchCardFailed();
        /**提交客户条件换卡信息*/
        void submitCapitalBankCardInfoSucc(BaseResponse response);
        void submitCapitalBankCardInfoFailed();

    }

    void getIdCardName(OnFinishedListener listener);  //用户姓名

    void bindCard(GetBankSmsRequest bindCardRequest, OnFinishedListener listener); //绑定银行卡

    void bindCardVail(BindBankRequest bindBankRequest, OnFinishedListener listener);  //验证码核对

    void getBankCardList(OnFinishedListener listener);  //银行卡列表

    /**
     * Sends the SMS code again for the same card and phone; its reply carries a new order number.
     */
    void getSmsCode(GetBankSmsRequest getBankSmsRequest, OnFinishedListener listener);

    void submitSwitchCard(BindBankRequest bindCardRequest, OnFinishedListener listener);  //换卡验证

    void scrdSwitchCard(GetBankSmsRequest bindCardRequest, OnFinishedListener listener); //换卡

    /**提交客户条件换卡信息*/
    void submitCapitalBankCardInfo(GetBankSmsRequest request,OnFinishedListener listener);

    /**
     * Records a named user-behavior point and takes no listener, so no result comes back.
     */
    void behavior(String point);    //行为收集
}
