/*
 * Gives each screen a fixed start-up order in onCreate: the layout from initLayoutId is set first,
 * ButterKnife binds the views, and only then do initView and initData run, so subclasses can use
 * bound views in both. It also owns one loading HUD per screen, built on first use, shown and
 * hidden on the UI thread and dismissed in onDestroy.
 */
package com.brisaren.chaoka.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import com.kaopiz.kprogresshud.KProgressHUD;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, then runs initView and initData.
 */
public abstract class BaseActivity extends PermissionActivity {
    protected Context mContext;
    protected Typeface iconfont;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Loaded before initView runs, so subclasses can apply it to their bound views there.
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        setContentView(initLayoutId());
        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void showLoadingProgress() {
        // Posted to the UI thread so background callbacks may call it; the isFinishing check keeps
        // the HUD from opening over a closing screen.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (hud == null) {
                hud = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setCancellable(true)
                        .setDimAmount(0.5f);
            }
            hud.show();
        });
    }

    public void hideLoadingProgress() {
        runOnUiThread(() -> {
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
        });
    }

    /**
     * Opens cls; the target always gets a Bundle, an empty one when bundle is null.
     */
    public void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle != null ? bundle : new Bundle());
        context.startActivity(intent);
    }

    public void backActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the HUD window does not outlive the activity.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        super.onDestroy();
    }
}
