package com.brisaren.chaoka.utils;

import com.brisaren.chaoka.BuildConfig;

/**
 * The distribution channel this build was made for.
 */
public class ChannelUtil {
    public static String getChannelInfo() {
        return BuildConfig.FLAVOR;
    }
}
