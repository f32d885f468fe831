/*
 * Gathers app-wide settings and the fixed choice lists for forms. The server base address comes
 * from the build configuration, and the other constants are action names, bank-card mode numbers
 * and event keys. Each getX method builds a new list of Education entries in a set order, and each
 * entry pairs an id code with a label. None of the lists is cached, and no method depends on
 * another or on call order.
 */
package com.brisaren.chaoka.base;

import com.brisaren.chaoka.BuildConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局参数配置
 */

public class GlobalParams {
    /**
     * Not final: it starts as BuildConfig.SERVER_HOST, which ends in a slash, and it can be
     * reassigned at runtime, so code that reads it later sees whatever was last assigned.
     */
    public static String baseUrl = BuildConfig.SERVER_HOST;

    /**
     * Plain string keys: renaming a constant leaves its key unchanged, but editing the quoted text
     * changes the key that every user of the constant matches.
     */
    public static final String LOGIN_SUCCESS_ACTION = "login_success_action";
    public static final String LOGOUT_ACTION = "logout_action";

    /**
     * Card-binding modes; JsBridgeInterface puts BIND_BANK_CARD, 1, into the "type" extra when it
     * opens BankBindActivity, so these numbers must stay as they are.
     */
    public static final int BIND_BANK_CARD = 1;//首次绑卡
    public static final int CHANGE_BANK_CARD = 2;//换卡

    /**
     * Each key's text starts with "APP_" and is spelled in full, so these keys can be changed one
     * at a time without affecting the others.
     */
    public static final String CLICK_USERINFO = "APP_CLICK_USERINFO";
    public static final String SUB_USERINFO = "APP_SUB_USERINFO";
    public static final String CLICK_BIND_BANKCARD = "APP_CLICK_BIND_BANKCARD";
    public static final String SUB_BANKCARD_INFO = "APP_SUB_BANKCARD_INFO";
    public static final String APP_CREDITRAT_CLICK= "APP_CREDITRAT_CLICK";
    public static final String CLICK_REALNAME_AUTH = "APP_CLICK_REALNAME_AUTH";
    public static final String CLICK_FACE_RECOGNITION = "APP_CLICK_FACE_RECOGNITION";
    public static final String CLICK_OPERATOR = "APP_CLICK_OPERATOR";


    /**
     * A plain id/value holder that every list in this class reuses, for every kind of option and
     * not only schooling; both fields stay null until set.
     */
    public static class Education {
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 学历
     */
    public static List<Education> getEducation() {
        // Builds a fresh list on each call, so a caller can edit or sort the list without
        // affecting other callers. Ids do not follow list position: the fourth entry has id "20"
        // and the fifth has "5". Entries must be found by matching the id, not by index and not by
        // treating the id as a counter.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("1");
        item.setValue("初中及以下");
        list.add(item);
        item = new Education();
        item.setId("2");
        item.setValue("中专");
        list.add(item);
        item = new Education();
        item.setId("3");
        item.setValue("高中");
        list.add(item);
        item = new Education();
        item.setId("20");
        item.setValue("大专");
        list.add(item);
        item = new Education();
        item.setId("5");
        item.setValue("本科");
        list.add(item);
        item = new Education();
        item.setId("9");
        item.setValue("硕士研究生");
        list.add(item);
        item = new Education();
        item.setId("10");
        item.setValue("博士研究生");
        list.add(item);
        item = new Education();
        item.setId("11");
        item.setValue("夜大电大函大普通班");
        list.add(item);
        return list;
    }

    /**
     * 收入来源
     */
    public static List<Education> getIncome() {
        // The id equals the index plus one for the first four entries; the last entry, the
        // catch-all at index 4, jumps to id "100".
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("1");
        item.setValue("工资奖金");
        list.add(item);
        item = new Education();
        item.setId("2");
        item.setValue("经营收入");
        list.add(item);
        item = new Education();
        item.setId("3");
        item.setValue("投资理财");
        list.add(item);

        item = new Education();
        item.setId("4");
        item.setValue("房租收入");
        list.add(item);
        item = new Education();
        item.setId("100");
        item.setValue("其他");
        list.add(item);
        return list;
    }

