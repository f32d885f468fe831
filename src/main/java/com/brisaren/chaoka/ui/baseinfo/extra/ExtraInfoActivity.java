/*
 * Collects a user's supplementary profile (industry, occupation, income source, monthly income,
 * email, home address, current loans and credit-report overdue details) and sends it to a
 * presenter as one SaveSupplementInfoRequest. Each pick-list row sets commonTv to its label,
 * initDialogData loads the matching GlobalParams list into the shared list field, showBottomDialog
 * shows it, and setValue stores the chosen item's id and label. Typed fields, the area picker, the
 * email event and the yes/no toggles all end in checkButtonState, which enables the save button
 * only when every value needed for the current yes/no combination is present. The email comes back
 * as a String EventBus event, so registration in onCreate and unregistration in onDestroy bound
 * when it can be delivered.
 */
package com.brisaren.chaoka.ui.baseinfo.extra;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.entity.ProvinceDataPersistModel;
import com.brisaren.chaoka.entity.SaveSupplementInfoRequest;
import com.brisaren.chaoka.ui.baseinfo.person.EmailActivity;
import com.brisaren.chaoka.ui.baseinfo.person.PersonInfoAdapter;
import com.brisaren.chaoka.utils.DialogFactory;
import com.brisaren.chaoka.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ExtraInfoView for ExtraInfoPresenterImpl and as the listener for the area dialog's
 * selections.
 */
public class ExtraInfoActivity extends BaseActivity implements ExtraInfoView, DialogFactory.SelectAreaDialog.OnSelectAreaListener {

