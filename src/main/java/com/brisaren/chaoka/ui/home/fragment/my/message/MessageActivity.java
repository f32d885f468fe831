/*
 * Shows the signed-in user's message list. initData builds a presenter over a new interactor and
 * this activity, then asks it for the list. The result returns through the MessageView callbacks:
 * showProgress and hideProgress surround the request, and setData fills the RecyclerView with a
 * MessageAdapter or shows the empty layout. onDestroy detaches the activity from the presenter.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.entity.MessageListResponse;
import com.brisaren.chaoka.utils.ToastUtils;

public class MessageActivity extends BaseActivity implements MessageView {

    private MessagePresenter presenter;

    @BindView(R.id.message_list)
    RecyclerView messageList;

    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

        // The presenter is created here, so it exists before onDestroy calls it.
        presenter = new MessagePresenterImpl(new MessageInteractorImpl(), this);

        presenter.getMessageList();

        messageList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void setData(MessageListResponse response) {

        // A null response, null data or a list of size 0 all hide the list and show emptyLayout
        // instead.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            messageList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Each call builds a new adapter, which replaces any adapter set before.
        BaseQuickAdapter adapter = new MessageAdapter(mContext, response.getData());
        messageList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the view makes the presenter drop any response that arrives after the screen
        // is gone.
        presenter.onDestroy();
    }
}