    /**
     * 月收入详情
     */
    public static List<Education> getIncomeByMonth() {
        // The ids are digit strings of different lengths (8, 8, 9, 10 and 9 digits), so their
        // numeric order is not list order: "1000020000" is larger as a number than the later
        // "200000001". Match them as strings and keep list order instead of sorting by number.
        // Every id would fit in an int, because the largest, 1000020000, is below 2147483647.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("35000000");
        item.setValue("3500以下");
        list.add(item);
        item = new Education();
        item.setId("35006000");
        item.setValue("3500-6000");
        list.add(item);
        item = new Education();
        item.setId("600010000");
        item.setValue("6000-10000");
        list.add(item);
        item = new Education();
        item.setId("1000020000");
        item.setValue("10000-20000");
        list.add(item);
        item = new Education();
        item.setId("200000001");
        item.setValue("20000以上");
        list.add(item);
        return list;
    }

    /**
     * 联系人关系
     */
    public static List<Education> getRelation() {
        // Six entries with ids "1" to "6" in list order, so here the id equals the index plus one;
        // most other lists in this class do not follow that pattern.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("1");
        item.setValue("父母");
        list.add(item);
        item = new Education();
        item.setId("2");
        item.setValue("配偶");
        list.add(item);
        item = new Education();
        item.setId("3");
        item.setValue("兄弟姐妹");
        list.add(item);
        item = new Education();
        item.setId("4");
        item.setValue("同学");
        list.add(item);
        item = new Education();
        item.setId("5");
        item.setValue("朋友");
        list.add(item);
        item = new Education();
        item.setId("6");
        item.setValue("同事");
        list.add(item);
        return list;
    }


    /**
     * 银行卡
     */
    public static List<Education> getBankType() {
        // The ids here are letter codes, so Integer.parseInt on any of them throws
        // NumberFormatException. The codes are in alphabetical order except the last one, "CMB",
        // which follows "ICBC".
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("BCM");
        item.setValue("交通银行");
        list.add(item);
        item = new Education();
        item.setId("BOC");
        item.setValue("中国银行");
        list.add(item);
        item = new Education();
        item.setId("CCB");
        item.setValue("建设银行");
        list.add(item);
        item = new Education();
        item.setId("CEB");
        item.setValue("光大银行");
        list.add(item);
        item = new Education();
        item.setId("CIB");
        item.setValue("兴业银行");
        list.add(item);
        item = new Education();
        item.setId("CNCB");
        item.setValue("中信银行");
        list.add(item);
        item = new Education();
        item.setId("GDB");
        item.setValue("广发银行");
        list.add(item);
        item = new Education();
        item.setId("ICBC");
        item.setValue("工商银行");
        list.add(item);
        item = new Education();
        item.setId("CMB");
        item.setValue("招商银行");
        list.add(item);
        return list;
    }

    /**
     * 借款用途
     */
    public static List<Education> getUseForWhat() {
        // The ids share the "F11" prefix but are not in numeric order: the first entry, "F1112",
        // comes before "F1101".
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("F1112");
        item.setValue("个人日常消费");
        list.add(item);
        item = new Education();
        item.setId("F1101");
        item.setValue("装修");
        list.add(item);
        item = new Education();
        item.setId("F1102");
        item.setValue("旅游");
        list.add(item);
        item = new Education();
        item.setId("F1118");
        item.setValue("教育");
        list.add(item);
        item = new Education();
        item.setId("F1119");
        item.setValue("医美");
        list.add(item);
        return list;
    }


    /**
     * 是否贷过款
     */
    public static List<Education> getLoan() {
        // The "yes" entry comes first: id "1" sits at index 0 and id "0" at index 1. Code that
        // used the index as the answer would therefore get the opposite answer.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("1");
        item.setValue("有");
        list.add(item);
        item = new Education();
        item.setId("0");
        item.setValue("无");
        list.add(item);

        return list;
    }

