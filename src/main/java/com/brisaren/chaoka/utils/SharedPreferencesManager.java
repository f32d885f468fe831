/*
 * Gives access to SharedPreferences files, keeping one cached instance per file name in a static
 * SparseArray keyed by the name's hash code. Every getInstance overload ends in the synchronized
 * two-argument version, which falls back to the application-wide context and to the "Database"
 * file when given null. Static constants name keys and the ad and extra files, and instance fields
 * name further keys. Every write uses commit, so it completes on the calling thread, and each read
 * returns the caller's default when the key is absent.
 */
package com.brisaren.chaoka.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.brisaren.chaoka.base.MyApplication;

/**
 * 文件存储辅助类
 */
public class SharedPreferencesManager {

    /**
     * 广告的sp文件
     */
    public static class ADConfig {


        /**
         * 广告序列化数据
         */
        public static final String KEY_AD_SERIALIZE_DATA = "ad_serialize_data";

        /**
         * 广告上次展示时间
         */
        public static final String kEY_AD_LAST_DISPLAY_TIME = "ad_last_display_time";

        /**
         * 广告展示次数
         */
        public static final String KEY_AD_DISPLAY_TIMES = "ad_display_times";

        /**
         * 广告是否展示
         */
        public static final String KEY_AD_DISPLAY_ENABLE = "ad_display_enable";

        /**
         * 广告是否展示
         */
        public static final String KEY_DISPLAY_AD = "ad_display";

        /**
         * File name for ad settings; pass it to getInstance(String) to get the manager for that
         * file.
         */
        public static final String name = "ad_preference";
    }

    /**
     * 额外配置的sp文件
     */
    public static class ExtraConfig {

        /**
         * File name for extra settings, used the same way as ADConfig.name.
         */
        public static final String name = "extra_preference";
    }


    //数据库
    public static final String DATABASE = "Database";
    //用户id
    public static final String UID = "user_id";

    public static final String TOKEN = "token";

    public static final String LOGIN_PHONE = "login_phone";

    public static final String REPAYMENT_COUNT = "repayment_count";

    public static final String DAY_OF_YEAR = "day_of_year";

    public static final String A_DAY_DOWNLOAD_TIMES = "a_day_download_times";

    public static final String LCOMMODITIES_ICON = "lcommodities_icon";

    public static final String IS_SET_PWD = "is_set_pwd";

    public static final String IS_SET_PWD_MSG = "is_set_pwd_msg";

    public static final String ORG_LOW_LOANMONEY = "LOW_LOAN_MONEY";

    /**
     * 是否注册上传成功
     */
    public static final String KEY_PUSH_REGISTRATION_UPLOADED = "key_push_registration_uploaded";

    /**
     * 火体H5的类型
     */
    public static final String KEY_HUO_TI_TYPE = "key_huoti_type";

    public static final String KEY_PUSH_ALIAS_STATUS = "KEY_PUSH_ALIAS_STATUS";

    /**
     * 选择的放款额度
     */
    public static final String KEY_SELECT_LOAN_MONEY = "key_select_loan_money";

    /**
     * 选择的放款期限
     */
    public static final String KEY_SELECT_PERIOD = "key_select_period";

    public static final String MSG_LOGIN_STATUS = "msg_login_status";



    public static final String KEY_JDH_LAST_CREDIT_STATE = "key_jdh_last_credit_state";

    public static final String KEY_JDH_CREDIT_COUNT_DOWN_TIME = "key_jdh_credit_count_down_time";

    public static final String KEY_JDH_CREDIT_COUNT_DOWN_SYSTEM_TIME = "key_jdh_credit_count_down_system_time";

    @Deprecated
    public static final String KEY_SUCCEED_LOGIN = "is_succeed_login";

    /**
     * Read once when the class is initialized; a later change to MyApplication.mContext is not
     * seen here.
     */
    private static final Context globalContext = MyApplication.mContext;

    /**
     * Cache of managers keyed by fileName.hashCode(), filled lazily by getInstance.
     */
    private static SparseArray<SharedPreferencesManager> sharedPreferencesUtilSparseArray = new SparseArray<>();


    /**
     * 闪屏页
     */
    public final String KEY_FIRST_START = "is_first_start";
    /**
     * 商户id
     */
    public final String STORE_ID = "store_id";
    /**
     * 商户名称
     */
    public final String REMARK = "remark";
    /**
     * 机构别名
     */
    public final String ORG_SHORT_NAME = "org_short_name";
    /**
     * 机构名称
     */
    public final String ORG_NAME = "org_name";
    /**
     * 商户完整地址
     */
    public final String ORG_ADDR = "org_addr";

