/*
 * Declares the four network calls the hand-photo screen needs, and the listener that gets their
 * outcomes through one success method and one failure method per call. Success methods pass the
 * parsed response, and failure methods pass nothing.
 */
package com.brisaren.chaoka.ui.baseinfo.hand;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.RealNameRequest;

public interface HandImgInteractor {
  interface OnUploadFinishedListener{
    void onUploadSuccessed(BaseResponse response);
    void onUploadFailed();
    void onQueryIDCardSuccessed(IDCardResponse response);
    void onQueryIDCardFailed();
    void onResetRealNameSuccessed(BaseResponse response);
    void onResetRealNameFailed();
    void onResetCardIdSucc(BaseResponse response);
    void onResetCardIdFailed();
  }

  void uploadFile(IDCardRequest request, OnUploadFinishedListener listener);
  void onQueryIDCard(OnUploadFinishedListener listener);
  void resetRealName(RealNameRequest request, OnUploadFinishedListener listener);
  void resetCardId(OnUploadFinishedListener listener);

  /**
   * Cancels the requests still running; called when the screen is destroyed.
   */
  void onDestroy();
}
