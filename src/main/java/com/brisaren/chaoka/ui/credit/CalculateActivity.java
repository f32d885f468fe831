/*
 * Screen that, once initData runs, asks a presenter for the limit status and reacts to the result.
 * The presenter shows the loading indicator, the interactor fetches the data off the main thread,
 * and the presenter hands the response back through setData. A quota status of "1" closes every
 * activity except the main one, and an empty status shows an error toast. The back button closes
 * the same activities. The activity owns its presenter and tells it on destroy, so later callbacks
 * are dropped.
 */
package com.brisaren.chaoka.ui.credit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.LimitStatusResponse;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.utils.ToastUtils;

public class CalculateActivity extends BaseActivity implements CalculateView{

    private Dialog dialog;
    private CalculatePresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_calculate;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The dialog is built once here and reused by showNoticeDialog, which replaces its content
        // each time it is shown.
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        // The presenter keeps this activity as its view until onDestroy clears it.
        presenter = new CalculatePresenterImpl(new CalculateInteractorImpl(),this);
        presenter.calculate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back)
    public void click(View v) {
        // Returns to the main screen rather than only finishing this one.
        MyApplication.finishAllActivityExceptMain(MainActivity.class);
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
    public void setData(LimitStatusResponse response) {
        String quotaStatus = response.getData().getQuotaStatus();
        // TextUtils.isEmpty treats both null and "" as empty, so either case ends here with a
        // toast.
        if (TextUtils.isEmpty(quotaStatus)) {
            ToastUtils.show("获取数据异常!");
            return;
        }

        // Only "1" is handled; any other non-empty status leaves the screen as it is.
        switch (quotaStatus) {
            case "1":
                MyApplication.finishAllActivityExceptMain(MainActivity.class);
                break;
        }
    }

    /**
     * 弹出对话框
     * type 1：我知道了，其他：重新验证
     * content:提示内容
     */

    private void showNoticeDialog(final int type,String content) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_calculate_result, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialog_win = dialog.getWindow();
        dialog_win.setGravity(Gravity.CENTER);

        LinearLayout ok_layout = view.findViewById(R.id.ok_layout);
        TextView str = view.findViewById(R.id.str);
        str.setText(content);
        TextView ok_txt = view.findViewById(R.id.ok_txt);
        // With type 1 the button returns to the main screen; any other value gives a button that
        // only finishes this screen, as the click listener below shows.
        if (type == 1) {
            ok_txt.setText("我知道了");
        } else {
            ok_txt.setText("重新验证");
        }
        ok_layout.setOnClickListener(v -> {
            dialog.dismiss();
            if (type == 1) {
                MyApplication.finishAllActivityExceptMain(MainActivity.class);
            } else {
                finish();
            }
        });
        WindowManager.LayoutParams lp = dialog_win.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

        // Applies full width and wrap-content height to the dialog window, so the dialog spans the
        // screen width.
        dialog.onWindowAttributesChanged(lp);
        // Taps outside the dialog are ignored, so the user closes it with its button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference, so a response that arrives after this is ignored.
        presenter.onDestroy();
    }
}
