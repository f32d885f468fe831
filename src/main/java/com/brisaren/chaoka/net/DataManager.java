/*
 * Builds one Retrofit service per instance and passes every call straight through, returning the
 * service's Observable unchanged, so nothing here retries, maps results or checks codes. An OkHttp
 * interceptor reads the token from SharedPreferencesManager on each request rather than once, so a
 * token saved after construction is used from the next call on, and an empty one sends no header.
 * GsonConverterFactory turns response JSON into the entity classes.
 * RxJavaCallAdapterFactory.create() adds no scheduler, so each call is made only when its
 * Observable is subscribed, on the subscribing thread.
 */
package com.brisaren.chaoka.net;

import android.content.Context;

import com.brisaren.chaoka.base.GlobalParams;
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
import com.brisaren.chaoka.entity.RealInfoRequest;
import com.brisaren.chaoka.entity.RealNameRequest;
import com.brisaren.chaoka.entity.SaveInformationRequest;
import com.brisaren.chaoka.entity.SaveSupplementInfoRequest;
import com.brisaren.chaoka.entity.SendCodeRequest;
import com.brisaren.chaoka.entity.SpecialChannelResponse;
import com.brisaren.chaoka.entity.SwitchCardResponse;
import com.brisaren.chaoka.entity.VerifyCodeResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;
import com.brisaren.chaoka.entity.VersionCheckResponse;
import com.brisaren.chaoka.entity.WithdrawRecordInfoResponse;
import com.brisaren.chaoka.utils.SharedPreferencesManager;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The interactors' single door to the server: each method hands on to RetrofitService. Retrofit is
 * built on GlobalParams.baseUrl, and every request carries the stored login token in header "token".
 */
public class DataManager {
    /**
     * Built once in the constructor and shared by every method below.
     */
    private final RetrofitService service;

