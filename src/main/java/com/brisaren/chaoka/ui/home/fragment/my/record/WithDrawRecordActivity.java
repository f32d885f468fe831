/*
 * Shows the user's withdrawal records. initView gives the RecyclerView a linear layout. initData
 * creates a presenter with this view and a new interactor, then requests the records. The
 * presenter later calls getWithdrawRecordInfoCallback, which toggles the empty layout and sets a
 * WithdrawRecordAdapter. onDestroy passes on to the presenter, which cancels the request and
 * detaches the view.
 */
package com.brisaren.chaoka.ui.home.fragment.my.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.entity.WithdrawRecordInfoResponse;
import com.brisaren.chaoka.utils.ToastUtils;

public class WithDrawRecordActivity extends BaseActivity implements WithDrawRecordView {

    private WithDrawRecordPresenter presenter;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    protected void initView() {
        // The layout manager is set before any adapter, since a RecyclerView lays out nothing
        // without one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {

        // The argument order is view first, then interactor.
        presenter = new WithdrawRecordPresenterImpl(this, new WithdrawRecordInteractorImpl());

        presenter.getWithdrawRecordInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels the pending request through the interactor as well as detaching the view.
        presenter.onDestroy();
    }

    @Override
    public void showProgress() {
        showLoadingProgress();
    }

    @Override
    public void hideProgress() {
        hideLoadingProgress();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getWithdrawRecordInfoCallback(WithdrawRecordInfoResponse response) {

        // With null data the screen stays as it was: no adapter is set and emptyLayout is not
        // changed.
        if (response.getData() == null) return;

        // For example, 3 records hide emptyLayout; 0 records show it, and an adapter with an empty
        // list is still set.
        if (response.getData().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // A new adapter replaces any previous one on each callback.
        WithdrawRecordAdapter adapter = new WithdrawRecordAdapter(response.getData());
        recyclerView.setAdapter(adapter);
    }
}
