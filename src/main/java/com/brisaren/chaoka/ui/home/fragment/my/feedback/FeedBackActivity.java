/*
 * Feedback form screen: the user picks one of six category tabs, types a problem description and
 * an email address, and submits them through the presenter. initData builds the presenter, asks it
 * to prefill the email, and attaches text watchers that keep editStr and emailStr in step with the
 * two inputs and recompute whether the submit button is enabled. The click handler either switches
 * the selected category or, on submit, packs the stored fields into a FeedBackRequest. The
 * presenter calls back through the FeedBackView methods to show progress, toast messages, prefill
 * the email or close the screen after a successful submit.
 */
package com.brisaren.chaoka.ui.home.fragment.my.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.entity.EmailResponse;
import com.brisaren.chaoka.entity.FeedBackRequest;
import com.brisaren.chaoka.utils.DetectionUtil;
import com.brisaren.chaoka.utils.ToastUtils;

public class FeedBackActivity extends BaseActivity implements FeedBackView {

    @BindView(R.id.txt_bottom)
    TextView txtBottom;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.email)
    EditText email;

    /**
     * Trimmed text of the description input, written by its text watcher; it stays null until that
     * watcher first runs.
     */
    private String editStr;
    /**
     * Trimmed email text, written by the email watcher and by the email prefill; null until one of
     * those runs.
     */
    private String emailStr;
    /**
     * Category code sent with the request, "1" through "6" for tv1 to tv6. It starts at "1" to
     * match the tab that initView highlights.
     */
    private String type="1";

    private FeedBackPresenter presenter;

    @Override
    protected void initView() {
        // Shows tv1 as the selected tab at start, matching the initial type value.
        tv1.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        tv1.setBackgroundResource(R.drawable.btn_radio_shape_selected);
    }


    @Override
    protected void initData() {
        // The presenter is created before the email request so that its callbacks have a view to
        // report to. onDestroy later detaches that view.
        presenter=new FeedBackPresenterImpl(new FeedBackInteractorImpl(),this);
        // Starts the email prefill. The answer comes back through getEmailBack, which sets the
        // email text and so also fires the email watcher below.
        presenter.getEmail();
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length, so typing "  abc " displays 3/300字.
                editStr = editable.toString().trim();
                txtBottom.setText(editStr.length() + "/300字");

                checkBtnState();
            }
        });
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming here means surrounding spaces are not passed to the email check or sent
                // with the request.
                emailStr=editable.toString().trim();
                checkBtnState();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_feed_back;
    }


    /**
     * One handler serves all seven views. A category tab stores its code and moves the highlight,
     * while commit builds the request from the last values the watchers stored.
     */
    @OnClick({R.id.commit, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                type="1";
                setUI(tv1);
                break;
            case R.id.tv2:
                type="2";
                setUI(tv2);
                break;
            case R.id.tv3:
                type="3";
                setUI(tv3);
                break;
            case R.id.tv4:
                type="4";
                setUI(tv4);
                break;
            case R.id.tv5:
                type="5";
                setUI(tv5);
                break;
            case R.id.tv6:
                type="6";
                setUI(tv6);
                break;
            case R.id.commit:
                // Channel source, file type and the empty image path are fixed values; only
                // problems, mail and type come from user input.
                FeedBackRequest request=new FeedBackRequest();
                request.setChannelSource("蜡笔超卡");
                request.setFileType("10200");
                request.setImagePath("");
                request.setProblems(editStr);
                request.setMail(emailStr);
                request.setType(type);

                // The presenter shows progress, and commitSuccess closes the screen once the
                // server replies successfully.
                presenter.commitFeedBack(request);
                break;
        }
    }

    /**
     * Resets all six tabs to the unselected colour and background, then marks only the given one
     * as selected, so exactly one tab looks active after each call.
     */
    private void setUI(TextView tv) {
        this.tv1.setTextColor(mContext.getResources().getColor(R.color.font_999999));
        this.tv1.setBackgroundResource(R.drawable.btn_radio_shape_nomal);
        this.tv2.setTextColor(mContext.getResources().getColor(R.color.font_999999));
        this.tv2.setBackgroundResource(R.drawable.btn_radio_shape_nomal);
        this.tv3.setTextColor(mContext.getResources().getColor(R.color.font_999999));
        this.tv3.setBackgroundResource(R.drawable.btn_radio_shape_nomal);
        this.tv4.setTextColor(mContext.getResources().getColor(R.color.font_999999));
        this.tv4.setBackgroundResource(R.drawable.btn_radio_shape_nomal);
        this.tv5.setTextColor(mContext.getResources().getColor(R.color.font_999999));
        this.tv5.setBackgroundResource(R.drawable.btn_radio_shape_nomal);
        this.tv6.setTextColor(mContext.getResources().getColor(R.color.font_999999));
        this.tv6.setBackgroundResource(R.drawable.btn_radio_shape_nomal);

        tv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        tv.setBackgroundResource(R.drawable.btn_radio_shape_selected);
    }

    /**
     * Decides the submit button state from the stored description and email. The second check runs
     * after the first and sets the final state: the button is enabled only when both values are
     * non-empty, the description has more than 10 characters and DetectionUtil.isEmail accepts the
     * email. For example, a 10-character description leaves it disabled, and 11 characters with a
     * valid address enables it.
     */
    private void checkBtnState() {
        if (TextUtils.isEmpty(emailStr) || TextUtils.isEmpty(editStr)) {
            commit.setEnabled(false);
        } else {
            if (editStr.length() < 10) {
                commit.setEnabled(false);
            } else {
                commit.setEnabled(true);
            }
        }

        if (TextUtils.isEmpty(emailStr) || TextUtils.isEmpty(editStr)) {
            commit.setEnabled(false);
        } else {
            if (editStr.length() > 10 && DetectionUtil.isEmail(emailStr)) {
                commit.setEnabled(true);
            } else {
                commit.setEnabled(false);
            }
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
    public void commitSuccess() {
        finish();
    }

    /**
     * Called by the presenter when the email lookup succeeds; a null response leaves the field as
     * it was.
     */
    @Override
    public void getEmailBack(EmailResponse response) {
        if (response!=null){
            emailStr=response.getData().getEmail();
            email.setText(response.getData().getEmail());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the view from the presenter makes any later network callback return without
        // touching this destroyed screen.
        presenter.onDestroy();
    }
}
