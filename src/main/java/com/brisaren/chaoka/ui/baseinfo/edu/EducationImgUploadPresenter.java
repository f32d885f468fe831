/*
 * The contract the upload screen calls: upload sends both images, and onDestroy stops pending work
 * when the screen goes away.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

import com.brisaren.chaoka.entity.IDCardRequest;

public interface EducationImgUploadPresenter {
    void upload(IDCardRequest request);
    void onDestroy();
}
