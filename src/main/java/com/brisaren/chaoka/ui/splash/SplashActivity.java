/*
 * Splash screen that checks the installed version code with the server before moving to the main
 * screen. initData sends the package's versionCode to the presenter. A no-update result or a
 * failed check ends in goMain, while an available update hands the download URL, notes and skip
 * flag to UpdateManager. The activity is registered with EventBus from onCreate to onDestroy, and
 * an Integer event of 1 also leads to goMain.
 */
package com.brisaren.chaoka.ui.splash;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.VersionCheckResponse;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.utils.ThreadPoolManager;
import com.brisaren.chaoka.utils.ToastUtils;
import com.brisaren.chaoka.utils.UpdateManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity implements SplashView {
    private SplashPresenter presenter;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        presenter=new SplashPresenterImpl(this,new SplashInteractorImpl());
        try {
            PackageInfo info = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.mContext.getPackageName(), 0);
            // The int version code becomes a string by concatenation, so 12 is sent as "12".
            presenter.checkUpdate(info.versionCode+"");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void initView() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, and getEventBus is the @Subscribe
        // method EventBus delivers to.
        EventBus.getDefault().register(this);
    }

    @Override
    public void update(VersionCheckResponse response) {
        VersionCheckResponse.Data data = response.getData();
        // A null or empty APK URL shows an error toast and leaves the splash screen in place.
        if (!TextUtils.isEmpty(data.getApkUrl())) {
            UpdateManager manager = new UpdateManager(this, mContext, data.getApkUrl(), data.getDetail(), data.getCanSkip());
            manager.checkUpdateInfo();
        } else {
            ToastUtils.show("获取数据异常!");
        }
    }

    @Override
    public void noUpdate() {
        goMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter makes a version-check result that arrives after destruction a
        // no-op.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(Integer integer) {
        // The boxed event value is unboxed for the comparison, and only 1 leads to the main
        // screen.
        if (integer == 1) {
            goMain();
        }
    }

    public void goMain(){
        // The half-second wait runs on a pool thread, so the sleep does not block the UI thread.
        // MainActivity is opened and the splash finished only after it ends.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                Thread.sleep(500);
                gotoActivity(mContext, MainActivity.class,null);
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }
}
