/*
 * Screen-side contract for starting an ID-card upload and releasing it.
 */
package com.brisaren.chaoka.ui.baseinfo.idcard;

import com.brisaren.chaoka.entity.IDCardRequest;

public interface IDCardPresenter {
    void upload(IDCardRequest idCardRequest);

    void onDestroy();
}
