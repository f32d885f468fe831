package com.brisaren.chaoka.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brisaren.chaoka.base.MyApplication;

/**
 * Short toasts on the application context; callable from any thread.
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        handler.post(() -> Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show());
    }
}
