/*
 * Screen that shows the total quota. initData creates the presenter and starts the fetch, and
 * setData writes the result into the amount view with a yen sign in front. Back returns to the
 * main screen. onDestroy lets the presenter cancel the request and drop this view.
 */
package com.brisaren.chaoka.ui.credit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.LimitStatusResponse;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.utils.ToastUtils;

public class PersonalCreditActivity extends BaseActivity implements PersonalCreditView {
    /**
     * Assigned by PersonalCreditActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.amount)
    TextView amount;

    private PersonalCreditPresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_personal_credit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        presenter = new PersonalCreditPresenterImpl(new PersonalCreditInteractorImpl(),this);
        presenter.calculate();
    }
    @OnClick(R.id.back)
    public void click(View v) {
        MyApplication.finishAllActivityExceptMain(MainActivity.class);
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
    public void setData(LimitStatusResponse response) {
        // Builds the text by string concatenation, so a total quota of 1000 shows as "￥1000".
        amount.setText("￥" + response.getData().getTotalQuota());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the presenter then clears pending requests and its view
        // reference.
        presenter.onDestroy();
    }
}
