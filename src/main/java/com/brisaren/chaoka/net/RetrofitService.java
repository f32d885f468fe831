/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server path and verb
 * to a typed reply, always wrapped in an RxJava 1 Observable. Relative paths resolve against the
 * base URL of the Retrofit instance that builds the implementation, except getSuperToken, whose
 * @Url argument supplies the address. @Body requests are serialized by the configured converter,
 * while the two @FormUrlEncoded methods send their @Field or @FieldMap values as a form body.
 * Request types are shared across endpoints: GetBankSmsRequest feeds six calls and BindBankRequest
 * three, so a field change in either alters every one of those request bodies.
 */
package com.brisaren.chaoka.net;

import com.brisaren.chaoka.entity.BankCardListResponse;
import com.brisaren.chaoka.entity.BankInfoDtoResponse;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.BindBankRequest;
import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.DiversionResponse;
import com.brisaren.chaoka.entity.EmailResponse;
import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.FeedBackRequest;
import com.brisaren.chaoka.entity.FetchMoneyRequest;
import com.brisaren.chaoka.entity.FetchMoneyResponse;
import com.brisaren.chaoka.entity.GetBankSmsRequest;
import com.brisaren.chaoka.entity.GetDepositBalanceInfo;
import com.brisaren.chaoka.entity.GetSuperTokenRequest;
import com.brisaren.chaoka.entity.GetWithdrawInfo;
import com.brisaren.chaoka.entity.GoWithdrawRequest;
import com.brisaren.chaoka.entity.GoWithdrawResponse;
import com.brisaren.chaoka.entity.HomeInitResponse;
import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;
import com.brisaren.chaoka.entity.LimitStatusResponse;
import com.brisaren.chaoka.entity.LoginRequest;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.MessageListResponse;
import com.brisaren.chaoka.entity.OrderListResponse;
import com.brisaren.chaoka.entity.OverdueAndIdcardResponse;
import com.brisaren.chaoka.entity.PersonInfoResponse;
import com.brisaren.chaoka.entity.PointStatisticsRequest;
import com.brisaren.chaoka.entity.QueryIDCardBackResponse;
import com.brisaren.chaoka.entity.RealInfoRequest;
import com.brisaren.chaoka.entity.RealNameRequest;
import com.brisaren.chaoka.entity.SaveInformationRequest;
import com.brisaren.chaoka.entity.SaveSupplementInfoRequest;
import com.brisaren.chaoka.entity.SendCodeRequest;
import com.brisaren.chaoka.entity.SpecialChannelResponse;
import com.brisaren.chaoka.entity.SwitchCardResponse;
import com.brisaren.chaoka.entity.UserInfoStatusResponse;
import com.brisaren.chaoka.entity.VerifyCodeResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;
import com.brisaren.chaoka.entity.VersionCheckResponse;
import com.brisaren.chaoka.entity.WithdrawRecordInfoResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * With Retrofit's RxJava adapter each returned Observable is cold: nothing goes over the network
 * until a subscriber attaches, and each new subscription repeats the request. A transport failure
 * or a non-2xx HTTP status arrives through onError rather than as a reply object, so a caller that
 * handles only onNext sees nothing in those cases. Several reply types serve more than one call:
 * LoginResponse comes from login, queryIsSeed and getSuperToken, VerifyCodeResponse from
 * getBankSms and bindCard, and SwitchCardResponse from scrdSwitchCard and submitSwitchCard.
 */
public interface RetrofitService {
    //版本更新
    @GET("version/versionCheck")
    Observable<VersionCheckResponse> checkVersion(@Query("versionId") String versionId);

    //定位
    @FormUrlEncoded
    @POST("version/versionCheck")
    Observable<VersionCheckResponse> uploadLocation(@Field("versionId") String versionId);

    //上传通讯录
    @FormUrlEncoded
    @POST("version/versionCheck")
    Observable<BaseResponse> uploadContactList(@FieldMap Map<String, String> map);

    //手机号快速登录(注册)
    @POST("cuser/login/register")
    Observable<LoginResponse> login(@Body LoginRequest request);

