package com.brisaren.chaoka.ui.home.fragment.my.set.info;

import com.brisaren.chaoka.entity.PersonInfoResponse;

public interface PersonInfoDisplayInteractor {

    /**
     * 获取个人信息详情
     */
    void getPersonInfo(OnGetPersonInfoFinishedListener listener);

    /**
     * 服务器回调
     */
    interface OnGetPersonInfoFinishedListener {
        /**
         * Called with the parsed response on success. onFailed carries no error details.
         */
        void onSuccessed(PersonInfoResponse personInfoResponse);
        void onFailed();
    }

    /**
     * Cancels the requests still running; called when the screen is destroyed.
     */
    void onDestroy();
}
