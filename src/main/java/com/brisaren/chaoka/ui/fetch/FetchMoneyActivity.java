/*
 * Runs the loan-request form: the user types an amount, picks a term and a purpose from a
 * bottom-sheet list, and submits once checkButtonState enables the button. setData stores the term
 * options and upper limit from a LimitStatusResponse. Each onResume re-checks the account status,
 * which isOpenAcountCallback turns into a form lock, a profile tip, or a sign-up or bank-card
 * prompt. One Dialog serves the sheet and both prompts, each show method replacing its content,
 * and fetch range-checks the amount before the presenter submits it.
 */
package com.brisaren.chaoka.ui.fetch;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.FetchMoneyRequest;
import com.brisaren.chaoka.entity.FetchMoneyResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;
import com.brisaren.chaoka.entity.LimitStatusResponse;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.ui.baseinfo.extra.ExtraInfoActivity;
import com.brisaren.chaoka.ui.baseinfo.person.PersonInfoAdapter;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FetchMoneyActivity extends BaseActivity implements FetchMoneyView {
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.use_time)
    TextView useTime;
    @BindView(R.id.how_use)
    TextView howUse;
    @BindView(R.id.next1)
    TextView next1;
    @BindView(R.id.next2)
    TextView next2;

    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;

    /**
     * Form values, all strings as they go into FetchMoneyRequest: lendAmount tracks the edit text,
     * period and useForWhat hold ids of chosen list items, and repayType is set once in initData.
     */
    private String lendAmount;
    private String period;
    private String useForWhat;
    private String repayType;
    private List<GlobalParams.Education> nperList;


    /**
     * List the selection sheet is built from; initDialogData points it at the terms or the
     * purposes, and setValue reads the tapped item's text from it.
     */
    private List<GlobalParams.Education> list;

    private String availQuota;
    /**
     * Row that receives the chosen text; click sets it before the sheet opens, so setValue knows
     * whether to fill the term row or the purpose row.
     */
    private TextView commonTv;

    /**
     * The one dialog this screen shows; the sheet and both prompts replace its content view and
     * listeners each time.
     */
    private Dialog dialog;
    private FetchMoneyPresenter presenter;

    /**
     * Account status from isOpenAcountCallback, null until the first response. Only "1" takes the
     * branch that reads the profile and card flags, and checkButtonState applies its stricter rule
     * only then.
     */
    private String status;

    /**
     * Set only for status "1". While true the form is locked: the amount field takes no keyboard
     * input, the tip is shown, touches on the amount and both rows give a toast, and commit stays
     * disabled.
     */
    private boolean isPerfect = false;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_fetch_money;
    }

    @Override
    protected void initView() {
        next1.setTypeface(iconfont);
        next2.setTypeface(iconfont);
    }

    @Override
    protected void initData() {
        repayType = "每月等额";

        list = new ArrayList<>();

        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        presenter = new FetchMoneyPresenterImpl(new FetchMoneyInteractorImpl(), this);
        // Asks the presenter for quota information as soon as the dialog and presenter exist.
        presenter.calculate();
    }

    @OnClick({R.id.back_layout, R.id.commit, R.id.use_layout, R.id.how_layout, R.id.tv_perfect})
    public void click(View v) {
        switch (v.getId()) {
            /** 返回 **/
            case R.id.back_layout:
                MyApplication.finishAllActivityExceptMain(MainActivity.class);
                break;
            /** 借款 **/
            case R.id.commit:
                fetch();
                break;
            /** 使用时间 **/
            case R.id.use_layout:
                // The target row is set before the lock check, so setValue will write to it once a
                // sheet is opened.
                commonTv = useTime;
                if (isPerfect) {
                    ToastUtils.show("完善资料后才能申请借款哦!");
                    return;
                } else {
                    initDialogData(0, "用多久");
                }
                break;
            /** 借款用途 **/
            case R.id.how_layout:
                commonTv = howUse;
                if (isPerfect) {
                    ToastUtils.show("完善资料后才能申请借款哦!");
                    return;
                } else {
                    initDialogData(1, "怎么用");
                }
                break;
            case R.id.tv_perfect:
                // Leaves for the extra-info screen; on return, onResume re-runs the account check,
                // which refreshes isPerfect and the tip.
                gotoActivity(mContext, ExtraInfoActivity.class, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the trimmed text and re-evaluates the button, so clearing the
                // field disables commit at once.
                lendAmount = s.toString().trim();
                checkButtonState();
            }
        });

        // Only warns while the form is locked; returning false lets the field handle the touch as
        // usual.
        editAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPerfect) {
                    ToastUtils.show("完善资料后才能申请借款哦!");
                }
                return false;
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
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 显示底部dialog
     *
     * @param type
     * @param headTitle
     */
    public void showBottomDialog(final int type, String headTitle) {
        // A fresh sheet is inflated on every call and replaces the shared dialog's content,
        // discarding listeners from an earlier sheet or prompt.
        View personInfoDialog = LayoutInflater.from(mContext).inflate(R.layout.person_info_dialog, null);
        dialog.setContentView(personInfoDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.showdialog);//动画

        TextView close = personInfoDialog.findViewById(R.id.close);
        TextView title = personInfoDialog.findViewById(R.id.title);
        RecyclerView rvList = personInfoDialog.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_drawable));
        rvList.addItemDecoration(itemDecoration);//设置recyclerView的分割线

        title.setText(headTitle);
        close.setTypeface(iconfont);
        close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The adapter is built from list as it stands now, so initDialogData must assign it before
        // calling this method.
        final PersonInfoAdapter adapter = new PersonInfoAdapter(mContext, list);
        rvList.setAdapter(adapter);
        // Dismisses first, then records the choice; type tells setValue whether position indexes
        // the terms or the purposes.
        adapter.setOnItemClickListener(position -> {
            dialog.dismiss();
            setValue(type, position);
        });

        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.x = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialog.onWindowAttributesChanged(p);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 初始化对话框数据
     *
     * @param type
     */
    public void initDialogData(final int type, String headTitle) {
        // Type 0 shows the terms from the quota response and type 1 the purposes from
        // GlobalParams; any other type keeps the current list.
        switch (type) {
            case 0:
                list = nperList;
                break;
            case 1:
                list = GlobalParams.getUseForWhat();
                break;
        }
        showBottomDialog(type, headTitle);
    }

    /**
     * Stores the id of the item at position and shows its text in commonTv; position comes from
     * the adapter built over list, so list and commonTv must still belong to the sheet that was
     * opened.
     */
    public void setValue(int type, int position) {
        switch (type) {
            case 0:
                period = nperList.get(position).getId();
                break;
            case 1:
                useForWhat = list.get(position).getId();
                break;
            default:
                break;
        }
        checkButtonState();

        commonTv.setText(list.get(position).getValue());
        commonTv.setTextColor(getResources().getColor(R.color.font_3a3a38));
    }

    /**
     * 判断点击按钮的状态
     */
    public void checkButtonState() {
        // With status "1" commit also needs repayType and an unlocked profile; any other status,
        // including null, needs only amount, term and purpose. Example: amount "3000", term and
        // purpose chosen, status "1", isPerfect true gives a disabled button; status null enables
        // it.
        if ("1".equals(status)) {
            if (TextUtils.isEmpty(lendAmount) || TextUtils.isEmpty(period) || TextUtils.isEmpty(useForWhat) || TextUtils.isEmpty(repayType)||isPerfect) {
                commit.setEnabled(false);
            } else {
                commit.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(lendAmount) || TextUtils.isEmpty(period) || TextUtils.isEmpty(useForWhat)) {
                commit.setEnabled(false);
            } else {
                commit.setEnabled(true);
            }
        }
    }

    /**
     * 申请借款
     */
    public void fetch() {
        // Both strings are parsed as doubles: with a limit of "5000", "6000" stops here, "1500"
        // passes this check but fails the next, and "3000" goes on to the request.
        if (Double.parseDouble(lendAmount)> Double.parseDouble(availQuota)) {
            ToastUtils.show("输入金额有误!");
            return;
        }

        // The lower bound is inclusive, so exactly 2000 is accepted.
        if (Double.parseDouble(lendAmount) < 2000) {
            ToastUtils.show("提现需大于2000元!");
            return;
        }

        FetchMoneyRequest request = new FetchMoneyRequest();
        request.setLendAmount(lendAmount);
        request.setPeriod(period);
        request.setUseForWhat(useForWhat);
        request.setRepayType(repayType);

        presenter.commit(request);
    }

    @Override
    public void setData(LimitStatusResponse limitStatusResponse) {
        // Stores the term options and the limit, and shows the limit as the amount field's hint.
        nperList = limitStatusResponse.getData().getSelectNper();
        availQuota = limitStatusResponse.getData().getAvailQuota();
        editAmount.setHint("最多可借款" + availQuota);
    }

    /**
     * 提交借款的网络请求的回调
     *
     * @param fetchMoneyResponse
     */
    @Override
    public void commit(FetchMoneyResponse fetchMoneyResponse) {
        String key = fetchMoneyResponse.getData().getKeys();

        Bundle bundle = new Bundle();
        bundle.putString("keys", key);
        bundle.putString("type", "2");
        gotoActivity(mContext, WebViewActivity.class, bundle);
    }

    @Override
    public void isOpenAcountCallback(IsOpenAcountResponse response) {
        // Missing data, an empty status, or for status "1" an empty card flag or, with the card
        // flag not "1", an empty card-support value each end in the same retry toast.
        if (response.getData()==null) {
            ToastUtils.show("获取数据异常，请稍后重试！");
            return;
        }
        // status is stored before it is checked, so a later checkButtonState call sees it even if
        // this method returns early below.
        status = response.getData().getStatus();
        //开户URL地址
        String openUrl = response.getData().getOpenUrl();
        String cardFlag = response.getData().getCardFlag();
        //0：不支持  1： 支持
        String cardSupport = response.getData().getCardSupport();
        //未开通回调地址
        String jumpUrl = response.getData().getJumpUrl();
        if (TextUtils.isEmpty(status)) {
            ToastUtils.show("获取数据异常，请稍后重试！");
            return;
        }
        // Any other non-empty status goes straight to the sign-up prompt, leaving isPerfect as it
        // was.
        if (status.equals("1")) {
            if (TextUtils.isEmpty(cardFlag)) {
                ToastUtils.show("获取数据异常，请稍后重试！");
                return;
            }
            // A true value locks the amount field with InputType.TYPE_NULL and shows the tip;
            // false restores numeric input and hides it.
            isPerfect = response.getData().getPerfect();
            if (isPerfect) {
                editAmount.setInputType(InputType.TYPE_NULL);
                tipLayout.setVisibility(View.VISIBLE);
            } else {
                editAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
                tipLayout.setVisibility(View.GONE);
            }
            checkButtonState();
            //已开通还款，但是未绑卡
            if (!cardFlag.equals("1")) {
                if (TextUtils.isEmpty(cardSupport)) {
                    ToastUtils.show("获取数据异常，请稍后重试！");
                    return;
                }
                showBankCheckDialog(cardSupport, openUrl);
            }
        } else {//未开通
            showSignDialog(jumpUrl);
        }
    }

    /**
     * A blocking prompt: back and outside taps cannot close it, so the user either opens the
     * sign-up page or leaves for MainActivity.
     */
    private void showSignDialog(String jumpUrl) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_check, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        TextView ok = view.findViewById(R.id.ok);
        TextView cancel = view.findViewById(R.id.cancel);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            MyApplication.finishAllActivityExceptMain(MainActivity.class);
        });

        ok.setOnClickListener(v -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("type", "8");
            // Opens jumpUrl in the web page with type "8"; when the user comes back, onResume
            // re-checks the status and may show this prompt again.
            bundle.putString("url", jumpUrl);
            gotoActivity(mContext, WebViewActivity.class, bundle);
        });

        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.x = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialog.onWindowAttributesChanged(p);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showBankCheckDialog(String cardSupport, String openUrl) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bank_check, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        TextView ok = view.findViewById(R.id.ok);
        TextView cancel = view.findViewById(R.id.cancel);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        ok.setOnClickListener(v -> {
            dialog.dismiss();
            // cardSupport "1" opens openUrl in the web page with type "9"; any other value opens
            // BankBindActivity with GlobalParams.CHANGE_BANK_CARD as its type.
            if (cardSupport.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "9");
                bundle.putString("url", openUrl);
                gotoActivity(mContext, WebViewActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", GlobalParams.CHANGE_BANK_CARD);
                gotoActivity(mContext, BankBindActivity.class, bundle);
            }
        });

        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.x = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialog.onWindowAttributesChanged(p);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes every activity except MainActivity and returns false without calling super,
        // so the base back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.finishAllActivityExceptMain(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the sign-up, bank-card and extra-info
        // screens, so status, lock and prompts follow what changed there.
        IsOpenAcountRequest request = new IsOpenAcountRequest();
        request.setCallBackUrl("https://callback.example/blankPage");
        presenter.isOpenAcount(request);
    }

}