    public DataManager(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Read per request, so login and logout take effect without rebuilding the
                    // client.
                    String token = SharedPreferencesManager.getInstance().getString(SharedPreferencesManager.TOKEN, "");
                    Request.Builder builder = chain.request().newBuilder();
                    // A null or empty token sends no header at all rather than an empty one.
                    if (token != null && !token.isEmpty()) {
                        // header replaces any token header the request already carries.
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // baseUrl is read once here; a later change to GlobalParams.baseUrl does not reach this
        // instance.
        service = new Retrofit.Builder()
                .baseUrl(GlobalParams.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public Observable<VersionCheckResponse> checkVersion(String versionCode) {
        return service.checkVersion(versionCode);
    }

    /**
     * The map is passed on as given; the caller sets its keys and values.
     */
    public Observable<BaseResponse> uploadContactList(Map<String, String> map) {
        return service.uploadContactList(map);
    }

    public Observable<BaseResponse> getNotValiSend(SendCodeRequest request) {
        return service.getNotValiSend(request);
    }

    /**
     * The token in the answer's data is not stored here; the caller must save it under
     * SharedPreferencesManager.TOKEN for the interceptor to send it.
     */
    public Observable<LoginResponse> login(LoginRequest request) {
        return service.login(request);
    }

    public Observable<BaseResponse> uaPointStatistics(PointStatisticsRequest request) {
        return service.uaPointStatistics(request);
    }

    /**
     * Only the action string is passed on; the token header is added as for every other call.
     */
    public Observable<BaseResponse> behavior(String action) {
        return service.behavior(action);
    }

    /**
     * Maps to the service method named init.
     */
    public Observable<HomeInitResponse> homeInit() {
        return service.init();
    }

    public Observable<VerifyInfoListResponse> getVerifyInfoList() {
        return service.getVerifyInfoList();
    }

    /**
     * clearAuthInfo and resetUserStatus take no arguments; only the shared token header goes with
     * them.
     */
    public Observable<BaseResponse> clearAuthInfo() {
        return service.clearAuthInfo();
    }

    public Observable<BaseResponse> resetUserStatus() {
        return service.resetUserStatus();
    }

    public Observable<CreditCardResponse> creditCardSwitch() {
        return service.creditCardSwitch();
    }

    /**
     * Answers with the DiversionResponse tree of positions and their products.
     */
    public Observable<DiversionResponse> getAdvertisingPosition() {
        return service.getAdvertisingPosition();
    }

    public Observable<BaseResponse> updateAdvertisingPosition() {
        return service.updateAdvertisingPosition();
    }

    /**
     * The url is handed to the service as is, together with the request; the answer's data is the
     * super token text.
     */
    public Observable<LoginResponse> getSuperToken(String url, GetSuperTokenRequest request) {
        return service.getSuperToken(url, request);
    }

    /**
     * getBankSms and bindCard take the same card form, and both answer with a reqPayNo inside
     * VerifyCodeResponse.
     */
    public Observable<VerifyCodeResponse> getBankSms(GetBankSmsRequest request) {
        return service.getBankSms(request);
    }

    public Observable<VerifyCodeResponse> bindCard(GetBankSmsRequest request) {
        return service.bindCard(request);
    }

    /**
     * Uses BindBankRequest, not the card form taken by the two calls above.
     */
    public Observable<BaseResponse> bindCardVail(BindBankRequest request) {
        return service.bindCardVail(request);
    }

    public Observable<IDCardResponse> queryIDCard() {
        return service.queryIDCard();
    }

    /**
     * Answers with the bank list (BankInfoDtoResponse), while getBankList below answers with the
     * user's bound cards.
     */
    public Observable<BankInfoDtoResponse> getBankCardList() {
        return service.getBankCardList();
    }

    /**
     * Both switch calls answer with SwitchCardResponse: card flag, open URL and reqPayNo.
     */
    public Observable<SwitchCardResponse> scrdSwitchCard(GetBankSmsRequest request) {
        return service.scrdSwitchCard(request);
    }

    public Observable<SwitchCardResponse> submitSwitchCard(BindBankRequest request) {
        return service.submitSwitchCard(request);
    }

    /**
     * Shares the card form with getBankSms but answers with code and message only.
     */
    public Observable<BaseResponse> submitCapitalBankCardInfo(GetBankSmsRequest request) {
        return service.submitCapitalBankCardInfo(request);
    }

    public Observable<BankCardListResponse> getBankList() {
        return service.getBankList();
    }

    /**
     * The request carries the callBackUrl; the answer gives status, URLs, card flags and perfect.
     */
    public Observable<IsOpenAcountResponse> isOpenAcount(IsOpenAcountRequest request) {
        return service.isOpenAcount(request);
    }

    public Observable<LimitStatusResponse> limitActStatus() {
        return service.limitActStatus();
    }

    public Observable<FetchMoneyResponse> fetchMoney(FetchMoneyRequest request) {
        return service.fetchMoney(request);
    }

    public Observable<BaseResponse> saveInformation(SaveInformationRequest request) {
        return service.saveInformation(request);
    }

    public Observable<BaseResponse> saveSupplementInfo(SaveSupplementInfoRequest request) {
        return service.saveSupplementInfo(request);
    }

    /**
     * faceAuth and getFaceAuthStatus share one response type, and its data holds a different kind
     * of value for each.
     */
    public Observable<FaceAuthResponse> faceAuth(FaceAuthRequest request) {
        return service.faceAuth(request);
    }

    public Observable<FaceAuthResponse> getFaceAuthStatus() {
        return service.getFaceAuthStatus();
    }

    /**
     * special reads false when the answer omits it.
     */
    public Observable<SpecialChannelResponse> specialChannel() {
        return service.specialChannel();
    }

    /**
     * Sends the real name together with the ID card number; resetRealName below sends the name
     * alone.
     */
    public Observable<BaseResponse> submitRealNameAuth(RealInfoRequest request) {
        return service.submitRealNameAuth(request);
    }

    /**
     * Sends the base64 picture files; the answer carries only code and message.
     */
    public Observable<BaseResponse> uploadFile(IDCardRequest request) {
        return service.uploadFile(request);
    }

    public Observable<BaseResponse> resetRealName(RealNameRequest request) {
        return service.resetRealName(request);
    }

    /**
     * Takes no arguments; only the shared token header goes with it.
     */
    public Observable<BaseResponse> resetCardId() {
        return service.resetCardId();
    }

    public Observable<OrderListResponse> getOrderList() {
        return service.getOrderList();
    }

    /**
     * The feedback goes out as the caller built it; the answer is code and message only.
     */
    public Observable<BaseResponse> commitFeedBack(FeedBackRequest request) {
        return service.commitFeedBack(request);
    }

    public Observable<EmailResponse> getEmail() {
        return service.getEmail();
    }

    /**
     * getMessageList and getWithdrawRecordInfo answer with lists that are null when data is
     * absent.
     */
    public Observable<MessageListResponse> getMessageList() {
        return service.getMessageList();
    }

    public Observable<WithdrawRecordInfoResponse> getWithdrawRecordInfo() {
        return service.getWithdrawRecordInfo();
    }

    public Observable<OverdueAndIdcardResponse> overdueAndIdcard() {
        return service.overdueAndIdcard();
    }

    public Observable<GetDepositBalanceInfo> getDepositBalanceInfo() {
        return service.getDepositBalanceInfo();
    }

    public Observable<GetWithdrawInfo> getWithdrawInfo() {
        return service.getWithdrawInfo();
    }

    /**
     * The only call that takes GoWithdrawRequest; like the rest, its Observable is handed back
     * untouched.
     */
    public Observable<GoWithdrawResponse> goWithdraw(GoWithdrawRequest request) {
        return service.goWithdraw(request);
    }

    public Observable<PersonInfoResponse> getPersonInfo() {
        return service.getPersonInfo();
    }
}
