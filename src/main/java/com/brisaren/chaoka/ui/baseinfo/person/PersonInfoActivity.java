/*
 * Drives a form that collects an education choice, a relation choice, a marriage choice, one
 * contact name and one contact phone, then hands them to PersonInfoPresenter for saving. Text
 * watchers and bottom pickers write into five String fields, and each of those writes runs
 * checkButtonState, which enables the save button only when all five are non-empty. The presenter
 * answers through the PersonInfoView callbacks: a successful save ends in toNext, faceAuth opens
 * FaceActivity, and the status and channel replies set the state of huoti and faceLayout. onResume
 * asks for that status and channel each time the screen comes back.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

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
import android.view.KeyEvent;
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
import com.brisaren.chaoka.base.ConstantCode;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.FaceAuthRequest;
import com.brisaren.chaoka.entity.FaceAuthResponse;
import com.brisaren.chaoka.entity.SaveInformationRequest;
import com.brisaren.chaoka.entity.SpecialChannelResponse;
import com.brisaren.chaoka.ui.baseinfo.information.InformationAuthenticationActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.DetectionUtil;
import com.brisaren.chaoka.utils.SharedPreferencesManager;
import com.brisaren.chaoka.utils.ToastUtils;
import com.brisaren.chaoka.widget.UnSaveDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PersonInfoView so the presenter created in initData can push its results back into
 * this activity.
 */
public class PersonInfoActivity extends BaseActivity implements PersonInfoView {
    @BindView(R.id.next1)
    TextView next1;
    @BindView(R.id.next2)
    TextView next2;
    @BindView(R.id.next3)
    TextView next3;
    @BindView(R.id.edu)
    TextView edu;
    @BindView(R.id.save_btn)
    Button submit;
    @BindView(R.id.contact1)
    EditText contact1;
    @BindView(R.id.phone1)
    EditText phone1;
    @BindView(R.id.relation1)
    TextView relation1;
    @BindView(R.id.huoti)
    ImageView huoti;
    @BindView(R.id.merry)
    TextView merry;
    @BindView(R.id.face_layout)
    LinearLayout faceLayout;

