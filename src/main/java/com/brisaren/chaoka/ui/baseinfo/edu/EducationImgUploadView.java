/*
 * Callbacks the presenter uses to drive the upload screen: progress, toasts and moving on after
 * success.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

public interface EducationImgUploadView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void uploadSuccessed();

}
