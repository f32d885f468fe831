/*
 * Callbacks the calculate presenter uses to drive the screen: progress, messages and the loaded
 * limit status.
 */
package com.brisaren.chaoka.ui.credit;

import com.brisaren.chaoka.entity.LimitStatusResponse;

public interface CalculateView {
    void showProgress();

    void hideProgress();

    void showMessage(String msg);

    void setData(LimitStatusResponse response);
}
