/*
 * Shows the account a withdrawal will be paid to, and sends the user to web pages for the
 * withdrawal itself and for resetting the password. initData builds a WithdrawPresenterImpl around
 * a WithdrawInteractorImpl and this activity, then asks for the withdraw info; the presenter
 * answers through the WithdrawView callbacks below. When that info is flagged special, a second
 * request fetches the face-auth status, and its answer sets isShowFaceDialog. The commit button
 * then either opens the face-check dialog or asks for a withdraw URL and opens it in
 * WebViewActivity. presenter must exist before onRestart, any click or onDestroy, and onDestroy
 * detaches this view so late results are dropped.
 */
package com.brisaren.chaoka.ui.home.fragment.my.withdraw;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.GetWithdrawInfo;
import com.brisaren.chaoka.entity.GoWithdrawRequest;
import com.brisaren.chaoka.entity.GoWithdrawResponse;
import com.brisaren.chaoka.ui.baseinfo.person.FaceActivity;
import com.brisaren.chaoka.ui.home.fragment.my.record.WithDrawRecordActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.DetectionUtil;
import com.brisaren.chaoka.utils.ToastUtils;
import com.brisaren.chaoka.widget.UnSaveDialog;

public class WithdrawActivity extends BaseActivity implements WithdrawView {

