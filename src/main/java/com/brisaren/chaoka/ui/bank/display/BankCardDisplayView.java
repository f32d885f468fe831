/*
 * The callbacks the bank-card screen gives its presenter: progress indicator, messages, the
 * open-account result and the card list.
 */
package com.brisaren.chaoka.ui.bank.display;

import com.brisaren.chaoka.entity.BankCardListResponse;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;

public interface BankCardDisplayView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);
    void isOpenAcountCallback(IsOpenAcountResponse response);

    void queryBankList(BankCardListResponse bankCardListResponse);

}
