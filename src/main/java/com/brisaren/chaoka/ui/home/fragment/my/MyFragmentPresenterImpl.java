/*
 * Mediates between the "my" screen and its interactor. Each request method passes the presenter
 * itself as the listener, so results come back through the callbacks below, on the main thread.
 * Success callbacks forward data to the view only while it is attached. onDestroy detaches the
 * view. Both failure callbacks leave the view untouched.
 */
package com.brisaren.chaoka.ui.home.fragment.my;

import com.brisaren.chaoka.entity.GetDepositBalanceInfo;
import com.brisaren.chaoka.entity.OverdueAndIdcardResponse;

public class MyFragmentPresenterImpl implements MyFragmentPresenter, MyFragmentInteractor.OnInitFinishedListener {

    private MyFragmentView myFragmentView;
    private MyFragmentInteractor myFragmentInteractor;

    public MyFragmentPresenterImpl(MyFragmentInteractor myFragmentInteractor, MyFragmentView myFragmentView) {
        this.myFragmentInteractor = myFragmentInteractor;
        this.myFragmentView = myFragmentView;
    }

    @Override
    public void init() {
        myFragmentInteractor.overdueAndIdcard(this);
    }

    @Override
    public void getDepositBalanceInfo() {
        myFragmentInteractor.getDepositBalanceInfo(this);
    }
    @Override
    public void onDestroy() {
        // Any request still in flight keeps running; only its result is dropped, by the null
        // checks in the success callbacks.
        myFragmentView = null;
    }

    @Override
    public void onSuccess(OverdueAndIdcardResponse response) {
        // the view may already be detached when the response arrives
        if (myFragmentView != null) {
            myFragmentView.setData(response);
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onBalanceInfoSucc(GetDepositBalanceInfo response) {
        // This is the same detach guard as in onSuccess, because a balance response can also
        // arrive after onDestroy.
        if (myFragmentView != null) {
            myFragmentView.getDepositBalanceInfoCallback(response);
        }
    }

    @Override
    public void onBalanceInfoFailed() {

    }
}