    private PersonInfoPresenter presenter;
    /**
     * Options of the picker that is currently open; initDialogData replaces it before each dialog
     * and setValue reads the picked entry from it, so it must stay the same between the two.
     */
    private List<GlobalParams.Education> list;
    /**
     * A single Dialog is reused for all three pickers; showBottomDialog swaps in new content each
     * time.
     */
    private Dialog dialog;
    // 教育程度Id
    private String uniRec;
    // 与本人关系Id
    private String crelation1;
    // 婚姻状况Id
    private String marriageStr;
    // 联系人
    private String cname1;
    // 手机号码
    private String cphone1;
    /**
     * TextView that the next picked option is written into; click sets it before initDialogData,
     * because setValue writes to it once the user picks.
     */
    private TextView commonTv;
    /**
     * Last face status string received in getFaceAuthStatus.
     */
    private String status;
    /**
     * Set from the specialChannel reply; true hides faceLayout.
     */
    private boolean isSpecial;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        next1.setTypeface(iconfont);
        next2.setTypeface(iconfont);
        next3.setTypeface(iconfont);
    }

    @Override
    protected void initData() {
        // The presenter is built here with this view and a new interactor; click and onResume both
        // call it, so it has to be set before them.
        presenter = new PersonInfoPresenterImpl(this, new PersonInformationInteractorImpl());
        list = new ArrayList<>();
        // Built once with the Translucent_NoTitle style; showBottomDialog fills it each time a
        // picker opens.
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
    }

    @OnClick({R.id.edu_layout, R.id.save_btn, R.id.back_layout,
            R.id.relation1_layout, R.id.huoti, R.id.merry_layout})
    public void click(View view) {
        // The type numbers 0, 3 and 5 chosen here are the same keys initDialogData uses to pick a
        // list and setValue uses to pick the field to fill. For example, tapping relation1_layout
        // points commonTv at relation1, loads GlobalParams.getRelation() and, on a pick, stores
        // that entry's id in crelation1.
        switch (view.getId()) {
            case R.id.back_layout:
                showUnSaveDialog();
                break;
            case R.id.edu_layout:
                commonTv = edu;
                initDialogData(0, "教育程度");
                break;
            case R.id.relation1_layout:
                commonTv = relation1;
                initDialogData(3, "与本人关系");
                break;
            case R.id.merry_layout:
                commonTv = merry;
                initDialogData(5, "婚姻状况");
                break;
            case R.id.huoti:
                // Asks the presenter for a face auth URL, passing a fixed callback page; the reply
                // arrives in faceAuthCallback.
                FaceAuthRequest request = new FaceAuthRequest();
                request.setCallBankUrl("https://app.example/blankPage");
                presenter.faceAuth(request);
                break;
            case R.id.save_btn:
                // Validation runs inside saveInformation before any request is sent.
                saveInformation();
                break;
        }
    }

    private void saveInformation() {
        // Nothing is sent when checkValue fails; it has already shown its own toast.
        if (checkValue()) {
            SaveInformationRequest request = new SaveInformationRequest();
            request.setCname1(cname1);
            request.setCphone1(cphone1);
            request.setCrelation1(crelation1);
            request.setUniRec(uniRec);
            request.setMarriage(marriageStr);
            // The behavior event is sent right after the save call, without waiting for its
            // result; on success the presenter calls toNext.
            presenter.saveInformation(request);
            presenter.behavior(GlobalParams.SUB_USERINFO);
        }
    }

    private boolean checkValue() {
        // Login phone number stored under the "phone" key; the contact number may not repeat it.
        String phone = SharedPreferencesManager.getInstance().getString("phone", "");
        // The format check comes first, so a malformed number gets the format toast even if it
        // also equals the login phone.
        if (!DetectionUtil.isMobileNO(cphone1)) {
            ToastUtils.show("请输入正确的手机号!");
            return false;
        } else if (phone.equals(cphone1)) {
            ToastUtils.show("联系人手机号不能和登录手机号相同!");
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The watchers are added after super.onCreate, which must already have bound contact1 and
        // phone1.
        super.onCreate(savedInstanceState);

        // 监听联系人
        contact1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces leaves cname1 empty and the save button
                // disabled.
                cname1 = s.toString().trim();
                checkButtonState();
            }
        });
        // 监听联系人手机号
        phone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so spaces around the number are neither tested by checkValue nor
                // sent.
                cphone1 = s.toString().trim();
                checkButtonState();
            }
        });
    }


    /**
     * Builds the bottom picker for one option type: inflates a fresh layout into the shared
     * dialog, fills a RecyclerView from list, and on an item click dismisses the dialog and passes
     * the captured type and the position to setValue.
     */
    public void showBottomDialog(int type, String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.person_info_dialog, null);
        // Setting new content on each call replaces the previous picker inside the reused dialog.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.showdialog);

        TextView close = view.findViewById(R.id.close);
        TextView titleTv = view.findViewById(R.id.title);
        RecyclerView rv_list = view.findViewById(R.id.rv_list);

        rv_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_drawable));
        rv_list.addItemDecoration(decoration);
        titleTv.setText(title);
        close.setTypeface(iconfont);
        close.setOnClickListener(v -> dialog.dismiss());

        PersonInfoAdapter adapter = new PersonInfoAdapter(mContext, list);
        rv_list.setAdapter(adapter);
        // type is captured from this call, so the pick is stored in the field that opened this
        // picker.
        adapter.setOnItemClickListener(position -> {
            dialog.dismiss();
            setValue(type, position);
        });

        // Full width and content height, together with the bottom gravity set above, place the
        // dialog as a sheet along the bottom edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

    /**
     * Loads list for the type and then shows the picker; a type other than 0, 3 or 5 keeps
     * whatever list was loaded before.
     */
    public void initDialogData(int type, String title) {
        switch (type) {
            case 0:
                list = GlobalParams.getEducation();
                break;
            case 3:
                list = GlobalParams.getRelation();
                break;
            case 5:
                list = GlobalParams.getMerry();
                break;
        }

        showBottomDialog(type, title);
    }

    /**
     * Stores the id of the picked entry in the field for the type, then shows its label in
     * commonTv in the darker font colour. With list from getMerry and position 1, marriageStr
     * becomes list.get(1).getId() and merry shows list.get(1).getValue().
     */
    public void setValue(int type, int position) {
        switch (type) {
            case 0:
                uniRec = list.get(position).getId();
                break;
            case 3:
                crelation1 = list.get(position).getId();
                break;
            case 5:
                marriageStr = list.get(position).getId();
                break;
        }
        // Runs after the id is stored, so picking the last missing choice enables the button at
        // once.
        checkButtonState();
        commonTv.setText(list.get(position).getValue());
        commonTv.setTextColor(getResources().getColor(R.color.font_3a3a38));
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
    public void toNext() {
        // Opens the web page at ConstantCode.CALCULATE with type "8", then closes
        // InformationAuthenticationActivity and this activity, so Back does not lead to either
        // form.
        Bundle bundle = new Bundle();
        bundle.putString("type", "8");
        bundle.putString("url", ConstantCode.CALCULATE);
        gotoActivity(mContext, WebViewActivity.class, bundle);
        MyApplication.finishActivity(InformationAuthenticationActivity.class);
        finish();
    }

    @Override
    public void faceAuthCallback(FaceAuthResponse response) {
        // The click event is recorded before the reply is checked, so it is sent even when the
        // data is null.
        presenter.behavior(GlobalParams.CLICK_FACE_RECOGNITION);
        if (response.getData() != null) {
            String url = response.getData();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            gotoActivity(mContext, FaceActivity.class, bundle);
        } else {
            ToastUtils.show("获取数据异常，请稍后重试！");
        }
    }

    @Override
    public void getFaceAuthStatus(FaceAuthResponse response) {
        // Handled values: "1" and "2" disable huoti with different images, and "3" enables it
        // again. An empty value returns before checkButtonState, and any other value leaves huoti
        // as it was.
        status = response.getData();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "1":
                huoti.setImageResource(R.mipmap.huoti3);
                huoti.setEnabled(false);
                break;
            case "2":
                huoti.setEnabled(false);
                huoti.setImageResource(R.mipmap.huoti2);
                break;
            case "3":
                huoti.setEnabled(true);
                huoti.setImageResource(R.mipmap.huoti);
                break;
        }

        checkButtonState();
    }

    @Override
    public void specialChannel(SpecialChannelResponse response) {
        // A null response or null data leaves faceLayout as it was.
        if (response != null && response.getData() != null) {
            isSpecial = response.getData().getSpecial();
            if (isSpecial) {
                faceLayout.setVisibility(View.GONE);
            } else {
                faceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            return;
        }
    }

    public void checkButtonState() {
        // Only the five form values count; status and isSpecial do not affect the button. With
        // every field filled but a phone of "  ", trimmed to empty, the button stays disabled.
        if (TextUtils.isEmpty(uniRec) || TextUtils.isEmpty(cname1) || TextUtils.isEmpty(cphone1)
                || TextUtils.isEmpty(crelation1) || TextUtils.isEmpty(marriageStr)) {
            submit.setEnabled(false);
        } else {
            submit.setEnabled(true);
        }
    }

    private void showUnSaveDialog() {
        // The cancel callback finishes this activity and the ok callback does nothing, so choosing
        // ok keeps the user on the form.
        new UnSaveDialog(mContext).setCancle("去意已决").setOk("继续完善").setContent("只差一步就能借款啦！您确定要放弃补充个人信息么？")
                .setDialogClickListener(new UnSaveDialog.DialogClickListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void ok() {

                    }
                }).builder().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not reach super here, so the activity is not left directly; the dialog's
        // cancel is what finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showUnSaveDialog();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this view, so replies that arrive later are ignored.
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on the form (e.g. from the face page), the face state and the channel are read again.
        presenter.getFaceAuthStatus();
        // onResume also runs after the first onCreate, so both values are loaded when the screen
        // first opens; each call shows progress until its reply hides it.
        presenter.specialChannel();
    }
}
