/*
 * Collects a bank card type, card number and phone number, then runs a two-step bind or
 * card-change flow through a presenter. The first request asks for an SMS code, and the order
 * number (reqPayNo) in its reply is kept for the second request, which carries the code typed into
 * a bottom sheet. The presenter answers through the BankBindView callbacks, which open the code
 * sheet, show a toast, open another screen or finish. One Dialog instance is reused for the code
 * sheet, the bank picker and the supported-bank grid, and each of them replaces its content. The
 * commit button is enabled only while all three inputs are non-empty.
 */
package com.brisaren.chaoka.ui.bank.bind;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BankInfoDtoResponse;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.BindBankRequest;
import com.brisaren.chaoka.entity.GetBankSmsRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.SwitchCardResponse;
import com.brisaren.chaoka.entity.VerifyCodeResponse;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.baseinfo.information.InformationAuthenticationActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.DetectionUtil;
import com.brisaren.chaoka.utils.SMSManager;
import com.brisaren.chaoka.utils.ToastUtils;
import com.brisaren.chaoka.widget.UnSaveDialog;

public class BankBindActivity extends BaseActivity implements BankBindView{
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.username)
    TextView uname;
    @BindView(R.id.bank_num)
    TextView bank_num;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bank_type)
    TextView bank_type;
    @BindView(R.id.commit)
    Button commit;

    private BankBindPresenter presenter;
    private String banTypeStr;  //所选银行卡类别编号
    private String banNumStr;   //银行卡号
    private String phoneStr;    //手机号
    /**
     * Set from the reqPayNo of a "200" reply and replaced again by each SMS resend reply, so the
     * verification request always carries the most recent order number.
     */
    private String reqPayNo;    //交易订单号

    /**
     * Read from the intent extras and defaults to 0 when absent; elsewhere it is only compared
     * with GlobalParams.BIND_BANK_CARD, so every other value takes the card-change branches.
     */
    private int type;//1绑卡 2换卡
    private BankInfoDtoResponse bankTypeList;  //银行卡列表data
    /**
     * Created once in initData and shared by all three sheets; each show call replaces its content
     * view, so only one sheet can be visible at a time.
     */
    private Dialog dialog;  //自定义dialog

    private boolean hasNo;
    /**
     * Only the value "capital_change_card" matters: it sends the first card-change request to
     * submitCapitalBankCardInfo instead of scrdSwitchCard.
     */
    private String source;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bank_bind;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        presenter = new BankBindPresenterImpl(this, new BankBindInteractorImpl());
        // Both requests start as soon as the screen loads; bankTypeList stays null until
        // getBankTypeCallBack runs, and the two bank sheets show nothing before then.
        presenter.getIDCardName();
        presenter.getBankCardList();
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null here, or this line throws before anything else runs.
        type = getIntent().getExtras().getInt("type", 0);
        source=getIntent().getExtras().getString("source", "");
        // With type 0 the title is not set and neither watcher is attached, so banNumStr and
        // phoneStr are never filled and the commit button state is never rechecked.
        if (type == 0) return;
        if(type == GlobalParams.BIND_BANK_CARD){
            title.setText("绑定银行卡");
        } else if(type == GlobalParams.CHANGE_BANK_CARD){
            title.setText("更换银行卡");
        }

        bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The value is trimmed, so input made only of spaces counts as empty and keeps
                // commit disabled.
                banNumStr = editable.toString().trim();
                checkBtnState();
            }
        });

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneStr = editable.toString().trim();
                checkBtnState();
            }
        });

        // 页面关闭
        MyApplication.finishActivity(WebViewActivity.class);
    }

    @OnClick({R.id.commit, R.id.bank_type_layout, R.id.ll_bank_all,R.id.back_layout})
    public void click(View view){
        switch (view.getId()){
            case R.id.back_layout://保存提示
                showUnSaveDialog();
                break;
            case R.id.commit://下一步：获取验证码

                // Only the phone format is checked here; the bank type and card number are
                // non-empty because commit can only be enabled through checkBtnState.
                if (!DetectionUtil.isMobileNO(phoneStr)){
                    ToastUtils.show("请输入正确的手机号!");
                    return;
                }
                GetBankSmsRequest request = new GetBankSmsRequest();
                request.setBankTypeCode(banTypeStr);
                request.setBankPhone(phoneStr);
                request.setBankNo(banNumStr);
                request.setCallBackUrl("https://callback.example/blankPage");
                // Binding sends bindCard; a card change sends submitCapitalBankCardInfo for the
                // capital source and scrdSwitchCard otherwise. The behavior point below is
                // recorded whichever request was sent.
                if (type == GlobalParams.BIND_BANK_CARD) {
                    presenter.bindCard(request); // 绑卡
                }else {//换卡
                    if ("capital_change_card".equals(source)){//客户条件弹出换卡
                        presenter.submitCapitalBankCardInfo(request);
                    }else {
                        presenter.scrdSwitchCard(request);
                    }
                }
                //行为收集
                presenter.behavior(GlobalParams.SUB_BANKCARD_INFO);
                break;
            case R.id.bank_type_layout://选择银行种类
                // If the bank list has not arrived yet, the sheet method returns before showing
                // the dialog, so the tap has no visible effect.
                showBankTypeDialog(bankTypeList);
                break;
            case R.id.ll_bank_all://银行列表
                showBankListDialog(bankTypeList);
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
    public void getIDNameCallback(IDCardResponse idCardResponse) {
        // Only the last character is kept, so a two-character name shows as "**" followed by its
        // second character. A null or empty name skips masking and is set on the view as it is.
        String name = idCardResponse.getData().getRealName();
        if (!TextUtils.isEmpty(name)){
            name = "**" + name.substring(name.length()-1, name.length());
        }
        uname.setText(name);
    }

    //短信验证码
    public void showVerifyCodeDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.verify_code_dialog, null);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        TextView close = contentView.findViewById(R.id.close);//关闭
        TextView tv_code = contentView.findViewById(R.id.code_btn);//发送验证码
        TextView tv_notice = contentView.findViewById(R.id.notice);//提示注释语
        Button submit = contentView.findViewById(R.id.submit);//提交
        EditText edit = contentView.findViewById(R.id.edit_code);//验证码输入框

        // Keeps characters 0–2 and 7–10, so "13812345678" becomes "138****5678"; phoneStr needs at
        // least 11 characters or substring throws.
        String maskedPhone = phoneStr.substring(0,3) + "****" + phoneStr.substring(7,11);
        tv_notice.setText("验证码已发送至您"+ maskedPhone +"的手机号，请输入验证码以完成还款验证：");
        // Attaches the countdown to the resend button; the countdown itself is started by
        // startCountDown, which the callbacks call just before this sheet opens.
        SMSManager.getInstance(mContext).bindView(tv_code);

        close.setTypeface(iconfont);
        close.setOnClickListener(v -> dialog.dismiss());
        // The resend request carries no callback URL. Its reply goes to getSMSCodeCallback, which
        // replaces reqPayNo for the next submit.
        tv_code.setOnClickListener(view -> {      //重新获取验证码
            GetBankSmsRequest request = new GetBankSmsRequest();
            request.setBankTypeCode(banTypeStr);
            request.setBankPhone(phoneStr);
            request.setBankNo(banNumStr);
            presenter.getSMSCode(request);
        });
        // Any type other than binding, including the capital source, submits through
        // submitSwitchCard, so its reply is handled in submitSwitchCardCallback.
        submit.setOnClickListener(view -> {  //提交
            BindBankRequest bindBankRequest = new BindBankRequest();
            bindBankRequest.setReqPayNo(reqPayNo);
            bindBankRequest.setBankTypeCode(banTypeStr);
            bindBankRequest.setBankPhone(phoneStr);
            bindBankRequest.setBankNo(banNumStr);
            bindBankRequest.setVerfiyCode(edit.getText().toString());
            bindBankRequest.setCallBackUrl("https://callback.example/blankPage");

            if (type == GlobalParams.BIND_BANK_CARD) {
                presenter.bindCardVail(bindBankRequest);
            } else {
                presenter.submitSwitchCard(bindBankRequest);
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Submit stays enabled while the field holds at least one character; the code
                // length is not checked here.
                if (editable.toString().length()>0){
                    submit.setEnabled(true);
                }else {
                    submit.setEnabled(false);
                }
            }
        });

        // Width is set to the full screen and height to the content after the content view is
        // installed, so the sheet spans the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //银行卡类型选择
    public void showBankTypeDialog(BankInfoDtoResponse bankTypeList) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bank_type, null);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        TextView close = contentView.findViewById(R.id.close);
        RecyclerView list = contentView.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_drawable));
        list.addItemDecoration(dividerItemDecoration);

        close.setTypeface(iconfont);
        close.setOnClickListener(view -> dialog.dismiss());

        // A null list returns before dialog.show(), so the close button and divider are set up but
        // nothing appears.
        if (bankTypeList == null ){
            return;
        }

        BankTypeAdapter adapter = new BankTypeAdapter(mContext, bankTypeList.getData());
        list.setAdapter(adapter);
        // Selecting a bank sets banTypeStr and re-checks the commit button.
        adapter.setOnItemClickListener(position -> {
            dialog.dismiss();
            bank_type.setText(bankTypeList.getData().get(position).getShortName());
            bank_type.setTextColor(getResources().getColor(R.color.font_3a3a38));
            // The bank's code is what gets sent in requests; its short name is only displayed on
            // bank_type.
            banTypeStr = bankTypeList.getData().get(position).getCode();
            checkBtnState();
        });

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void startCountDown() {
        SMSManager.getInstance(mContext).start();
    }

    @Override
    public void countDownCancel() {
        SMSManager.getInstance(mContext).cancel();
    }

    //支持的银行列表
    public void showBankListDialog(BankInfoDtoResponse bankTypeList){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bank_list, null);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.showdialog);
        TextView close = contentView.findViewById(R.id.close);
        RecyclerView list = contentView.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        close.setTypeface(iconfont);
        close.setOnClickListener(view -> dialog.dismiss());

        if (bankTypeList == null || bankTypeList.getData() == null ){
            return;
        }
        // This replaces the vertical linear manager set above with three columns, and only when
        // data exists.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        BankListAdapter adapter = new BankListAdapter(mContext, bankTypeList.getData());
        list.setAdapter(adapter);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void getBankTypeCallBack(BankInfoDtoResponse response) {
        // A null reply keeps any list loaded earlier, so the pickers keep working with the old
        // data.
        if (response == null) {
            ToastUtils.show("获取银行卡列表数据异常!");
            return;
        }
        bankTypeList = response;
    }


    @Override
    public void submitBankCardInfo(VerifyCodeResponse response) {
        if (response != null) {
            // Code "1" leaves for the information screen, "200" opens the code sheet and "204"
            // shows the server message. Any other code, or a null reply, changes nothing.
            if (response.getCode().equals("1")) {
                gotoActivity(mContext, InformationAuthenticationActivity.class, null);
                finish();
            } else if (response.getCode().equals("200")) {
                // Without data there is no reqPayNo, so the countdown and sheet are skipped and
                // the user stays on the form.
                if (response.getData() == null)return;
                reqPayNo = response.getData().getReqPayNo();
                // 设置短信发送页面
                startCountDown();
                showVerifyCodeDialog();
            } else if (response.getCode().equals("204")) {
                ToastUtils.show(response.getMessage());
            }
        }
    }

    @Override
    public void bindCardVail(BaseResponse bindCardResponse) {
        gotoActivity(mContext, InformationAuthenticationActivity.class, null);
        finish();
    }


    @Override
    public void scrdSwitchCardCallback(SwitchCardResponse response) {
        if (response != null ) {
            // On "1" an empty cardFlag shows a toast and keeps the screen open. Otherwise a flag
            // other than "1" first opens the signing web page (type "9" with the returned URL),
            // and the screen finishes in both cases.
            if (response.getCode().equals("1")) {
                String  cardFlag = response.getData().getCardFlag();
                if (TextUtils.isEmpty(cardFlag)){
                    ToastUtils.show("获取数据异常，请稍候重试！");
                    return;
                }
                if(!cardFlag.equals("1")){  //1.已签约
                    String url = response.getData().getOpenUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "9");
                    bundle.putString("url", url);  //签约页面
                    gotoActivity(mContext, WebViewActivity.class, bundle);
                }
                finish();

            } else if (response.getCode().equals("200")) {
                if (response.getData() == null)return;
                reqPayNo = response.getData().getReqPayNo();
                // 设置短信发送页面
                startCountDown();
                showVerifyCodeDialog();
            } else if (response.getCode().equals("204")) {
                ToastUtils.show(response.getMessage());
            }
        }
    }

    @Override
    public void submitSwitchCardCallback(SwitchCardResponse response) {
        // A reply without data leaves the screen and code sheet open. Otherwise the screen always
        // finishes, after opening the signing page when the flag is not "1".
        if (response.getData() == null)return;
        if(!"1".equals(response.getData().getCardFlag())) {//已签约 0和空都跳转
            String url = response.getData().getOpenUrl();
            Bundle bundle = new Bundle();
            bundle.putString("type", "9");
            bundle.putString("url", url);  //签约页面
            gotoActivity(mContext, WebViewActivity.class, bundle);
        }
        finish();
    }

    @Override
    public void submitCapitalBankCardInfoSucc(BaseResponse baseResponse) {//客户条件换卡
        // The capital card-change path has no SMS step, so a successful submit returns straight to
        // the previous screen.
        backActivity();
    }

    @Override
    public void getSMSCodeCallback(VerifyCodeResponse response) {
        //需要接收新返回的reqPayNo
        if (response.getData()==null)return;
        reqPayNo = response.getData().getReqPayNo();
    }

    public void checkBtnState() {
        // Called by both watchers and by the bank picker, so the button follows whichever of the
        // three inputs changed last.
        if (!TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(banTypeStr) && !TextUtils.isEmpty(banNumStr)) {
            commit.setEnabled(true);
        } else {
            commit.setEnabled(false);
        }
    }

    /**
     * 显示未保存弹框
     */
    private void showUnSaveDialog() {
        new UnSaveDialog(mContext)
                .setCancle("去意已决")
                .setOk("继续绑定")
                .setContent("完成绑定银行卡才能借款提现哦~确定要放弃绑定么？")
                .setDialogClickListener(new UnSaveDialog.DialogClickListener() {
                    @Override
                    public void cancel() {
                        // The cancel button leaves the flow: binding closes every activity except
                        // MainActivity, while a card change closes only this screen. The ok button
                        // does nothing and keeps the form.
                        if (type == GlobalParams.BIND_BANK_CARD) {
                            //绑卡在首页相关 返回废弃
                            MyApplication.finishAllActivityExceptMain(MainActivity.class);
                        } else {
                            BankBindActivity.this.finish();
                        }
                    }

                    @Override
                    public void ok() {
                    }
                })
                .builder()
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is not called, so the confirmation dialog decides
        // whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showUnSaveDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared dialog may still show the code sheet when a callback finishes this screen.
        dialog.dismiss();
        // The presenter is released after the shared dialog is dismissed.
        presenter.onDestroy();
    }
}
