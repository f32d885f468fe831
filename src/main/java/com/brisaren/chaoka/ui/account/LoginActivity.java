/*
 * Runs the phone-number login screen. Three text watchers copy the trimmed phone, image-code and
 * SMS-code inputs into fields, and each edit re-checks whether the login button may be enabled.
 * Clicks go through click(), which asks the presenter for an SMS code, reloads the image code,
 * submits a LoginRequest or opens the agreement page. The presenter answers through the LoginView
 * methods. showImgCode switches the screen into image-code mode, where an image code is also
 * required, and navigateToHome saves the phone, posts statistics, broadcasts the login and closes
 * the screen.
 */
package com.brisaren.chaoka.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.LoginRequest;
import com.brisaren.chaoka.entity.PointStatisticsRequest;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.ChannelUtil;
import com.brisaren.chaoka.utils.DetectionUtil;
import com.brisaren.chaoka.utils.RandomUntil;
import com.brisaren.chaoka.utils.SMSManager;
import com.brisaren.chaoka.utils.SendBroadCastUtil;
import com.brisaren.chaoka.utils.SharedPreferencesManager;
import com.brisaren.chaoka.utils.SystemUtil;
import com.brisaren.chaoka.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.edt_img)
    EditText edtImg;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.divider_line)
    View line;
    @BindView(R.id.edit_code)
    EditText editCode;
    /**
     * Trimmed copies of the inputs, written only by the text watchers. Each stays null until its
     * field is first edited, and the TextUtils.isEmpty checks treat that null as empty.
     */
    private String phoneStr;
    private String imgCodeStr;
    /**
     * Last image-code URL handed to Glide; it is rebuilt on each showImgCode and on each image
     * tap.
     */
    private String imgUrl = "";
    private LoginPresenter presenter;
    private String codeStr;
    /**
     * Set to true only by showImgCode and never reset here, so once the server has asked for an
     * image code, both the SMS request and the login button also need one.
     */
    private boolean isImgCode = false;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The presenter holds this activity as its view until onDestroy below tells it to drop it.
        presenter = new LoginPresenterImpl(this, new LoginInteractorImpl());
        //获取验证码text倒计时
        SMSManager.getInstance(mContext).bindView(codeBtn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listeners are attached after super.onCreate because the EditText fields are
        // dereferenced here and must already be set.
        super.onCreate(savedInstanceState);
        //监听号码输入
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming lets a number typed with surrounding spaces still validate; every
                // change re-runs checkButtonState.
                phoneStr = s.toString().trim();
                checkButtonState();
            }
        });
        //监听输入图形验证码
        edtImg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                imgCodeStr = s.toString().trim();
                checkButtonState();
            }
        });
        //监听验证码
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                codeStr = s.toString().trim();
                checkButtonState();
            }
        });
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
    public void navigateToHome() {
        //登陆成功存储手机号码
        SharedPreferencesManager.getInstance().putString("phone", phoneStr);
        // The order is: phone saved, statistics request handed to the presenter, success
        // broadcast, then finish, so all three happen before the screen closes.
        commitExtraInfo();
        // Sent through the application context with no extras, so it does not depend on this
        // activity, which finishes right after.
        new SendBroadCastUtil(MyApplication.mContext).sendBroad(GlobalParams.LOGIN_SUCCESS_ACTION, null);
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showImgCode() {
        // The URL is baseUrl + "vcode/img/send/" + the phone field's trimmed text + "?" + a number
        // from RandomUntil.getNum(999999). checkButtonState is not re-run here.
        isImgCode = true;
        imgUrl = GlobalParams.baseUrl + "vcode/img/send/" + phoneNum.getText().toString().trim() + "?" + RandomUntil.getNum(999999);
        // Reveals the divider and the image-code row, which hold the image and its input.
        line.setVisibility(View.VISIBLE);
        imgLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUrl).into(img);
    }

    @Override
    public void startCountDown() {
        //启动倒计时
        SMSManager.getInstance(mContext).start();
    }

    @Override
    public void countDownCancel() {
        //销毁定时器
        SMSManager.getInstance(mContext).cancel();
    }

    @OnClick({R.id.code_btn, R.id.img, R.id.commit, R.id.register_proto})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.code_btn://获取验证码
                // In image mode, both a valid phone and a non-empty image code are needed.
                // Otherwise only the phone is checked, and imgCodeStr is passed as it stands,
                // possibly null or empty.
                if (isImgCode) {//有图形验证码
                    if (checkPhone(phoneStr) && !TextUtils.isEmpty(imgCodeStr)) {
                        presenter.getSmsCode(phoneStr, imgCodeStr);
                    } else {
                        showMessage("请输入正确的手机号和图形验证码!");
                    }
                } else {
                    if (checkPhone(phoneStr)) {
                        presenter.getSmsCode(phoneStr, imgCodeStr);
                    } else {
                        showMessage("请输入正确的手机号!");
                    }
                }
                break;
            case R.id.img://重新获取图片
                if (checkPhone(phoneStr)) {
                    // Rebuilds the URL the same way as showImgCode, but from phoneStr and only
                    // when that phone is valid.
                    imgUrl = GlobalParams.baseUrl + "vcode/img/send/" + phoneStr + "?" + RandomUntil.getNum(999999);
                    Glide.with(this).load(imgUrl).into(img);
                } else {
                    showMessage("请输入正确的手机号!");
                }
                break;
            case R.id.commit://登陆
                // No validation is done here; the button can only be pressed once checkButtonState
                // has enabled it.
                LoginRequest request = new LoginRequest();
                request.setLoginPhone(phoneStr);
                request.setValiCode(codeStr);
                request.setChannelSource(ChannelUtil.getChannelInfo());
                presenter.login(request);
                break;
            case R.id.register_proto://注册协议
                Bundle bundle = new Bundle();
                // WebViewActivity receives a type of "8" and the agreement URL in the bundle.
                bundle.putString("type", "8");//指定登陆协议
                bundle.putString("url", "https://app.example/loginagreement");//指定登录协议
                gotoActivity(mContext, WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference, so network answers that arrive after this point
        // are dropped there.
        presenter.onDestroy();
    }

    /**
     * 登录成功后统计数据
     */
    private void commitExtraInfo() {
        // Fixed labels plus the device brand, system version and model; it is sent once, from
        // navigateToHome.
        PointStatisticsRequest request = new PointStatisticsRequest();
        request.setSysSource("superCard");
        request.setAction("login");
        request.setType("APP_UA");
        request.setOs("Android");
        request.setMobileName(SystemUtil.getDeviceBrand());
        request.setSysVersion(SystemUtil.getSystemVersion());
        request.setModel(SystemUtil.getSystemModel());
        presenter.uaPointStatistics(request);
    }

    /**
     * 检测所有输入条件
     */
    public void checkButtonState() {
        // The button is enabled only when the phone is non-empty and passes isMobileNO and the SMS
        // code is non-empty, plus a non-empty image code in image mode. For example, a valid phone
        // with SMS code "1234" enables it in normal mode but not in image mode while the image
        // code is empty.
        if (isImgCode) {
            if (!TextUtils.isEmpty(phoneStr) && DetectionUtil.isMobileNO(phoneStr) && !TextUtils.isEmpty(imgCodeStr) &&
                    !TextUtils.isEmpty(codeStr)) {
                commit.setEnabled(true);
            } else {
                commit.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(phoneStr) && DetectionUtil.isMobileNO(phoneStr) && !TextUtils.isEmpty(codeStr)) {
                commit.setEnabled(true);
            } else {
                commit.setEnabled(false);
            }
        }
    }

    /**
     * 检测手机号是否合法
     */
    public boolean checkPhone(String phone) {
        // The emptiness test comes first, so a null phone never reaches DetectionUtil.isMobileNO.
        if (!TextUtils.isEmpty(phone) && DetectionUtil.isMobileNO(phone)) {
            return true;
        }
        return false;
    }
}
