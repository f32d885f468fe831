/*
 * Real-name screen that collects a Chinese name and an ID card number and submits them through
 * RealInfoPresenter. Text watchers cache both inputs and enable the commit button only when
 * DetectionUtil accepts each. A click builds a RealInfoRequest, uppercases any lowercase x in the
 * card number, submits it and logs a click behavior. On success the presenter calls back, and the
 * screen opens BankBindActivity with type BIND_BANK_CARD and finishes. onDestroy detaches the
 * screen from the presenter.
 */
package com.brisaren.chaoka.ui.baseinfo.real;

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
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.RealInfoRequest;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.utils.DetectionUtil;

public class RealInfoActivity extends BaseActivity implements RealInfoView {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.card)
    EditText card;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.icon1)
    TextView icon1;
    @BindView(R.id.icon2)
    TextView icon2;
    @BindView(R.id.icon3)
    TextView icon3;

    /**
     * The latest text of each field, written by the watchers. Both stay null until the user first
     * edits that field.
     */
    private String nameStr;
    private String cardStr;

    private RealInfoPresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_real_info;
    }

    @Override
    protected void initView() {
        // iconfont comes from BaseActivity and renders these TextViews as font icons.
        icon1.setTypeface(iconfont);
        icon2.setTypeface(iconfont);
        icon3.setTypeface(iconfont);
    }

    @Override
    protected void initData() {
        // The presenter receives this activity as its view and a new interactor that performs the
        // request.
        presenter = new RealInfoPresenterImpl(this, new RealInfoInteractorImpl());
    }

    @OnClick(R.id.commit)
    public void click(View v){
        RealInfoRequest request = new RealInfoRequest();
        request.setRealName(nameStr);
        // ID numbers may end in a check character X. A lowercase entry such as 11010119900101123x
        // is sent as 11010119900101123X, and the cached cardStr is overwritten too.
        if (cardStr.contains("x")){
            cardStr = cardStr.replaceAll("x","X");
        }
        request.setIdCardNo(cardStr);
        presenter.submitRealNameAuth(request);
        // The click is logged right after the submit call, whatever the outcome of the request.
        presenter.behavior(GlobalParams.CLICK_REALNAME_AUTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watchers are attached after super.onCreate because name and card are used here and
        // must already be bound.
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameStr = s.toString();
                checkBtnStatus();
            }
        });
        card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardStr = s.toString();
                checkBtnStatus();
            }
        });
    }

    private void checkBtnStatus(){
        // An empty or still-null field always disables the button, before any format check runs.
        if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(cardStr)){
            commit.setEnabled(false);
            return;
        }
        // Both checks must pass. A valid name with a malformed card number keeps the button
        // disabled.
        if (DetectionUtil.isNameChina(nameStr) && DetectionUtil.isIdCard(cardStr)){
            commit.setEnabled(true);
        }else {
            commit.setEnabled(false);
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
    public void submitRealNameAuthCallback(BaseResponse response) {
        Bundle bundle = new Bundle();
        // BankBindActivity reads the "type" extra to choose its card-binding mode.
        bundle.putInt("type",GlobalParams.BIND_BANK_CARD);
        gotoActivity(mContext, BankBindActivity.class,bundle);
        // Finishing removes this screen, so Back from the bank screen does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view means responses that arrive late skip all UI work on this
        // destroyed activity.
        presenter.onDestroy();
    }
}
