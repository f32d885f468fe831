/*
 * Lists the actions the hand-photo screen asks of its presenter, plus onDestroy for teardown.
 */
package com.brisaren.chaoka.ui.baseinfo.hand;

import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.entity.RealNameRequest;

public interface HandImgPresenter {
  void upload(IDCardRequest request);
  void queryIDCard();
  void resetIdCard();
  void setRealName(RealNameRequest request);
  void onDestroy();
}
