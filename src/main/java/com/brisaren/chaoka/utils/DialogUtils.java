package com.brisaren.chaoka.utils;

import android.annotation.SuppressLint;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brisaren.chaoka.base.MyApplication;

public class DialogUtils {
    @SuppressLint("StaticFieldLeak")
    static KProgressHUD hud;

    public static void showProgress() {
        // One shared HUD; repeated calls show the same instance.
        if (hud == null) {
            hud = KProgressHUD.create(MyApplication.getInstance().getApplicationContext())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setDimAmount(0.5f);
        }
        hud.show();
    }

    public static void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
            // Cleared only after a dismiss, so the next showProgress builds a fresh HUD.
            hud = null;
        }
    }
}
