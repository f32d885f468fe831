/*
 * Callbacks the presenter uses to drive the hand-photo screen: progress display, and the next step
 * after each successful call.
 */
package com.brisaren.chaoka.ui.baseinfo.hand;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardResponse;

public interface HandImgView {
  void showProgress();
  void hideProgress();
  void goNext();
  void queryIDCard(IDCardResponse response);
  void resetRealName(BaseResponse response);
  void resetIdCard(BaseResponse response);
}
