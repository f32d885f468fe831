/*
 * Contract for submitting a real-name request and for logging user behavior. Results of the
 * submission come back through OnFinishedListener, as a success carrying the BaseResponse or as a
 * failure with no detail.
 */
package com.brisaren.chaoka.ui.baseinfo.real;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.RealInfoRequest;

public interface RealInfoInteractor {
    /**
     * 实名认证
     * @param realInfoRequest
     * @param listener
     */
    void submitRealNameAuth(RealInfoRequest realInfoRequest,OnFinishedListener listener);

    /**
     * 用户行为记录
     * @param behavior
     */
    void behavior(String behavior);

    /**
     * Implemented by RealInfoPresenterImpl, which passes itself in on each submission.
     */
    interface OnFinishedListener{

        /**
         * 实名认证成功
         * @param response
         */
        void onSubmitRealNameAuthSucc(BaseResponse response);

        /**
         * 实名认证失败
         */
        void onSubmitRealNameAuthFailed();
    }
}
