/*
 * Contract for the feedback network calls: each method starts one request and reports its outcome
 * through the listener, which has a success and a failure callback for the submit and for the
 * email lookup.
 */
package com.brisaren.chaoka.ui.home.fragment.my.feedback;

import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.EmailResponse;
import com.brisaren.chaoka.entity.FeedBackRequest;

public interface FeedBackInteractor {
    interface OnFeedBackFinishedListener{
        void onSuccessed(BaseResponse response);
        void onFailed();
        void onGetEmailSucc(EmailResponse response);
        void onGetEmailFailed();
    }

    void commitFeedBack(FeedBackRequest request,OnFeedBackFinishedListener listener);
    void getEmail(OnFeedBackFinishedListener listener);
}
