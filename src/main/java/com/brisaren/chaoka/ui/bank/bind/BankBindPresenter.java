/*
 * Declares the actions a bank-binding screen can ask for. Each request method starts one server
 * call, behavior sends data whose result never reaches the screen, and onDestroy detaches the
 * view.
 */
package com.brisaren.chaoka.ui.bank.bind;

import com.brisaren.chaoka.entity.BindBankRequest;
import com.brisaren.chaoka.entity.GetBankSmsRequest;

public interface BankBindPresenter {
	void onDestroy();

	void getIDCardName();

	void bindCard(GetBankSmsRequest dto);

	void getSMSCode(GetBankSmsRequest dto);

	void bindCardVail(BindBankRequest bindBankDto);

	void getBankCardList();

	void scrdSwitchCard(GetBankSmsRequest dto);

	void behavior(String data);

	void submitSwitchCard(BindBankRequest dto);

	void submitCapitalBankCardInfo(GetBankSmsRequest dto);

}
