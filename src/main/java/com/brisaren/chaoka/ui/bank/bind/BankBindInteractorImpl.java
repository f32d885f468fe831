/*
 * Runs each bank-card request that the interactor interface asks for as an RxJava call on a
 * DataManager, and passes the outcome to an OnFinishedListener. Every method follows the same
 * path: it gets an Observable from the manager, runs it on the IO scheduler, delivers results on
 * the Android main thread, and maps onNext to the listener's success callback and onError to its
 * failure callback. All subscriptions are collected in one CompositeSubscription owned by this
 * instance. behavior is the only call that takes no listener.
 */
package com.brisaren.chaoka.ui.bank.bind;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BankInfoDtoResponse;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.BindBankRequest;
import com.brisaren.chaoka.entity.GetBankSmsRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.SwitchCardResponse;
import com.brisaren.chaoka.entity.VerifyCodeResponse;
import com.brisaren.chaoka.net.BaseSubscriber;
import com.brisaren.chaoka.net.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BankBindInteractorImpl implements BankBindInteractor {

	/**
	 * Created once in the constructor from MyApplication.mContext and shared by every request
	 * method to build its Observable.
	 */
	private DataManager manager;
	/**
	 * Each request's Subscription is added here, so all requests this interactor has started are
	 * grouped in one container.
	 */
	private CompositeSubscription mCompositeSubscription;

	public BankBindInteractorImpl() {
		manager = new DataManager(MyApplication.mContext);
		mCompositeSubscription = new CompositeSubscription();
	}

	@Override
	public void getSmsCode(GetBankSmsRequest request,OnFinishedListener listener) {

		// The network work runs on Schedulers.io(), while onNext and onError are delivered on the
		// main thread. The listener can therefore update views directly. The same pattern repeats
		// in every method below.
		mCompositeSubscription.add(manager.getBankSms(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<VerifyCodeResponse>() {

					@Override
					public void onError(Throwable e) {
						// The base subscriber's handling runs first, then the listener is told.
						// The failure callback carries no Throwable, only the fact that the
						// request failed.
						super.onError(e);
						listener.onGetSmsCodeFailed();
					}

					@Override
					public void onNext(VerifyCodeResponse verifyCodeResponse) {
						super.onNext(verifyCodeResponse);
						// The response is forwarded unchanged, and the success callback fires once
						// per onNext.
						listener.onGetSmsCodeSuccessed(verifyCodeResponse);
					}
				}));

	}

	@Override
	public void bindCard(GetBankSmsRequest request, OnFinishedListener listener) {
		// Takes the same request type as getSmsCode and yields the same VerifyCodeResponse type,
		// reported through onBindCardSuccessed.
		mCompositeSubscription.add(manager.bindCard(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<VerifyCodeResponse>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						listener.onBindCardFailed();
					}

					@Override
					public void onNext(VerifyCodeResponse verifyCodeResponse) {
						super.onNext(verifyCodeResponse);
						listener.onBindCardSuccessed(verifyCodeResponse);
					}
				}));
	}

	@Override
	public void bindCardVail(BindBankRequest request, OnFinishedListener listener) {
		// This method and submitSwitchCard are the only ones that send a BindBankRequest. The
		// reply here is a plain BaseResponse.
		mCompositeSubscription.add(manager.bindCardVail(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<BaseResponse>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						listener.onBindCardVailFailed();
					}

					@Override
					public void onNext(BaseResponse baseResponse) {
						super.onNext(baseResponse);
						listener.onBindCardVailSucc(baseResponse);
					}
				}));
	}

	@Override
	public void getIdCardName(OnFinishedListener listener) {
		// No input is passed, because the manager's queryIDCard call takes no arguments.
		mCompositeSubscription.add(manager.queryIDCard()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<IDCardResponse>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						listener.onGetIDCardNameFailed();
					}

					@Override
					public void onNext(IDCardResponse idCardResponse) {
						super.onNext(idCardResponse);
						listener.onGetIDCardNameSuccessed(idCardResponse);
					}
				}));
	}

	@Override
	public void getBankCardList(OnFinishedListener listener) {
		mCompositeSubscription.add(manager
				.getBankCardList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<BankInfoDtoResponse>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						listener.onGetBankCardListFailed();
					}

					@Override
					public void onNext(BankInfoDtoResponse bankInfoDtoResponse) {
						super.onNext(bankInfoDtoResponse);
						listener.onGetBankCardListSuccessed(bankInfoDtoResponse);
					}
				}));

	}

	@Override
	public void behavior(String behaviorData) {
		// Fire-and-forget: no listener is passed, and both overrides only call super. The result
		// and any error are handled solely by BaseSubscriber and never reach the presenter.
		mCompositeSubscription.add(manager.behavior(behaviorData)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<BaseResponse>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					public void onNext(BaseResponse baseResponse) {
						super.onNext(baseResponse);
					}
				}));
	}

	@Override
	public void scrdSwitchCard(GetBankSmsRequest getBankSmsRequest,
			final OnFinishedListener listener) {
		mCompositeSubscription.add(manager.scrdSwitchCard(getBankSmsRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<SwitchCardResponse>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						listener.onScrdSwitchCardFailed();
					}

					@Override
					public void onNext(SwitchCardResponse switchCardResponse) {
						super.onNext(switchCardResponse);
						listener.onScrdSwitchCardSucc(switchCardResponse);
					}
				}));

	}

	@Override
	public void submitSwitchCard(BindBankRequest bindBankRequest,
			final OnFinishedListener listener) {
		// Pairs with scrdSwitchCard: both yield a SwitchCardResponse, but this one sends a
		// BindBankRequest.
		mCompositeSubscription.add(manager.submitSwitchCard(bindBankRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<SwitchCardResponse>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						listener.onSubmitSwitchCardFailed();
					}

					@Override
					public void onNext(SwitchCardResponse switchCardResponse) {
						super.onNext(switchCardResponse);
						listener.onSubmitSwitchCardSucc(switchCardResponse);
					}
				}));
		
	}

	@Override
	public void submitCapitalBankCardInfo(GetBankSmsRequest getBankSmsRequest,
			final OnFinishedListener listener) {
		// Success reaches the listener through submitCapitalBankCardInfoSucc. These two listener
		// methods lack the "on" prefix that the other callbacks use.
		mCompositeSubscription.add(manager
				.submitCapitalBankCardInfo(getBankSmsRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<BaseResponse>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						listener.submitCapitalBankCardInfoFailed();
					}

					@Override
					public void onNext(BaseResponse baseResponse) {
						super.onNext(baseResponse);
						listener.submitCapitalBankCardInfoSucc(baseResponse);
					}
				}));
	}

}
