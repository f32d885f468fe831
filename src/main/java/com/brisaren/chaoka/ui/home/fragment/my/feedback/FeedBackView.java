/*
 * Screen-side callbacks the presenter uses for progress, messages, closing after a submit, and
 * email prefill.
 */
package com.brisaren.chaoka.ui.home.fragment.my.feedback;

import com.brisaren.chaoka.entity.EmailResponse;

public interface FeedBackView {
    public void showProgress();
    public void hideProgress();
    public void showMessage(String msg);

    void commitSuccess();

    void getEmailBack(EmailResponse response);
}
