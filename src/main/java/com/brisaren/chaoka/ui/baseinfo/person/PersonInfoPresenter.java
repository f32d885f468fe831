/*
 * Operations the person form asks for; each maps to one interactor call, and onDestroy tells the
 * presenter that its view is gone.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.SaveInformationRequest;

public interface PersonInfoPresenter {
    // 补全个人信息接口
    void saveInformation(SaveInformationRequest request);
    // 获取第三方授权认证信息
    void faceAuth(FaceAuthRequest request);
    // 行为统计
    void behavior(String eventId);
    // 获取人脸识别认证状态
    void getFaceAuthStatus();
    // 判断用户是否为渠道用户，无需进行活体识别
    void specialChannel();

    void onDestroy();
}
