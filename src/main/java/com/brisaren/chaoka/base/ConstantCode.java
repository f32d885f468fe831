/*
 * Holds fixed page addresses as public static Strings that are not final, so any code can reassign
 * them while the app runs and later readers see the new value.
 */
package com.brisaren.chaoka.base;

/**
 *常量
 */
public class ConstantCode {
    public static String SUPER_LB_DEV = "http://dev.example/custom-made-card/login";//超lb出额测试环境
    public static String SUPER_LB_RELEASE = "https://prod.example/custom-made-card/login";//超lb出额正式环境

    public static String REAL_NAME_AUTHENTICATION = "https://app.example/certification-list/real-name-authentication001";//实名认证
    public static String CALCULATE = "https://app.example/certification-list/bind-bank-card/calculating";//绑卡

    public static String WITHDRAWAL = "https://app.example/withdrawal";//提现
}
