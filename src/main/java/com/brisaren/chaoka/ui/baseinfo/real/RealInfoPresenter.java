/*
 * Presenter contract the real-name screen calls for submission and behavior logging, and for
 * detaching itself on destroy.
 */
package com.brisaren.chaoka.ui.baseinfo.real;

import com.brisaren.chaoka.entity.RealInfoRequest;

public interface RealInfoPresenter {
    /**
     * 实名认证
     * @param realInfoRequest
     */
    void submitRealNameAuth(RealInfoRequest realInfoRequest);

    /**
     * 用户行为记录
     * @param behavior
     */
    void behavior(String behavior);

    /**
     * Called from the activity's onDestroy to drop its reference to the view.
     */
    void onDestroy();
}
