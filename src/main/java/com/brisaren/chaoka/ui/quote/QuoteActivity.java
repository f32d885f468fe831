/*
 * Shows the user's credit limit and its review state. On every resume the activity asks the
 * presenter to calculate. The presenter shows a progress indicator and has the interactor fetch
 * the limit status off the main thread. It then hides progress and passes the response to setData,
 * which fills in the amount and switches the status text, the upload button and the withdrawal
 * link on or off. onDestroy detaches the activity from the presenter, so responses that arrive
 * later are dropped.
 */
package com.brisaren.chaoka.ui.quote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.ConstantCode;
import com.brisaren.chaoka.entity.LimitStatusResponse;
import com.brisaren.chaoka.ui.baseinfo.edu.EducationImgUploadActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.DetectionUtil;
import com.brisaren.chaoka.utils.ToastUtils;

/**
 * 补全信息（获得授信额度页面）
 */

public class QuoteActivity extends BaseActivity implements QuoteView {

    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.quote_txt)
    TextView quoteTxt;
    @BindView(R.id.btn_txt)
    TextView btnTxt;
    @BindView(R.id.status_txt)
    TextView statusTxt;
    @BindView(R.id.fetch)
    TextView fetch;
    @BindView(R.id.txt_warning)
    TextView txt_warning;

    /**
     * Assigned in initData. onResume and onDestroy both dereference it, so it must be set before
     * the first resume.
     */
    private QuotePresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_quote;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The activity passes itself as the QuoteView, and the presenter keeps that reference
        // until onDestroy clears it.
        presenter = new QuotePresenterImpl(new QuoteInteractorImpl(),this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. Returning from the upload or withdrawal
        // screens therefore refetches the status and refreshes which views are visible.
        presenter.calculate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A single handler serves both views. The binding class forwards clicks from btn_txt and from
     * fetch to this method.
     */
    @OnClick({R.id.btn_txt, R.id.fetch})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_txt:
                gotoActivity(mContext, EducationImgUploadActivity.class, null);
                break;
            case R.id.fetch:
                Bundle bundle = new Bundle();
                // The web screen reads the "type" and "url" extras set here.
                bundle.putString("type", "8");
                bundle.putString("url", ConstantCode.WITHDRAWAL);
                gotoActivity(mContext, WebViewActivity.class, bundle);
                break;
        }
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
    public void setData(LimitStatusResponse limitStatusResponse) {
        // The heading depends only on the launching intent, not on the response. With no "flag"
        // extra, or an empty one, it shows the plain heading; any non-empty flag shows the
        // congratulation text.
        if (TextUtils.isEmpty(getIntent().getStringExtra("flag"))) {
            quoteTxt.setText("我的专属额度");
        } else {
            quoteTxt.setText("恭喜您，成功获得专属额度!");
        }

        // If the total quota is empty or missing, an error toast is shown and every view stays as
        // laid out. The review status is read only when a quota is present.
        String totalQuota = limitStatusResponse.getData().getTotalQuota();
        if (!TextUtils.isEmpty(totalQuota)) {
            total.setText(DetectionUtil.addComma(totalQuota));
            String reviewStatus = limitStatusResponse.getData().getReviewStatus();
            if (!TextUtils.isEmpty(reviewStatus)) {
                // Status "0" shows only the upload button. "1" shows the approved text and the
                // withdrawal link and is the only case that hides the warning. "2" and "3" both
                // show the in-review text. Any other non-empty value counts as rejected. An empty
                // status changes no visibility.
                switch (reviewStatus) {
                     case "0":
                        statusTxt.setVisibility(View.GONE);
                        btnTxt.setVisibility(View.VISIBLE);
                        fetch.setVisibility(View.GONE);
                        break;
                    case "1"://审核通过
                        statusTxt.setVisibility(View.VISIBLE);
                        btnTxt.setVisibility(View.GONE);
                        statusTxt.setText("审核通过");
                        fetch.setVisibility(View.VISIBLE);
                        txt_warning.setVisibility(View.GONE);
                        break;
                    case "2": //审核中
                    case "3":
                        statusTxt.setVisibility(View.VISIBLE);
                        btnTxt.setVisibility(View.GONE);
                        statusTxt.setText("审核中");
                        fetch.setVisibility(View.GONE);
                        break;
                    default://审核不通过
                        statusTxt.setVisibility(View.VISIBLE);
                        btnTxt.setVisibility(View.GONE);
                        statusTxt.setText("审核未通过");
                        fetch.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            ToastUtils.show("获取数据错误!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference to this view, so a response that arrives after
        // destruction is ignored instead of touching released views.
        presenter.onDestroy();
    }
}