    //增加操作行为记录
    @GET("user/behavior/track")
    Observable<BaseResponse> behavior(@Query("actionNode") String action);

    //注销
    @POST("user/login/logout")
    Observable<BaseResponse> logout();

    //消息列表
    @GET("msgController/queryMessInfoByPid")
    Observable<MessageListResponse> getMessageList();

    //首页信息
    @GET("user/info/init")
    Observable<HomeInitResponse> init();

    //获取验证码
    @POST("quotaCalculate/bankCardAuth/getVerfiyCode")
    Observable<VerifyCodeResponse> getBankSms(@Body GetBankSmsRequest request);

    //绑定银行卡
    @POST("quotaCalculate/bankCardAuth/submitBankCardInfo")
    Observable<VerifyCodeResponse> bindCard(@Body GetBankSmsRequest request);

    //获取验证码
    @POST("vcode/phone/notVali/send")
    Observable<BaseResponse> getNotValiSend(@Body SendCodeRequest request);

    //校验绑定银行卡
    @POST("user/bank/card/submitVali")
    Observable<BaseResponse> submitVali(@Body BindBankRequest request);

    /**
     * Posts with no parameters at all, yet shares FaceAuthResponse with faceAuth, which submits a
     * FaceAuthRequest; code that parses the face-check reply therefore handles a status query and
     * a submission result in the same shape.
     */
    @POST("quotaCalculate/perInfoAuth/getFaceAuthStatus")
    Observable<FaceAuthResponse> getFaceAuthStatus();

    //额度测算信息
    @GET("quotaCalculate/dataComplete/status")
    Observable<VerifyInfoListResponse> getVerifyInfoList();

    /**
     * Reads the advertising-position data as a DiversionResponse through a parameterless POST;
     * updateAdvertisingPosition posts to the sibling path under quotaCalculate/authInfo but
     * returns only a BaseResponse, so no position data comes back from the update itself.
     */
    @POST("quotaCalculate/authInfo/getAdvertisingPosition")
    Observable<DiversionResponse> getAdvertisingPosition();

    //判断用户是否曾登录过
    @GET("user/info/seed")
    Observable<LoginResponse> queryIsSeed();

    //校验绑定银行卡
    @POST("quotaCalculate/bankCardAuth/submitVerfiyCode")
    Observable<BaseResponse> bindCardVail(@Body BindBankRequest request);

    //查找身份证信息
    @GET("user/info/realName/idcard/get")
    Observable<IDCardResponse> queryIDCard();

    //查找身份证信息
    @GET("user/info/idcard/fback/get")
    Observable<QueryIDCardBackResponse> queryFback();

    //买股预生成
    @POST("portal/order/v1/orders/preSubmitting")
    Observable<FetchMoneyResponse> fetchMoney(@Body FetchMoneyRequest request);

    //判断客户是否逾期及身份证号是否已填写
    @GET("user/info/overdueAndIdcard")
    Observable<OverdueAndIdcardResponse> overdueAndIdcard();

    //人脸识别
    @POST("quotaCalculate/perInfoAuth/faceAuth")
    Observable<FaceAuthResponse> faceAuth(@Body FaceAuthRequest request);

    //上传图片
    @POST("file/base64/upload")
    Observable<BaseResponse> uploadFile(@Body IDCardRequest request);

    //实名接口id信息提交
    @POST("quotaCalculate/realNameAuth/submitRealNameAuth")
    Observable<BaseResponse> submitRealNameAuth(@Body RealInfoRequest request);

    //获取提现信息
    @POST("deposit/withdraw/getWithdrawInfo")
    Observable<GetWithdrawInfo> getWithdrawInfo();

    //提现
    @POST("deposit/withdraw/goWithdraw")
    Observable<GoWithdrawResponse> goWithdraw(@Body GoWithdrawRequest request);

    //提交验证4个问题
    @POST("quotaCalculate/perInfoAuth/savePerInfo")
    Observable<BaseResponse> saveInformation(@Body SaveInformationRequest request);

    //保存补充信息
    @POST("quotaCalculate/perInfoAuth/saveSupplementInfo")
    Observable<BaseResponse> saveSupplementInfo(@Body SaveSupplementInfoRequest request);

