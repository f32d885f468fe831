package com.brisaren.chaoka.ui.baseinfo.idcard;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;

/**
 * Contract for sending both sides of the ID card in one request and reporting the result.
 */
public interface IDCardInteractor {

    /**
     * uploadFile 提交身份证信息
     * @param idCardRequest
     * @param listener
     */
    void uploadFile(IDCardRequest idCardRequest, OnUploadFinishedListener listener);

    /**
     * Reports the outcome of uploadFile; the implementation delivers it on the Android main
     * thread.
     */
    interface OnUploadFinishedListener {
        void onUploadSuccessed(BaseResponse baseResponse);
        void onUploadFailed();
    }

    /**
     * Cancels the requests still running; called when the screen is destroyed.
     */
    void onDestroy();
}
