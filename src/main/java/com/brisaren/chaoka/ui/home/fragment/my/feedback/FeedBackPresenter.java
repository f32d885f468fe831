/*
 * Operations the feedback screen asks of its presenter, including detaching its view.
 */
package com.brisaren.chaoka.ui.home.fragment.my.feedback;

import com.brisaren.chaoka.entity.FeedBackRequest;

public interface FeedBackPresenter {
    void commitFeedBack(FeedBackRequest request);
    void getEmail();
    void onDestroy();
}
