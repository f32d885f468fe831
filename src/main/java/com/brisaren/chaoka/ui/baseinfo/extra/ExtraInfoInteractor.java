/*
 * Contract for sending the supplementary-info save request and reporting the outcome through a
 * callback with a success path and a failure path.
 */
package com.brisaren.chaoka.ui.baseinfo.extra;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.SaveSupplementInfoRequest;

public interface ExtraInfoInteractor {
    void saveSupplementInfo(SaveSupplementInfoRequest request, OnSaveInformationFinishedListener listener);

    interface OnSaveInformationFinishedListener {
        void onSaveSuccessed(BaseResponse response);

        void onSaveFailed();
    }
}