    /**
     * 商户详细地址
     */
    public final String ORG_ADDR_DETAILED = "org_addr_detailed";
    /**
     * 商户行业
     */
    public final String BUSINESS_TYPE = "business_type";
    /**
     * 商户推荐码
     */
    public final String RECO_CODE = "reco_code";
    /**
     * 商户产品id
     */
    public final String LCOMMODITIES_ID = "lcommodities_id";

    /**
     * 商户产品名字
     */
    public final String LCOMMODITIES_CNAME = "lcommodities_cname";

    /**
     * 商户额度状态
     */
    public final String QUOTA_STATE = "quota_state";

    /**
     * 场景消费可用额度
     */
    public final String SCENE_CONS_AVAILABLE_AMOUNT = "scene_cons_available_amount";

    /**
     * 场景消费总额度
     */
    public final String SCENE_CONSTOTAL_AMOUNT = "scene_constotal_amount";

    /**
     * 代提现可用
     */
    public final String TAKE_CASH_AVAILABLE_AMOUNT= "take_cash_available_amount";

    /**
     * 代提现总额度
     */
    public final String TAKE_CASHTOTAL_AMOUNT= "take_cashtotal_amount";

    /**
     * 审核中时可用额度
     */
    public final String QUOTA_STATE_ING = "quota_state_ing";


    /**
     * Each manager wraps exactly one preferences file, fixed at construction.
     */
    private SharedPreferences sp;

    private SharedPreferencesManager(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesManager getInstance(Context context) {
        return getInstance(context, null);
    }

    public static SharedPreferencesManager getInstance() {
        return getInstance(null, null);
    }

    public static SharedPreferencesManager getInstance(String fileName) {
        return getInstance(null, fileName);
    }

    /**
     * Synchronized so concurrent first calls for the same name build only one manager.
     */
    public synchronized static SharedPreferencesManager getInstance(@Nullable Context context, @Nullable String fileName) {
        // The context is used only when the manager is first created; once a name is cached, the
        // context argument has no effect.
        Context applicationContext = (context == null) ? globalContext : context.getApplicationContext();
        // A null name means the default file, so getInstance() and getInstance("Database") return
        // the same object.
        fileName = fileName == null ? DATABASE : fileName;

        int hashCode = fileName.hashCode();
        SharedPreferencesManager sharedPreferencesUtils = sharedPreferencesUtilSparseArray.get(hashCode);

        // Example: the first getInstance("ad_preference") creates and caches a manager, and every
        // later call with that name returns it.
        if (sharedPreferencesUtils == null) {
            sharedPreferencesUtils = new SharedPreferencesManager(applicationContext, fileName);
            sharedPreferencesUtilSparseArray.put(hashCode, sharedPreferencesUtils);
        }

        return sharedPreferencesUtils;
    }

    public void putString(String key, String value) {
        // commit writes synchronously and returns a success flag that is ignored here.
        sp.edit().putString(key, value).commit();
    }

    public void putLong(String key, long value){
        sp.edit().putLong(key,value).commit();
    }


    /**
     * Returns defValue when the key is missing; a key holding a non-string value makes
     * SharedPreferences throw ClassCastException.
     */
    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * 注册数据仓库变化监听器
     *
     * @param listener
     * @see #unregisterDataChangeListener(SharedPreferences.OnSharedPreferenceChangeListener)
     */
    public void registerDataChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Listeners fire for changes to this file only; remove them with
        // unregisterDataChangeListener.
        sp.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 清理数据仓库
     */
    public void clear() {
        // Removes every key in this one file; other files and cached managers are untouched.
        sp.edit().clear().commit();
    }


    /**
     * 注销数据仓库变化监听器
     *
     * @param listener
     * @see #registerDataChangeListener(SharedPreferences.OnSharedPreferenceChangeListener)
     */
    public void unregisterDataChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sp.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * The Boolean is auto-unboxed, so passing null throws NullPointerException.
     */
    public void putBoolean(String key, Boolean boolean_) {
        sp.edit().putBoolean(key, boolean_).commit();
    }

    /**
     * The default is unboxed as well, so a null default throws even when the key exists.
     */
    public boolean getBoolean(String key, Boolean boolean_) {
        return sp.getBoolean(key, boolean_);
    }

}