    //提交诸葛智慧埋点数据
    @POST("quotaCalculate/uaPoint/uaPointStatistics")
    Observable<BaseResponse> uaPointStatistics(@Body PointStatisticsRequest request);

    //信用卡开关
    @GET("creditCard/creditCardRat/creditCardSwitch")
    Observable<CreditCardResponse> creditCardSwitch();

    //提交图片后，获取状态
    @GET("user/info/quota/info/get")
    Observable<LimitStatusResponse> limitActStatus();

    //个人信息
    @GET("user/info/personalInfo")
    Observable<PersonInfoResponse> getPersonInfo();

    //特殊通道
    @GET("quotaCalculate/perInfoAuth/specialChannel")
    Observable<SpecialChannelResponse> specialChannel();

    //获取订单列表
    @GET("portal/repayment/order/v2/loanMoney/list")
    Observable<OrderListResponse> getOrderList();

    //超卡逻辑：查询所有绑定的银行卡
    @POST("user/bank/card/getBankCardList")
    Observable<BankInfoDtoResponse> getBankCardList();

    //切换超卡
    @POST("deposit/userAcountController/switchCard")
    Observable<SwitchCardResponse> scrdSwitchCard(@Body GetBankSmsRequest request);

    //切换超卡提交
    @POST("deposit/userAcountController/submitSwitchCard")
    Observable<SwitchCardResponse> submitSwitchCard(@Body BindBankRequest request);

    //开户
    @POST("deposit/userAcountController/isOpenAcount")
    Observable<IsOpenAcountResponse> isOpenAcount(@Body IsOpenAcountRequest request);

    //清除认证信息，重新认证
    @POST("quotaCalculate/authInfo/clearAuthInfo")
    Observable<BaseResponse> clearAuthInfo();

    //人脸识别成功，重置用户状态
    @POST("quotaCalculate/authInfo/resetUserStatus")
    Observable<BaseResponse> resetUserStatus();

    //更新额度广告位
    @POST("quotaCalculate/authInfo/updateAdvertisingPosition")
    Observable<BaseResponse> updateAdvertisingPosition();

    //绑定银行卡
    @POST("user/bank/card/submitBankCardInfo")
    Observable<BaseResponse> submitBankCardInfo(@Body GetBankSmsRequest request);

    //绑定银行卡
    @POST("user/bank/card/submitCapitalBankCardInfo")
    Observable<BaseResponse> submitCapitalBankCardInfo(@Body GetBankSmsRequest request);

    //修改银行卡
    @POST("user/bank/card/changeBankCard")
    Observable<BaseResponse> changeBankCard(@Body GetBankSmsRequest request);

    //查询银行卡
    @GET("user/bank/card/get")
    Observable<BankCardListResponse> getBankList();

    //获取邮箱号码
    @GET("user/info/getUserInfo")
    Observable<EmailResponse> getEmail();

    //获取信息填写状态
    @GET("user/info/status")
    Observable<UserInfoStatusResponse> getUserInfoStatus();

    //重置身份证照
    @GET("user/info/idcard/img/reset")
    Observable<BaseResponse> resetCardId();

    //保存实名信息
    @POST("user/info/realName/save")
    Observable<BaseResponse> resetRealName(@Body RealNameRequest realNameRequest);

    //反馈
    @POST("fBackController/saveFeedback")
    Observable<BaseResponse> commitFeedBack(@Body FeedBackRequest request);

    //利息开户信息查询
    @GET("deposit/withdraw/getDepositBalanceInfo")
    Observable<GetDepositBalanceInfo> getDepositBalanceInfo();

    //超级按钮
    @POST
    Observable<LoginResponse> getSuperToken(@Url String url,@Body GetSuperTokenRequest stRequest);

    //查询提现记录
    @GET("deposit/withdraw/getWithdrawRecordInfo")
    Observable<WithdrawRecordInfoResponse> getWithdrawRecordInfo();

    //身份证验证重新查询
    @POST("operate/querykinAndEmerStatus")
    Observable<BaseResponse> getIDCardVerifyResult();

}