    /**
     * 行业
     */
    public static List<Education> getIndustry() {
        // The ids have either four or six digits after "B", and the catch-all "B1016" is the
        // seventh entry, not the last. A fallback must be picked by its id, not by its position at
        // the end.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("B1017");
        item.setValue("政府机关/事业单位，国企等");
        list.add(item);
        item = new Education();
        item.setId("B102403");
        item.setValue("软件和信息技术服务业");
        list.add(item);
        item = new Education();
        item.setId("B102402");
        item.setValue("互联网和相关服务");
        list.add(item);
        item = new Education();
        item.setId("B1022");
        item.setValue("科教文卫");
        list.add(item);
        item = new Education();
        item.setId("B102806");
        item.setValue("其他商务服务业");
        list.add(item);
        item = new Education();
        item.setId("B102502");
        item.setValue("货币金融服");
        list.add(item);
        item = new Education();
        item.setId("B1016");
        item.setValue("其他");
        list.add(item);
        item = new Education();
        item.setId("B1038");
        item.setValue("农、林、牧、渔业");
        list.add(item);
        return list;
    }

    /**
     * 职位
     */
    public static List<Education> getJob() {
        // The ids range from six characters, such as "F12321", to ten, such as "F123240101", and
        // their length and order follow no pattern by position, so only an exact string match
        // selects an entry.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("F12301");
        item.setValue("一般职业");
        list.add(item);
        item = new Education();
        item.setId("F12327");
        item.setValue("专业技术人员");
        list.add(item);
        item = new Education();
        item.setId("F123090702");
        item.setValue("农户/工人");
        list.add(item);
        item = new Education();
        item.setId("F123130101");
        item.setValue("教师");
        list.add(item);
        item = new Education();
        item.setId("F1231801");
        item.setValue("自由业");
        list.add(item);
        item = new Education();
        item.setId("F12321");
        item.setValue("军人");
        list.add(item);
        item = new Education();
        item.setId("F123240101");
        item.setValue("个体户");
        list.add(item);
        item = new Education();
        item.setId("F1231207");
        item.setValue("其他");
        list.add(item);
        return list;
    }


    /**
     * 婚姻状态
     */
    public static List<Education> getMerry() {
        // Four consecutive ids, "B0501" to "B0504", in list order; the zero after "B05" is part of
        // each string, so parsing the digits as a number would drop it ("0501" becomes 501).
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("B0501");
        item.setValue("未婚");
        list.add(item);
        item = new Education();
        item.setId("B0502");
        item.setValue("已婚");
        list.add(item);
        item = new Education();
        item.setId("B0503");
        item.setValue("丧偶");
        list.add(item);
        item = new Education();
        item.setId("B0504");
        item.setValue("离异");
        list.add(item);
        return list;
    }

    /**
     * 贷款种类
     */
    public static List<Education> getLoanType() {
        // Six consecutive ids, "F1201" to "F1206", in list order, with the catch-all as the last
        // entry.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("F1201");
        item.setValue("房屋按揭贷款");
        list.add(item);
        item = new Education();
        item.setId("F1202");
        item.setValue("个人信用贷款");
        list.add(item);
        item = new Education();
        item.setId("F1203");
        item.setValue("经营贷款");
        list.add(item);
        item = new Education();
        item.setId("F1204");
        item.setValue("汽车贷款");
        list.add(item);
        item = new Education();
        item.setId("F1205");
        item.setValue("教育贷款");
        list.add(item);
        item = new Education();
        item.setId("F1206");
        item.setValue("其他贷款");
        list.add(item);
        return list;
    }

    /**
     * 征信报告
     */
    public static List<Education> getCreditReport() {
        // Three consecutive ids, "F18801" to "F18803", in list order.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("F18801");
        item.setValue("无报告");
        list.add(item);
        item = new Education();
        item.setId("F18802");
        item.setValue("有报告，无逾期");
        list.add(item);
        item = new Education();
        item.setId("F18803");
        item.setValue("有报告，有逾期");
        list.add(item);
        return list;
    }

    /**
     * 逾期笔数
     */
    public static List<Education> getOverdueAccount() {
        // Each id equals its label. The first three are digit strings, but the fourth, the "4 or
        // more" entry, is not, so Integer.parseInt on that id throws NumberFormatException; these
        // ids must stay strings.
        List<Education> list = new ArrayList<>();
        Education item = new Education();
        item.setId("1");
        item.setValue("1");
        list.add(item);
        item = new Education();
        item.setId("2");
        item.setValue("2");
        list.add(item);
        item = new Education();
        item.setId("3");
        item.setValue("3");
        list.add(item);
        item = new Education();
        item.setId("4个及以上");
        item.setValue("4个及以上");
        list.add(item);
        return list;
    }


}
