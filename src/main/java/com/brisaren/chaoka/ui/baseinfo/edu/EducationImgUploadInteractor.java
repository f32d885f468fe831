package com.brisaren.chaoka.ui.baseinfo.edu;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;

/**
 * Sends an upload request and reports the outcome to the listener.
 */
public interface EducationImgUploadInteractor {
    void uploadFile(IDCardRequest request, OnUploadFinishedListener listener);

    interface OnUploadFinishedListener {
        void onUploadSuccessed(BaseResponse response);

        void onUploadFailed();

    }

    /**
     * Cancels the requests still running; called when the screen is destroyed.
     */
    void onDestroy();
}
