/*
 * Callbacks the presenter uses to drive the person form: progress, messages, moving on after a
 * save, and the three server replies.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.SpecialChannelResponse;

public interface PersonInfoView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);

    // 保存成功后，进行下一步操作
    void toNext();

    void faceAuthCallback(FaceAuthResponse response);

    void getFaceAuthStatus(FaceAuthResponse response);

    void specialChannel(SpecialChannelResponse response);
}
