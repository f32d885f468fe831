/*
 * Callbacks the presenter uses to drive the withdraw screen: progress control, a message, and one
 * method per request result.
 */
package com.brisaren.chaoka.ui.home.fragment.my.withdraw;

import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.GetWithdrawInfo;
import com.brisaren.chaoka.entity.GoWithdrawResponse;

public interface WithdrawView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void getWithdrawInfoCallback(GetWithdrawInfo getWithdrawInfo);
    void faceAuthCallback(FaceAuthResponse faceAuthResponse);
    void goWithdrawCallback(GoWithdrawResponse goWithdrawResponse);
    void getFaceAuthStatus(FaceAuthResponse faceAuthResponse);
}
