package com.brisaren.chaoka.utils;

import android.os.Build;

/**
 * The phone's brand, Android version and model, for the login statistics.
 */
public class SystemUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
