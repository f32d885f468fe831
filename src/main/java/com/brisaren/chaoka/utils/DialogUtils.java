package com.brisaren.chaoka.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class DialogUtils {
    @SuppressLint("StaticFieldLeak")
    static KProgressHUD hud;

    public static void showProgress(Context context) {
        // One shared HUD; repeated calls show the same instance. The context must be an activity:
        // a dialog has no window token on the application context.
        if (hud == null) {
            hud = KProgressHUD.create(context)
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
