/*
 * Connects the bank-binding screen to the interactor. Each request method shows the view's
 * progress indicator if a view is attached, then starts the interactor call with itself as the
 * listener. When the call finishes, success handlers hide progress and pass the response to the
 * matching view method, while failure handlers only hide progress. The view reference is the only
 * field that changes: onDestroy clears it, after which requests still in flight complete but their
 * results are dropped.
 */
package com.brisaren.chaoka.ui.bank.bind;

import com.brisaren.chaoka.entity.BankInfoDtoResponse;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.BindBankRequest;
import com.brisaren.chaoka.entity.GetBankSmsRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.SwitchCardResponse;
import com.brisaren.chaoka.entity.VerifyCodeResponse;

public class BankBindPresenterImpl implements BankBindPresenter,
		BankBindInteractor.OnFinishedListener {
	/**
	 * Null after onDestroy. Every use is guarded, because interactor callbacks can arrive later on
	 * the main thread.
	 */
	private BankBindView bankBindView;

	/**
	 * Supplied by the caller rather than built here, and this presenter passes itself as the
	 * listener on every call.
	 */
	private BankBindInteractor bankBindInteractor;

	public BankBindPresenterImpl(BankBindView bankBindView,
			BankBindInteractor bankBindInteractor) {
		this.bankBindView = bankBindView;
		this.bankBindInteractor = bankBindInteractor;
	}

	@Override
	public void getIDCardName() {
		// Progress is shown, not counted. If two requests overlap, each calls showProgress, and
		// whichever finishes first calls hideProgress while the other is still pending.
		if (bankBindView != null) {
			bankBindView.showProgress();
		}
		// The request is sent even when no view is attached, and its result is then discarded by
		// the callback guards.
		bankBindInteractor.getIdCardName(this);
	}

	@Override
	public void bindCard(GetBankSmsRequest dto) {
		if (bankBindView != null) {
			bankBindView.showProgress();
		}
		bankBindInteractor.bindCard(dto, this);
	}

	@Override
	public void getSMSCode(GetBankSmsRequest dto) {
		if (bankBindView != null) {
			bankBindView.showProgress();
		}
		bankBindInteractor.getSmsCode(dto, this);
	}

	@Override
	public void getBankCardList() {
		if (bankBindView != null) {
			bankBindView.showProgress();
		}
		bankBindInteractor.getBankCardList(this);
	}

	@Override
	public void bindCardVail(BindBankRequest dto) {
		if (bankBindView != null) {
			bankBindView.showProgress();
		}
		bankBindInteractor.bindCardVail(dto, this);
	}

	@Override
	public void scrdSwitchCard(GetBankSmsRequest dto) {
		if (bankBindView != null) {
			bankBindView.showProgress();
		}
		bankBindInteractor.scrdSwitchCard(dto, this);
	}

	@Override
	public void submitSwitchCard(BindBankRequest dto) {
		if (bankBindView != null) {
			bankBindView.showProgress();
		}
		bankBindInteractor.submitSwitchCard(dto, this);
	}

	@Override
	public void submitCapitalBankCardInfo(GetBankSmsRequest dto) {
		if (bankBindView != null) {
			bankBindView.showProgress();
		}
		bankBindInteractor.submitCapitalBankCardInfo(dto, this);
	}

	@Override
	public void behavior(String data) {
		// No progress is shown, because the interactor reports nothing back for this call.
		bankBindInteractor.behavior(data);
	}

	@Override
	public void onDestroy() {
		// Only drops the view reference and does not stop running requests, so their callbacks
		// still run and stop at the null checks.
		bankBindView = null;
	}

	// Callbacks may arrive after onDestroy(), so the view is checked first.
	@Override
	public void onGetSmsCodeSuccessed(VerifyCodeResponse response) {
		if (bankBindView == null) {
			return;
		}
		bankBindView.hideProgress();
		// Progress is hidden before the countdown starts, and the response is handed over last. A
		// failed SMS request starts no countdown.
		bankBindView.startCountDown();
		bankBindView.getSMSCodeCallback(response);
	}

	@Override
	public void onGetSmsCodeFailed() {
		// Failure handlers only hide progress and pass nothing to the view. The same holds for
		// every "Failed" method below.
		if (bankBindView != null) {
			bankBindView.hideProgress();
		}
	}

	@Override
	public void onBindCardSuccessed(VerifyCodeResponse response) {
		if (bankBindView == null) {
			return;
		}
		bankBindView.hideProgress();
		// A successful bindCard is reported to the view through submitBankCardInfo, not through a
		// callback named after bindCard.
		bankBindView.submitBankCardInfo(response);
	}

	@Override
	public void onBindCardFailed() {
		if (bankBindView != null) {
			bankBindView.hideProgress();
		}
	}

	@Override
	public void onGetIDCardNameSuccessed(IDCardResponse idCardResponse) {
		if (bankBindView == null) {
			return;
		}
		bankBindView.hideProgress();
		bankBindView.getIDNameCallback(idCardResponse);
	}

	@Override
	public void onGetIDCardNameFailed() {
		if (bankBindView != null) {
			bankBindView.hideProgress();
		}
	}

	@Override
	public void onGetBankCardListSuccessed(
			BankInfoDtoResponse bankInfoDtoResponse) {
		if (bankBindView == null) {
			return;
		}
		bankBindView.hideProgress();
		// The card-list result reaches the view through getBankTypeCallBack.
		bankBindView.getBankTypeCallBack(bankInfoDtoResponse);
	}

	@Override
	public void onGetBankCardListFailed() {
		if (bankBindView != null) {
			bankBindView.hideProgress();
		}
	}

	@Override
	public void onBindCardVailSucc(BaseResponse response) {
		if (bankBindView == null) {
			return;
		}
		bankBindView.hideProgress();
		bankBindView.bindCardVail(response);
	}

	@Override
	public void onBindCardVailFailed() {
		if (bankBindView != null) {
			bankBindView.hideProgress();
		}
	}

	@Override
	public void onScrdSwitchCardSucc(SwitchCardResponse switchCardResponse) {
		if (bankBindView == null) {
			return;
		}
		bankBindView.hideProgress();
		bankBindView.scrdSwitchCardCallback(switchCardResponse);
	}

	@Override
	public void onScrdSwitchCardFailed() {
		if (bankBindView != null) {
			bankBindView.hideProgress();
		}
	}

	@Override
	public void onSubmitSwitchCardSucc(SwitchCardResponse switchCardResponse) {
		if (bankBindView == null) {
			return;
		}
		bankBindView.hideProgress();
		bankBindView.submitSwitchCardCallback(switchCardResponse);
	}

	@Override
	public void onSubmitSwitchCardFailed() {
		if (bankBindView != null) {
			bankBindView.hideProgress();
		}
	}

	@Override
	public void submitCapitalBankCardInfoSucc(BaseResponse baseResponse) {
		if (bankBindView == null) {
			return;
		}
		bankBindView.hideProgress();
		bankBindView.submitCapitalBankCardInfoSucc(baseResponse);
	}

	@Override
	public void submitCapitalBankCardInfoFailed() {
		if (bankBindView != null) {
			bankBindView.hideProgress();
		}
	}

}
