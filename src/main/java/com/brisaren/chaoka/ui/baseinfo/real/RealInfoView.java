/*
 * UI operations the real-name presenter drives: showing and hiding progress, and handling a
 * successful submission.
 */
package com.brisaren.chaoka.ui.baseinfo.real;

import com.brisaren.chaoka.entity.BaseResponse;

public interface RealInfoView {

    /**
     * 显示加载框
     */
    void showProgress();

    /**
     * 隐藏加载框
     */
    void hideProgress();

    /**
     * 实名认证回调
     */
    void submitRealNameAuthCallback(BaseResponse response);
}