    /**
     * Bundle key under which the current email is passed to EmailActivity.
     */
    private static final String EMAIL = "email";
    @BindView(R.id.next1)
    TextView next1;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.next2)
    TextView next2;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.next3)
    TextView next3;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.next4)
    TextView next4;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.next9)
    TextView next9;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.next10)
    TextView next10;
    @BindView(R.id.home_address)
    TextView homeAddress;
    @BindView(R.id.next12)
    TextView next12;
    @BindView(R.id.home_address_detail)
    EditText homeAddressDetail;
    @BindView(R.id.loan_selected_img)
    ImageView loanSelectedImg;
    @BindView(R.id.loan_unselected_img)
    ImageView loanUnselectedImg;
    @BindView(R.id.loan_amount)
    EditText loanAmount;
    @BindView(R.id.loan_type)
    TextView loan_type;
    @BindView(R.id.has_loan_layout)
    LinearLayout hasLoanLayout;
    @BindView(R.id.credit_selected_img)
    ImageView creditSelectedImg;
    @BindView(R.id.credit_unselected_img)
    ImageView creditUnselectedImg;
    @BindView(R.id.credit_type)
    TextView creditType;
    @BindView(R.id.next6)
    TextView next6;
    @BindView(R.id.next13)
    TextView next13;
    @BindView(R.id.overdue_amount)
    EditText overdueAmount;
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.account)
    TextView account;
    /**
     * Created in initData; saveInformation and onDestroy both go through it.
     */
    private ExtraInfoPresenter presenter;
    /**
     * One Dialog reused by every pick list; showBottomDialog replaces its content each time it
     * opens.
     */
    private Dialog dialog;
    /**
     * Items of the pick list currently open; initDialogData swaps it per row and setValue indexes
     * into it, so it must not change between showing the list and the item tap.
     */
    private List<GlobalParams.Education> list;
    /**
     * Selected items' ids, not their display text, are kept here and sent in the request.
     */
    private String industryStr;
    private String occupationStr;
    private String incomeResource;
    private String monthlyIncome;
    /**
     * Holds F2401, set by the yes option, or F2402, set by the no option; checkButtonState only
     * compares against F2401.
     */
    private String hasLoan;
    private String loanType;
    private String loanMoney;
    private String overdueSituation;
    private String overdueAccounts;
    private String overdueMoney;
    /**
     * Both address strings come from onSelect, together with provinceCityDistrict, and
     * checkButtonState requires all three to be non-empty.
     */
    private String liveAddrInfo;
    private String provinceCityDistrict;
    private String liveAddrDetailInfo;
    /**
     * Label of the row whose pick list is open; click sets it before initDialogData so setValue
     * knows which TextView to fill.
     */
    private TextView commonTv;
    /**
     * Same F2401/F2402 convention as hasLoan, for the credit-report toggle.
     */
    private String isHaveCreditRept;
    private String emailStr;
    /**
     * Created lazily on the first address tap and reused afterwards.
     */
    private DialogFactory.SelectAreaDialog selectAreaDialog;
    private ProvinceDataPersistModel provinceData;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_extra_info;
    }

    @Override
    protected void initView() {
        // Each arrow TextView gets the iconfont typeface inherited from BaseActivity.
        next1.setTypeface(iconfont);
        next2.setTypeface(iconfont);
        next3.setTypeface(iconfont);
        next4.setTypeface(iconfont);
        next6.setTypeface(iconfont);
        next9.setTypeface(iconfont);
        next10.setTypeface(iconfont);
        next12.setTypeface(iconfont);
        next13.setTypeface(iconfont);

        // Each typed field copies its trimmed text into its field after every edit and rechecks
        // the button, so input of only spaces counts as empty.
        loanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loanMoney = s.toString().trim();
                checkButtonState();
            }
        });
        // The credit no option's setText("") also fires this watcher, which stores an empty string
        // again.
        overdueAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                overdueMoney = s.toString().trim();
                checkButtonState();
            }
        });
        // The detail address is required whatever the yes/no choices are.
        homeAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                liveAddrDetailInfo = s.toString().trim();
                checkButtonState();
            }
        });

    }

    @Override
    protected void initData() {
        // Empty until the first pick-list row is tapped.
        list = new ArrayList<>();
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        // Both flags start at the no code, so checkButtonState initially asks for no loan or
        // credit details and its equals calls have a non-null receiver.
        hasLoan = "F2402";
        isHaveCreditRept = "F2402";
        presenter = new ExtraInfoPresenterImpl(new ExtraInfoInteractorImpl(), this);
        // The province data comes back through initProvince; the area dialog uses whatever has
        // arrived by the first address tap.
        presenter.initProvinceData();
    }

    /**
     * Pick-list rows set commonTv first, then pass a type from 1 to 7 that both initDialogData and
     * setValue switch on, so the two switches must keep the same numbering.
     */
    @OnClick({R.id.industry_layout, R.id.job_layout, R.id.source_layout, R.id.month_layout, R.id.email_layout, R.id.home_address_layout, R.id.loan_selected_layout, R.id.loan_unselected_layout, R.id.loan_type_layout, R.id.credit_selected_layout, R.id.credit_unselected_layout, R.id.credit_type_layout, R.id.overdue_layout, R.id.save_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.industry_layout: //行业
                commonTv = industry;
                initDialogData(1, "所从事行业");
                break;
            case R.id.job_layout: //职业
                commonTv = job;
                initDialogData(2, "职业");
                break;
            case R.id.source_layout: //收入来源
                commonTv = source;
                initDialogData(3, "收入来源");
                break;
            case R.id.month_layout: //月收入
                commonTv = month;
                initDialogData(4, "月收入水平");
                break;
            case R.id.email_layout: //邮箱
                // Passes the current email, which stays null until an email event has arrived.
                Bundle bundle = new Bundle();
                bundle.putString(EMAIL, emailStr);
                gotoActivity(mContext, EmailActivity.class, bundle);
                break;
            case R.id.home_address_layout: //家庭住址
                showAddressPick();
                break;
            case R.id.loan_selected_layout: //是
                // Yes: marks the yes image, shows the amount and type rows and rechecks, which
                // disables save until both are filled.
                loanSelectedImg.setImageResource(R.mipmap.work_selected);
                loanUnselectedImg.setImageResource(R.mipmap.work_unselected);
                hasLoan = "F2401";
                hasLoanLayout.setVisibility(View.VISIBLE);
                checkButtonState();
                break;
            case R.id.loan_unselected_layout: //否
                loanSelectedImg.setImageResource(R.mipmap.work_unselected);
                loanUnselectedImg.setImageResource(R.mipmap.work_selected);
                hasLoan = "F2402";
                // Clears both the stored values and the visible inputs so a stale loan amount or
                // type is not submitted; setText("") also fires the amount watcher.
                loanMoney = "";
                loanAmount.setText("");
                loanType = "";
                // Restores the placeholder text and grey colour used for an unselected row.
                loan_type.setText("请选择");
                loan_type.setTextColor(getResources().getColor(R.color.font_909090));
                hasLoanLayout.setVisibility(View.GONE);
                checkButtonState();
                break;
            case R.id.loan_type_layout: //贷款类型
                commonTv = loan_type;
                initDialogData(5, "贷款类型");
                break;
            case R.id.credit_selected_layout: //是
                creditSelectedImg.setImageResource(R.mipmap.work_selected);
                creditUnselectedImg.setImageResource(R.mipmap.work_unselected);
                isHaveCreditRept = "F2401";
                creditLayout.setVisibility(View.VISIBLE);
                checkButtonState();
                break;
            // No clears overdue situation, amount and account count, plus their labels, in the
            // same way as the loan no option.
            case R.id.credit_unselected_layout: //否
                creditSelectedImg.setImageResource(R.mipmap.work_unselected);
                creditUnselectedImg.setImageResource(R.mipmap.work_selected);
                isHaveCreditRept = "F2402";
                overdueSituation = "";
                creditType.setText("请选择");
                creditType.setTextColor(getResources().getColor(R.color.font_909090));
                overdueMoney = "";
                overdueAmount.setText("");
                overdueAccounts = "";
                account.setText("请选择");
                account.setTextColor(getResources().getColor(R.color.font_909090));
                creditLayout.setVisibility(View.GONE);
                checkButtonState();
                break;
            case R.id.credit_type_layout: //逾期情况
                commonTv = creditType;
                initDialogData(6, "近6个月逾期情况");
                break;
            case R.id.overdue_layout: //逾期账户数
                commonTv = account;
                initDialogData(7, "逾期账户数");
                break;
            case R.id.save_btn:
                saveInformation();
                break;
        }
    }


    /**
     * The dialog is built once with provinceData as it stands at the first tap; later taps only
     * show the same instance again.
     */
    public void showAddressPick() {
        if (selectAreaDialog == null) {
            selectAreaDialog = DialogFactory.createSelectAreaDialog(this, provinceData);
            selectAreaDialog.show();
            selectAreaDialog.setOnSelectAreaListener(this);
        } else {
            selectAreaDialog.show();
        }
    }

    /**
     * The first argument is shown as the label and kept as provinceCityDistrict, the third is kept
     * as liveAddrInfo; the darker colour marks the row as filled.
     */
    @Override
    public void onSelect(String provinceCityDistrict, String extra, String liveAddrInfo) {
        this.liveAddrInfo = liveAddrInfo;
        homeAddress.setText(provinceCityDistrict);
        this.provinceCityDistrict = provinceCityDistrict;
        homeAddress.setTextColor(getResources().getColor(R.color.font_3a3a38));
        checkButtonState();
    }


    /**
     * Copies every field into the request as it is: ids never chosen stay null and fields cleared
     * by a no option are empty strings; checkButtonState's enabling of the button is the only gate
     * before this runs.
     */
    private void saveInformation() {
        SaveSupplementInfoRequest request = new SaveSupplementInfoRequest();
        request.setEmail(emailStr);
        request.setHasLoan(hasLoan);
        request.setIncomeResource(incomeResource);
        request.setIndustry(industryStr);
        request.setLiveAddrDetailInfo(liveAddrDetailInfo);
        request.setOccupation(occupationStr);
        request.setMonthlyIncome(monthlyIncome);
        request.setLoanType(loanType);
        request.setLoanMoney(loanMoney);
        request.setIsHaveCreditRept(isHaveCreditRept);
        request.setOverdueSituation(overdueSituation);
        request.setOverdueAccounts(overdueAccounts);
        request.setOverdueMoney(overdueMoney);
        request.setLiveAddrInfo(liveAddrInfo);
        request.setProvinceCityDistrict(provinceCityDistrict);
        presenter.saveSupplementInfo(request);
    }

    /**
     * 显示底部对话框
     */
    public void showBottomDialog(final int type, String title) {
        // Inflates a fresh layout and a fresh adapter over the current list on each call and
        // replaces the shared dialog's content, so nothing from the previous pick list is kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.person_info_dialog, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.showdialog);//添加动画,showdialog为style里的动画

        TextView textView = view.findViewById(R.id.close);
        TextView title_tv = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_drawable));
        recyclerView.addItemDecoration(decoration);

        title_tv.setText(title);
        textView.setTypeface(iconfont);
        // The close glyph only dismisses; no value changes.
        textView.setOnClickListener(v -> dialog.dismiss());
        PersonInfoAdapter adapter = new PersonInfoAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
        // The tap dismisses, then records the position; type is captured from this call, so the
        // row that opened the dialog is the one filled.
        adapter.setOnItemClickListener(position -> {
            dialog.dismiss();
            setValue(type, position);
        });


        // Makes the dialog a bottom-anchored, full-width sheet with content height;
        // onWindowAttributesChanged applies the edited attributes to the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Loads the GlobalParams list for the type; a type outside 1 to 7 keeps the previous list but
     * still opens the dialog.
     */
    public void initDialogData(int type, String title) {
        switch (type) {
            case 1:
                list = GlobalParams.getIndustry();
                break;
            case 2:
                list = GlobalParams.getJob();
                break;
            case 3:
                list = GlobalParams.getIncome();
                break;
            case 4:
                list = GlobalParams.getIncomeByMonth();
                break;
            case 5:
                list = GlobalParams.getLoanType();
                break;
            case 6:
                list = GlobalParams.getCreditReport();
                break;
            case 7:
                list = GlobalParams.getOverdueAccount();
                break;
        }
        showBottomDialog(type, title);
    }

    /**
     * Example: with type 4 and position 2, item 2's id goes into monthlyIncome and its value text
     * into commonTv, which click pointed at month; the button check uses only the fields, so
     * running it before the label update does not matter.
     */
    public void setValue(int type, int position) {
        switch (type) {
            case 1:
                industryStr = list.get(position).getId();
                break;
            case 2:
                occupationStr = list.get(position).getId();
                break;
            case 3:
                incomeResource = list.get(position).getId();
                break;
            case 4:
                monthlyIncome = list.get(position).getId();
                break;
            case 5:
                loanType = list.get(position).getId();
                break;
            case 6:
                overdueSituation = list.get(position).getId();
                break;
            case 7:
                overdueAccounts = list.get(position).getId();
                break;
        }
        checkButtonState();
        commonTv.setText(list.get(position).getValue());
        commonTv.setTextColor(getResources().getColor(R.color.font_3a3a38));
    }

    /**
     * Example: all base fields filled, loan yes, loanMoney "5000" and loanType empty gives a
     * disabled button reading 完成; after a loan type is picked with credit no, it is enabled and
     * reads 已完善，马上去借款.
     */
    public void checkButtonState() {
        // The base fields are required in every case; any empty one disables the button with the
        // text 完成.
        if (TextUtils.isEmpty(industryStr) || TextUtils.isEmpty(occupationStr) || TextUtils.isEmpty(incomeResource)
                || TextUtils.isEmpty(monthlyIncome) || TextUtils.isEmpty(emailStr) || TextUtils.isEmpty(provinceCityDistrict)
                || TextUtils.isEmpty(liveAddrInfo) || TextUtils.isEmpty(liveAddrDetailInfo) || TextUtils.isEmpty(industryStr)) {
            saveBtn.setText("完成");
            saveBtn.setEnabled(false);
        } else {
            // Loan yes adds amount and type as requirements; credit yes adds overdue situation,
            // account count and amount; when both are no, only the base fields count.
            if (hasLoan.equals("F2401")) {// 是否有当前贷款--有
                if (TextUtils.isEmpty(loanMoney) || TextUtils.isEmpty(loanType)) { //按钮状态--置灰
                    saveBtn.setEnabled(false);
                    saveBtn.setText("完成");
                } else {
                    if (isHaveCreditRept.equals("F2401")) {// 是否有征信报告--有
                        if (TextUtils.isEmpty(overdueSituation) || TextUtils.isEmpty(overdueAccounts) || TextUtils.isEmpty(overdueMoney)) { //按钮状态--置灰
                            saveBtn.setText("完成");
                            saveBtn.setEnabled(false);
                        } else {
                            saveBtn.setEnabled(true);
                            saveBtn.setText("已完善，马上去借款");
                        }
                    } else { //按钮状态--可点击
                        saveBtn.setEnabled(true);
                        saveBtn.setText("已完善，马上去借款");
                    }
                }
            } else { //是否有当前贷款--否
                if (isHaveCreditRept.equals("F2401")) { // 是否有征信报告--有
                    if (TextUtils.isEmpty(overdueSituation) || TextUtils.isEmpty(overdueAccounts) || TextUtils.isEmpty(overdueMoney)) { //按钮状态--置灰
                        saveBtn.setText("完成");
                        saveBtn.setEnabled(false);
                    } else {
                        saveBtn.setEnabled(true);
                        saveBtn.setText("已完善，马上去借款");
                    }
                } else { //按钮状态--可点击
                    saveBtn.setEnabled(true);
                    saveBtn.setText("已完善，马上去借款");
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so the email subscriber is live for as long as the
        // screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Unregistered so the bus stops holding this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProgress() {
        showLoadingProgress();
    }

    @Override
    public void hideProgress() {
        hideLoadingProgress();
    }

    /**
     * Presenter messages are shown as toasts.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Closes the screen without setting a result.
     */
    @Override
    public void toNext() {
        finish();
    }

    /**
     * Only stored; an area dialog that already exists keeps the data it was built with.
     */
    @Override
    public void initProvince(ProvinceDataPersistModel provinceData) {
        this.provinceData = provinceData;
    }

    /**
     * EventBus matches subscribers by event type, so every String posted to the default bus
     * arrives here, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String emailAddress) {
        // An empty or null address shows an error toast and keeps the previous email.
        if (!TextUtils.isEmpty(emailAddress)) {
            email.setText(emailAddress);
            email.setTextColor(getResources().getColor(R.color.font_3a3a38));
            emailStr = emailAddress;
            // The save button is checked again, as after every other row.
            checkButtonState();
        } else {
            ToastUtils.show("获取邮箱错误");
        }
    }
}
