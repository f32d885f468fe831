/*
 * The actions the bank-card screen asks for: open-account check, card list and release.
 */
package com.brisaren.chaoka.ui.bank.display;

import com.brisaren.chaoka.entity.IsOpenAcountRequest;

public interface BankCardDisplayPresenter {
    void onDestroy();
    void getBankList();
    void isOpenAcount(IsOpenAcountRequest request);

}