    @BindView(R.id.bank_logo)
    ImageView bankLogo;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.next1)
    TextView next1;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.reset)
    LinearLayout reset;
    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;

    /**
     * Created in initData; every request and the detach in onDestroy go through it.
     */
    private WithdrawPresenter presenter;

    /**
     * A single dialog reused for each face-check prompt; showFaceCheckDialog replaces its content
     * every time it runs.
     */
    private Dialog dialog;

    /**
     * Target of the reset link, taken from the latest withdraw info; it stays null until the first
     * response with data, so resetPwd before then passes a null url.
     */
    private String appJumpUrl;

    /**
     * Decides what commit does: true only after a face-auth status of "3". It is cleared by status
     * "1" or "2" or by non-special withdraw info, and left as it was for an empty or unknown
     * status.
     */
    boolean isShowFaceDialog = false;

    @Override
    protected void initView() {
        // Built once here with a translucent, untitled style so showFaceCheckDialog can reuse it.
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        rightTxt.setVisibility(View.VISIBLE);
        next1.setTypeface(iconfont);
        // Html.fromHtml renders the markup inside the withdraw_tip string instead of showing it as
        // literal text.
        txt.setText(Html.fromHtml(getString(R.string.withdraw_tip)));
    }

    @Override
    protected void initData() {
        presenter = new WithdrawPresenterImpl(new WithdrawInteractorImpl(), this);
        // First load; onRestart repeats it whenever the screen comes back to the front.
        presenter.getWithdrawInfo();
    }

    @OnClick({R.id.back_layout, R.id.commit, R.id.reset, R.id.right_txt})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                showUnSaveDialog();
                break;
            case R.id.commit:
                // While face check is required, commit only reopens the dialog; no withdraw
                // request is sent until a later status clears the flag.
                if (isShowFaceDialog) {
                    showFaceCheckDialog();
                } else {
                    // The request carries a fixed page URL; the answer arrives in
                    // goWithdrawCallback unless the presenter sees code "-1".
                    GoWithdrawRequest goWithdrawRequest = new GoWithdrawRequest();
                    goWithdrawRequest.setCurrentPageUrl("https://card.example/blankPage");
                    presenter.goWithdraw(goWithdrawRequest);
                }
                break;
            case R.id.reset:
                resetPwd();
                break;
            case R.id.right_txt:
                gotoActivity(mContext, WithDrawRecordActivity.class, null);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the withdraw, reset or face pages refreshes the account, the tip and,
        // for special info, the face-auth status.
        presenter.getWithdrawInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdraw;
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
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void getWithdrawInfoCallback(GetWithdrawInfo getWithdrawInfo) {
        // A missing body leaves every view and field from the previous load untouched.
        if (getWithdrawInfo == null || getWithdrawInfo.getData() == null) {
            return;
        }
        appJumpUrl = getWithdrawInfo.getData().getAppJumpUrl();
        //银行图片
        Glide.with(mContext).load(getWithdrawInfo.getData().getLogoUrl()).into(bankLogo);
        //提现金额
        String amountStr = getWithdrawInfo.getData().getAmount();
        // An empty amount keeps whatever text the view already shows instead of formatting an
        // empty string.
        if (!TextUtils.isEmpty(amountStr)) {
            amount.setText(DetectionUtil.addComma(amountStr));
        }
        //银行名
        bankName.setText(getWithdrawInfo.getData().getAccountBankGroup());
        String canChanePwd = getWithdrawInfo.getData().getIsCanChangePsd();
        // Only the exact string "0" hides the tip layout; null, empty or any other value shows it.
        if (!TextUtils.isEmpty(canChanePwd) && canChanePwd.equals("0")) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(View.VISIBLE);
        }
        // Special info defers the decision to getFaceAuthStatus; otherwise face check is switched
        // off straight away.
        if (getWithdrawInfo.getData().getSpecial()) {
            presenter.getFaceAuthStatus();
        } else {
            isShowFaceDialog = false;
        }
    }

    @Override
    public void goWithdrawCallback(GoWithdrawResponse goWithdrawResponse) {
        // Without data there is no URL to open, so the user only gets the retry toast.
        if (goWithdrawResponse == null || goWithdrawResponse.getData() == null) {
            ToastUtils.show("获取数据异常，请稍后重试！");
            return;
        }
        String url = goWithdrawResponse.getData().getWithdrawUrl();
        Bundle bundle = new Bundle();
        // WebViewActivity reads the "type" value "9" together with the url; resetPwd sends "8" to
        // the same screen.
        bundle.putString("type", "9");
        bundle.putString("url", url);
        gotoActivity(mContext, WebViewActivity.class, bundle);
    }

    @Override
    public void getFaceAuthStatus(FaceAuthResponse faceAuthResponse) {
        String data = faceAuthResponse.getData();
        // An empty status returns before the switch, so isShowFaceDialog keeps its last value.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        switch (data) {
            case "1":
                isShowFaceDialog = false;
                break;
            case "2":
                isShowFaceDialog = false;
                break;
            case "3":
                // Status "3" both sets the flag and opens the dialog at once, without waiting for
                // commit.
                isShowFaceDialog = true;
                showFaceCheckDialog();
                break;
        }
    }

    /**
     * Both the back button and the hardware back key land here. The cancel side finishes the
     * activity, while the ok side does nothing and leaves the user on the page.
     */
    private void showUnSaveDialog() {
        new UnSaveDialog(mContext)
                .setCancle("去意已决")
                .setOk("继续提现")
                .setContent("退出提现可能会导致提现失败或提现超时，需要5分钟后再进行尝试，确定要退出提现么？")
                .setDialogClickListener(new UnSaveDialog.DialogClickListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void ok() {

                    }
                })
                .builder()
                .show();
    }

    @Override
    public void faceAuthCallback(FaceAuthResponse faceAuthResponse) {
        // The click event is reported before the null check, so it is logged even when no URL
        // comes back.
        presenter.behavior(GlobalParams.CLICK_FACE_RECOGNITION);
        if (faceAuthResponse.getData() == null) {
            ToastUtils.show("获取数据异常，请稍后重试！");
            return;
        }
        // The data string is the face page URL, passed with type "2" to FaceActivity.
        String url = faceAuthResponse.getData();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("type", "2");
        gotoActivity(mContext, FaceActivity.class, bundle);
    }

    private void showFaceCheckDialog() {
        // A fresh view is inflated on each call, so the button listeners below always belong to
        // the content now in the dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_face_check, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tv_confirm = view.findViewById(R.id.tv_verify);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // Confirm starts the face-auth request and closes the dialog; the URL comes back through
        // faceAuthCallback.
        tv_confirm.setOnClickListener(v -> {
            FaceAuthRequest faceAuthRequest = new FaceAuthRequest();
            faceAuthRequest.setCallBankUrl("https://card.example/blankPage");
            presenter.faceAuth(faceAuthRequest);
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Window attributes are changed after setContentView so the dialog spans the screen width
        // and wraps its height, centered by the gravity set above.
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        // Outside touches are ignored, so only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void resetPwd() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "8");
        // appJumpUrl comes from the last withdraw info response.
        bundle.putString("url", appJumpUrl);
        gotoActivity(mContext, WebViewActivity.class, bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation instead of being passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showUnSaveDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity; presenter.onDestroy
        // then drops the view so pending network results are ignored.
        dialog.dismiss();
        presenter.onDestroy();
    }
}
