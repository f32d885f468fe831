/*
 * Shows the steps a user must finish before the calculation web page opens: bank card, operator
 * authorization, personal info and a credit assessment that may be required, optional or absent.
 * Each onResume asks the presenter for the credit switch. Its callback stores the credit URL and
 * status, sets the step count and only then requests the verify list, whose callback reads that
 * status to decide whether every needed step is done. When they are, it opens
 * ConstantCode.CALCULATE and finishes. Otherwise it paints each row as done or to-do, and row
 * clicks are gated on the states held in fields.
 */
package com.brisaren.chaoka.ui.baseinfo.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.ConstantCode;
import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.ui.baseinfo.person.PersonInfoActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.SharedPreferencesManager;
import com.brisaren.chaoka.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class InformationAuthenticationActivity extends BaseActivity implements InformationAuthenticationView{
    /**
     * Arrow icons drawn with the icon font. As paired in setUI and the credit branch, next1
     * belongs to the bank row, next2 to operator, next3 to credit and next4 to personal info.
     */
    @BindView(R.id.next1)
    TextView next1;

    @BindView(R.id.next2)
    TextView next2;

    @BindView(R.id.next3)
    TextView next3;

    @BindView(R.id.next4)
    TextView next4;

    /**
     * Status label of the personal info row; setUI writes the done or to-do text and colour into
     * it, as it does for operatorT and bank.
     */
    @BindView(R.id.person)
    TextView person;

    @BindView(R.id.operator)
    TextView operatorT;

    @BindView(R.id.bank)
    TextView bank;

    /**
     * Title of the credit row, switched between the required and optional wording by
     * creditCardSwitchCallback.
     */
    @BindView(R.id.credit_text)
    TextView creditText;

    @BindView(R.id.credit)
    TextView credit;

    /**
     * Shows the total number of steps: "3" when there is no credit step, "4" when there is.
     */
    @BindView(R.id.step4)
    TextView step4;

    /**
     * Row containers that take the clicks; a row is disabled once its step is done, so it no
     * longer reacts.
     */
    @BindView(R.id.personInfoLayout)
    LinearLayout personInfoLayout;

    @BindView(R.id.operatorLayout)
    LinearLayout operatorLayout;

    @BindView(R.id.bankLayout)
    LinearLayout bankLayout;

    @BindView(R.id.creditLayout)
    LinearLayout creditLayout;

    private InformationAuthenticationPresenter presenter;
    /**
     * While these hold "0", the operator, personal info and credit rows only show a toast; the
     * bank row is never gated.
     */
    private String bankCardAuthState = "0";    //银行卡认证状态："0" until the verify list says otherwise
    private String operatorAuthState = "0";    //运营商认证状态
    /**
     * Stays null until the verify list fills it, as does creditCardState.
     */
    private String perInfoAuthState;    //用户信息认证状态："1"为已认证
    private String creditCardState;    //信用评估状态
    /**
     * Page the credit row opens, taken from the credit switch response.
     */
    private String creditUrl;
    /**
     * Set before the verify list is requested, because that callback shows an error and stops when
     * it is empty.
     */
    private String creditStatus;

    @Override
    protected void initView() {
        // The arrows are glyphs of the icon font, so they need this typeface to render.
        next1.setTypeface(iconfont);
        next2.setTypeface(iconfont);
        next3.setTypeface(iconfont);
        next4.setTypeface(iconfont);
    }

    @Override
    protected void initData() {
        // The presenter owns the interactor, which runs the requests and answers through the view
        // methods below.
        presenter = new InformationAuthenticationPresenterImpl(this, new InformationAuthenticationInteractorImpl());
    }

    /**
     * All four rows share this handler; the order enforced is bank, then operator, then personal
     * info or credit.
     */
    @OnClick({R.id.personInfoLayout, R.id.operatorLayout, R.id.bankLayout, R.id.creditLayout})
    public void click(View v){
        switch (v.getId()){
            case R.id.personInfoLayout:
                // Any state other than "0" counts as passed here, so a pending state also lets the
                // user continue.
                if(bankCardAuthState.equals("0")){
                    ToastUtils.show("请先完善银行卡信息");
                }else if(operatorAuthState.equals("0")){
                    ToastUtils.show("请先完善运营商授权");
                }else {
                    // With credit required, only states "0" and "3" block. Example: status "01"
                    // with credit state "3" shows the credit toast, while credit state "2" opens
                    // personal info.
                    if("01".equals(creditStatus)){
                        //信用卡认证必做
                        if(creditCardState.equals("0") || creditCardState.equals("3")){
                            ToastUtils.show("请先完成信用评估");
                        }else {
                            // Logs the click to the server before leaving; the outcome of that
                            // request is ignored.
                            presenter.behavior(GlobalParams.CLICK_USERINFO);
                            gotoActivity(mContext, PersonInfoActivity.class, null);
                        }
                    }else {
                        presenter.behavior(GlobalParams.CLICK_USERINFO);
                        gotoActivity(mContext, PersonInfoActivity.class, null);
                    }
                }
                break;

            case R.id.operatorLayout:
                // Operator authorization needs only the bank step.
                if(bankCardAuthState.equals("0")){
                    ToastUtils.show("请先完善银行卡信息");
                }else {
                    presenter.behavior(GlobalParams.CLICK_OPERATOR);
                    // Fetches the user's ID data; getIdNameCallBack then opens the operator
                    // authorization web page.
                    presenter.getIdName();
                }
                break;

            case R.id.bankLayout:
                // The bank row is the first step, so it is open in every state.
                presenter.behavior(GlobalParams.CLICK_BIND_BANKCARD);
                Bundle bankBundle = new Bundle();
                bankBundle.putInt("type", GlobalParams.BIND_BANK_CARD);
                gotoActivity(mContext, BankBindActivity.class, bankBundle);
                break;


            case R.id.creditLayout:
                // Credit assessment needs the bank and operator steps first.
                if(bankCardAuthState.equals("0")){
                    ToastUtils.show("请先完善银行卡信息");
                }else if(operatorAuthState.equals("0")){
                    ToastUtils.show("请先完善运营商授权");
                }else {
                    presenter.behavior(GlobalParams.APP_CREDITRAT_CLICK);
                    Bundle b = new Bundle();
                    // Opens creditUrl in the web view with type "10".
                    b.putString("type", "10");
                    b.putString("url", creditUrl);
                    gotoActivity(mContext, WebViewActivity.class, b);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_information_authentication;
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
    public void getVerifyInfoListCallback(VerifyInfoListResponse response) {
        // On missing data the stored states are left untouched and no row changes.
        if(response.getData() == null){
            ToastUtils.show("获取数据异常，请稍后重试！");
        }else {
            // These fields are overwritten before the emptiness check, so even a response that
            // fails it replaces the stored states.
            bankCardAuthState = response.getData().getBankCardAuthState();
            operatorAuthState = response.getData().getOperatorAuthState();
            perInfoAuthState = response.getData().getPerInfoAuthState();
            creditCardState = response.getData().getCreditCardState();
            // All four states must be non-empty, and creditStatus must have been set by the
            // earlier credit switch callback. If either fails, an error toast is shown and no row
            // is repainted.
            if(!TextUtils.isEmpty(bankCardAuthState) && !TextUtils.isEmpty(operatorAuthState) && !TextUtils.isEmpty(perInfoAuthState) && !TextUtils.isEmpty(creditCardState)){
                if(TextUtils.isEmpty(creditStatus)){
                    ToastUtils.show("获取数据异常，请稍后重试！");
                }else{
                    // Required credit needs all four states at "1"; otherwise bank, operator and
                    // personal info at "1" suffice. Example: status "02" with states 1, 1, 1 and 0
                    // opens the calculation page.
                    if(creditStatus.equals("01")){
                        //必做
                        if(bankCardAuthState.equals("1") && operatorAuthState.equals("1") && perInfoAuthState.equals("1") && creditCardState.equals("1")){
                            Bundle b = new Bundle();
                            b.putString("type", "8");
                            b.putString("url", ConstantCode.CALCULATE);
                            // Finishing removes this screen, so back does not return to a
                            // completed list.
                            gotoActivity(mContext, WebViewActivity.class, b);
                            finish();
                        }
                    }else {
                        //非必做
                        if(bankCardAuthState.equals("1") && operatorAuthState.equals("1") && perInfoAuthState.equals("1")){
                            Bundle b = new Bundle();
                            b.putString("type", "8");
                            b.putString("url", ConstantCode.CALCULATE);
                            gotoActivity(mContext, WebViewActivity.class, b);
                            finish();
                        }
                    }
                    // "0" makes the credit row actionable and "1" marks it done; any other value
                    // leaves the row as it was.
                    if (creditCardState.equals("0")) {
                        credit.setText("去评估");
                        next3.setVisibility(View.VISIBLE);
                        creditLayout.setEnabled(true);
                    }else if (creditCardState.equals("1")) {
                        credit.setText("已评估");
                        next3.setVisibility(View.GONE);
                        creditLayout.setEnabled(false);
                        credit.setTextColor(getResources().getColor(R.color.font_909090));
                    }
                    // This also runs after finish() above, since that branch does not return.
                    setUI(perInfoAuthState, personInfoLayout, person, next4);
                    setUI(operatorAuthState, operatorLayout, operatorT, next2);
                    setUI(bankCardAuthState, bankLayout, bank, next1);
                }
            }else {
                ToastUtils.show("获取数据异常，请稍后重试！");
            }
        }
    }

    @Override
    public void getIdNameCallBack(IDCardResponse response) {
        // Without data no web page is opened.
        if(response.getData() == null){
            ToastUtils.show("获取数据异常，请稍后重试！");
            return;
        }
        // Builds two JSON payloads for the web page. extData holds the user id, ID number, real
        // name and a fixed source tag. loginParams holds the stored phone plus the same identity
        // values under different keys.
        Map extDataMap = new HashMap();
        extDataMap.put("sourceUserId", response.getData().getPid()); //用户账号标识
        extDataMap.put("certId", response.getData().getIdcard());//实名认证证件号
        extDataMap.put("realName", response.getData().getRealName());//真实姓名
        extDataMap.put("sysSourceId", "LB");//系统来源标识
        // Phone number saved under "phone" in shared preferences, or an empty string if none is
        // saved.
        String phone = SharedPreferencesManager.getInstance().getString("phone", "");
        Map loginParamsMap = new HashMap();
        loginParamsMap.put("account", phone); //账户帐号
        loginParamsMap.put("real_name", response.getData().getRealName());        //真实姓名
        loginParamsMap.put("id_card", response.getData().getIdcard());    //证件号
        loginParamsMap.put("user_id", response.getData().getPid());
        //转换为json字符串
        String extData = new Gson().toJson(extDataMap);
        //转换为json字符串
        String loginParams = new Gson().toJson(loginParamsMap);
        Bundle bundle = new Bundle();
        bundle.putString("extdata", extData);
        bundle.putString("loginParams", loginParams);
        // Type "1" with no url; the web view is given the two JSON strings instead.
        bundle.putString("type", "1");
        gotoActivity(mContext, WebViewActivity.class, bundle);
    }

    @Override
    public void creditCardSwitchCallback(CreditCardResponse response) {
        if(response.getData() == null){
            ToastUtils.show("获取数据异常，请稍后重试！");
        }else {
            // Stored before the verify list is requested, so its callback and later clicks see the
            // new values.
            creditUrl = response.getData().getH5Url();
            creditStatus = response.getData().getStatus();
            // "00" means no credit step, so the step count reads 3. "01" (required) and "02"
            // (optional) show the credit row and count 4. Any other value, none included, changes
            // no view but still continues to the verify list.
            if("00".equals(creditStatus)){
                step4.setText("3");
            }else if("01".equals(creditStatus)){
                //信用卡认证必做
                credit.setTextColor(getResources().getColor(R.color.font_ff4340));
                creditText.setText("信用评估(必填)");
                creditLayout.setVisibility(View.VISIBLE);
                step4.setText("4");
            }else if("02".equals(creditStatus)){
                //信用卡认证选做
                credit.setTextColor(getResources().getColor(R.color.font_ff4340));
                creditText.setText("信用评估(选填)");
                creditLayout.setVisibility(View.VISIBLE);
                step4.setText("4");
            }
            // Chained here so the verify list callback sees the creditStatus just set; if the
            // credit switch request fails, the verify list is not fetched.
            presenter.getVerifyInfoList();
        }
    }

    /**
     * Paints one row from its state. Only "1" marks it done: done text, row disabled, arrow
     * hidden, grey. Null, empty or any other value shows the to-do text, enables the row, shows
     * the arrow and turns red.
     */
    public void setUI(String state, LinearLayout l, TextView t, TextView n){
        if (!TextUtils.isEmpty(state) && state.equals("1")) {
            t.setText("已认证");
            l.setEnabled(false);
            n.setVisibility(View.GONE);
            t.setTextColor(getResources().getColor(R.color.font_909090));
        }else {
            t.setText("去完善");
            l.setEnabled(true);
            n.setVisibility(View.VISIBLE);
            t.setTextColor(getResources().getColor(R.color.font_ff4340));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to this screen, for example after bank binding or a web page,
        // starting the credit switch and then verify list chain again.
        presenter.creditCardSwitch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests and detaches this view, so a late response is dropped instead
        // of touching a destroyed screen.
        presenter.onDestroy();
    }
}
