/*
 * Requests the withdraw screen can make; onDestroy detaches the screen so later results are
 * ignored.
 */
package com.brisaren.chaoka.ui.home.fragment.my.withdraw;

import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.GoWithdrawRequest;

public interface WithdrawPresenter {
    void getWithdrawInfo();
    void behavior(String behavior);
    void faceAuth(FaceAuthRequest faceAuthRequest);
    void goWithdraw(GoWithdrawRequest goWithdrawRequest);
    void getFaceAuthStatus();
    void onDestroy();
}
