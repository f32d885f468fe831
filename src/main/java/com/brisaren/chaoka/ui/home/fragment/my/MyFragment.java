/*
 * Shows the user's "my" page and refreshes it from stored login data and the presenter. refresh
 * runs on every resume, and also whenever the page becomes the visible tab while its views exist.
 * It reads the stored token. Without a token it resets the page to the logged-out look. With one
 * it shows the stored phone and asks the presenter to load; the answers come back through setData
 * and getDepositBalanceInfoCallback. Those callbacks fill the views and keep isCanClick, clickMsg
 * and appJumpUrl, which click reads to decide what the withdraw and web-page taps do.
 */
package com.brisaren.chaoka.ui.home.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseFragment;
import com.brisaren.chaoka.entity.GetDepositBalanceInfo;
import com.brisaren.chaoka.entity.OverdueAndIdcardResponse;
import com.brisaren.chaoka.ui.bank.display.BankCardDisplayActivity;
import com.brisaren.chaoka.ui.home.fragment.my.feedback.FeedBackActivity;
import com.brisaren.chaoka.ui.home.fragment.my.message.MessageActivity;
import com.brisaren.chaoka.ui.home.fragment.my.set.info.PersonInfoDisplayActivity;
import com.brisaren.chaoka.ui.home.fragment.my.withdraw.WithdrawActivity;
import com.brisaren.chaoka.ui.record.BorrowRecordActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.DetectionUtil;
import com.brisaren.chaoka.utils.SharedPreferencesManager;
import com.brisaren.chaoka.utils.ToastUtils;

/**
 * "My" tab: login state, overdue / unread / reward marks, the deposit balance and the entries to
 * the user's screens. It reloads whenever it is shown.
 */
public class MyFragment extends BaseFragment implements MyFragmentView {

