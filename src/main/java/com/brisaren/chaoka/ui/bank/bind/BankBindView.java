/*
 * Defines what the bank-binding screen must offer its presenter: a progress indicator toggled
 * around each request, an SMS countdown, and one callback per request type. Each callback receives
 * the server response on the main thread.
 */
package com.brisaren.chaoka.ui.bank.bind;

import com.brisaren.chaoka.entity.BankInfoDtoResponse;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.SwitchCardResponse;
import com.brisaren.chaoka.entity.VerifyCodeResponse;

public interface BankBindView {
	void showProgress();

	void hideProgress();
	
	void startCountDown();
	
	void countDownCancel();
	
	void getIDNameCallback(IDCardResponse response);
	
	void submitBankCardInfo(VerifyCodeResponse response);
	
	void getSMSCodeCallback(VerifyCodeResponse dto);
	
	void getBankTypeCallBack(BankInfoDtoResponse dto);
	
	void bindCardVail(BaseResponse dto);
	
	void scrdSwitchCardCallback(SwitchCardResponse response);
	
	void submitSwitchCardCallback(SwitchCardResponse response);
	
	void submitCapitalBankCardInfoSucc(BaseResponse response);
}
