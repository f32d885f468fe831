/*
 * Declares the data operations behind the person form. Four of them take an OnFinishedListener and
 * report through a matching pair of success and failure callbacks; behavior takes only an event id
 * and has no callback. The failure callbacks carry no data, so a caller learns only that the call
 * failed.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.SaveInformationRequest;
import com.brisaren.chaoka.entity.SpecialChannelResponse;

public interface PersonInfoInteractor {

    interface OnFinishedListener {
        // 补全个人信息接口
        void onSaveSuccessed(BaseResponse response);
        void onSaveFailed();
        // 获取第三方授权认证信息接口
        void onFaceAuthSucc(FaceAuthResponse response);
        void onFaceAuthFailed();
        // 获取人脸识别认证状态
        void onGetFaceAuthStatusSucc(FaceAuthResponse response);
        void onGetFaceAuthStatusFailed();
        // 判断用户是否为渠道用户，无需进行活体识别
        void onSpecialChannel(SpecialChannelResponse response);
        void onSpecialChannelFailed();
    }

    // 补全个人信息接口
    void saveInformation(SaveInformationRequest request, OnFinishedListener listener);
    // 获取第三方授权认证信息
    void faceAuth(FaceAuthRequest request, OnFinishedListener listener);
    // 行为统计
    void behavior(String eventId);
    // 获取人脸识别认证状态
    void getFaceAuthStatus(OnFinishedListener listener);
    // 判断用户是否为渠道用户，无需进行活体识别
    void specialChannel(OnFinishedListener listener);
}