    @BindView(R.id.back_layout)
    RelativeLayout back;
    @BindView(R.id.right_icon)
    TextView right;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.next1)
    TextView next1;
    @BindView(R.id.next2)
    TextView next2;
    @BindView(R.id.next3)
    TextView next3;
    @BindView(R.id.next4)
    TextView next4;
    @BindView(R.id.next5)
    TextView next5;
    @BindView(R.id.invite_icon)
    TextView inviteIcon;
    @BindView(R.id.custody_icon)
    TextView custodyIcon;
    @BindView(R.id.service_icon)
    TextView serviceIcon;
    @BindView(R.id.help_icon)
    TextView helpIcon;
    @BindView(R.id.kui_icon)
    TextView kuiIcon;
    @BindView(R.id.set_icon)
    TextView setIcon;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.overdue_icon)
    ImageView overdueImg;
    @BindView(R.id.gold_layout)
    LinearLayout goldLayout;
    @BindView(R.id.msg_icon)
    ImageView msgIcon;
    @BindView(R.id.top_layout1)
    RelativeLayout topLayout1;
    @BindView(R.id.top_layout2)
    LinearLayout topLayout2;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.hintMsg)
    TextView hintMsg;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.txt_user2)
    TextView txtUser2;
    @BindView(R.id.login_layout2)
    LinearLayout loginLayout2;
    @BindView(R.id.msg_icon2)
    ImageView msgIcon2;
    @BindView(R.id.message_layout2)
    LinearLayout messageLayout2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.custody)
    RelativeLayout custody;

    /**
     * Null until initData runs; setUserVisibleHint and onDestroy check for that.
     */
    private MyFragmentPresenter presenter;

    /**
     * From the last deposit balance answer; null until one with data has arrived.
     */
    private String isCanClick;
    /**
     * Toast text for a withdraw tap when withdrawing is not allowed.
     */
    private String clickMsg;
    /**
     * Web page opened by the hintMsg and custody taps; when it is empty or null, those taps do
     * nothing.
     */
    private String appJumpUrl;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        back.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // onResume calls refresh, so the presenter must exist before the first resume.
        presenter = new MyFragmentPresenterImpl(new MyFragmentInteractorImpl(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the page comes back, e.g. after returning from the login or withdraw
        // screens.
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tab switches do not resume a page that is already alive; its views may be gone while it
        // is detached, and then onResume reloads it.
        if (isVisibleToUser && presenter != null && getView() != null) {
            refresh();
        }
    }

    /**
     * Shows the login state; only a logged-in user's data is asked for.
     */
    private void refresh() {
        // A missing or empty token means the user is logged out.
        String token = SharedPreferencesManager.getInstance().getString(SharedPreferencesManager.TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            txt_user.setText("登录/注册");
            txtUser2.setText("登录/注册");
            overdueImg.setVisibility(View.GONE);
            msgIcon.setVisibility(View.GONE);
            msgIcon2.setVisibility(View.GONE);
            goldLayout.setVisibility(View.GONE);
            topLayout1.setVisibility(View.VISIBLE);
            topLayout2.setVisibility(View.GONE);
            // Clearing these stops a previous user's withdraw and link settings from acting after
            // logout.
            isCanClick = null;
            clickMsg = null;
            appJumpUrl = null;
            return;
        }
        // An empty string is shown when no phone is saved.
        String phone = SharedPreferencesManager.getInstance().getString("phone", "");
        txt_user.setText(phone);
        txtUser2.setText(phone);
        // The flags and the balance header change only when these answers arrive.
        presenter.init();
        presenter.getDepositBalanceInfo();
    }

    @OnClick({R.id.login_layout, R.id.hintMsg, R.id.withdraw, R.id.message_layout2, R.id.custody,
            R.id.set_layout, R.id.feedback_layout, R.id.bank_layout, R.id.record_layout,
            R.id.message_layout, R.id.gold_tip, R.id.gold_container, R.id.invite, R.id.service,
            R.id.help})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.login_layout:
                // Opens the login screen only when no token is stored.
                checkIsLogin();
                break;
            case R.id.withdraw:
                // Only "1" opens withdraw. Null (no balance answer yet) or any other value shows
                // clickMsg instead, or nothing if clickMsg is empty.
                if ("1".equals(isCanClick)) {
                    gotoActivity(mContext, WithdrawActivity.class, null);
                } else if (!TextUtils.isEmpty(clickMsg)) {
                    ToastUtils.show(clickMsg);
                }
                break;
            case R.id.hintMsg:
            case R.id.custody:
                // Returning here has the same effect as break: nothing opens without a link.
                if (TextUtils.isEmpty(appJumpUrl)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // WebViewActivity receives both extras; type "8" is passed as is.
                bundle.putString("type", "8");
                bundle.putString("url", appJumpUrl);
                gotoActivity(mContext, WebViewActivity.class, bundle);
                break;
            case R.id.message_layout:
            case R.id.message_layout2:
                gotoActivity(mContext, MessageActivity.class, null);
                break;
            case R.id.feedback_layout:
                gotoActivity(mContext, FeedBackActivity.class, null);
                break;
            case R.id.set_layout:
                gotoActivity(mContext, PersonInfoDisplayActivity.class, null);
                break;
            case R.id.bank_layout:
                gotoActivity(mContext, BankCardDisplayActivity.class, null);
                break;
            case R.id.record_layout:
                gotoActivity(mContext, BorrowRecordActivity.class, null);
                break;
            // invite, service, help, gold_tip and gold_container have no screen.
        }
    }

    @Override
    public void hideProgress() {
        hideLoadingPregress();
    }

    @Override
    public void showProgress() {
        showLoadingProgress();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getDepositBalanceInfoCallback(GetDepositBalanceInfo response) {
        // The views are unbound while the page is detached; onResume reloads it later.
        if (response == null || response.getData() == null || getView() == null) {
            return;
        }
        // These are stored before the amount check, so taps follow the latest answer even when its
        // amount is blank.
        isCanClick = response.getData().getIsCanClick();
        clickMsg = response.getData().getClickMsg();
        appJumpUrl = response.getData().getAppJumpUrl();
        String amountStr = response.getData().getAmount();
        // A blank amount leaves the previous text in place.
        if (!TextUtils.isEmpty(amountStr)) {
            amount.setText(DetectionUtil.addComma(amountStr));
        }
        // Set unconditionally; a null hint shows as empty text.
        hintMsg.setText(response.getData().getHintMsg());
        // The header with the balance replaces the plain one.
        topLayout1.setVisibility(View.GONE);
        topLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(OverdueAndIdcardResponse response) {
        if (response == null || response.getData() == null || getView() == null) {
            return;
        }
        // Only "Y" shows the overdue mark; null or any other value hides it.
        overdueImg.setVisibility("Y".equals(response.getData().getOverdue()) ? View.VISIBLE : View.GONE);
        // Both headers' message icons follow the same count.
        int msgVisibility = isPositive(response.getData().getMessageNum()) ? View.VISIBLE : View.GONE;
        msgIcon.setVisibility(msgVisibility);
        msgIcon2.setVisibility(msgVisibility);
        // The reward row follows the same rule, e.g. "0" hides it.
        goldLayout.setVisibility(isPositive(response.getData().getRewardGold()) ? View.VISIBLE : View.GONE);
    }

    /**
     * True for numeric text above zero, e.g. "1"; "0", empty or non-numeric text give false.
     */
    private boolean isPositive(String num) {
        if (TextUtils.isEmpty(num)) {
            return false;
        }
        try {
            // For example, "2.5" gives true and "-1" gives false; "abc" throws and gives false.
            return Double.parseDouble(num) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Skipped when initData never ran, since the presenter is then null.
            presenter.onDestroy();
        }
    }
}
