package com.brisaren.chaoka.base;

import com.brisaren.chaoka.BuildConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局参数配置
 */

public class GlobalParams {
    /**
     * Not final: it starts as BuildConfig.SERVER_HOST, and any reassignment is seen by every later
     * reader in the process.
     */
    public static String baseUrl = BuildConfig.SERVER_HOST;

    public static final String LOGIN_SUCCESS_ACTION = "login_success_action";
    public static final String LOGOUT_ACTION = "logout_action";

    /**
     * Passed as the "type" extra to BankBindActivity; JsBridgeInterface sends this value for its
     * bind_bank_card request.
     */
    public static final int BIND_BANK_CARD = 1;//首次绑卡
    public static final int CHANGE_BANK_CARD = 2;//换卡

    public static final String CLICK_USERINFO = "APP_CLICK_USERINFO";
    public static final String SUB_USERINFO = "APP_SUB_USERINFO";
    public static final String CLICK_BIND_BANKCARD = "APP_CLICK_BIND_BANKCARD";
    public static final String SUB_BANKCARD_INFO = "APP_SUB_BANKCARD_INFO";
    public static final String APP_CREDITRAT_CLICK= "APP_CREDITRAT_CLICK";
    public static final String CLICK_REALNAME_AUTH = "APP_CLICK_REALNAME_AUTH";
    public static final String CLICK_FACE_RECOGNITION = "APP_CLICK_FACE_RECOGNITION";
    public static final String CLICK_OPERATOR = "APP_CLICK_OPERATOR";


    /**
     * Plain id/value pair shared by every option list here, not only education; id holds the code,
     * value the readable label.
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
        // Each call builds a new mutable list, so changing it never affects later calls; entries
        // keep the order they are added.
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("1");
        eP.setValue("初中及以下");
        l.add(eP);
        eP = new Education();
        eP.setId("2");
        eP.setValue("中专");
        l.add(eP);
        eP = new Education();
        eP.setId("3");
        eP.setValue("高中");
        l.add(eP);
        eP = new Education();
        // Ids are not sequential: 大专 is "20" and there is no "4", so keep the id itself and never
        // derive it from list position.
        eP.setId("20");
        eP.setValue("大专");
        l.add(eP);
        eP = new Education();
        eP.setId("5");
        eP.setValue("本科");
        l.add(eP);
        eP = new Education();
        eP.setId("9");
        eP.setValue("硕士研究生");
        l.add(eP);
        eP = new Education();
        eP.setId("10");
        eP.setValue("博士研究生");
        l.add(eP);
        eP = new Education();
        eP.setId("11");
        eP.setValue("夜大电大函大普通班");
        l.add(eP);
        return l;
    }

    /**
     * 收入来源
     */
    public static List<Education> getIncome() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("1");
        eP.setValue("工资奖金");
        l.add(eP);
        eP = new Education();
        eP.setId("2");
        eP.setValue("经营收入");
        l.add(eP);
        eP = new Education();
        eP.setId("3");
        eP.setValue("投资理财");
        l.add(eP);

        eP = new Education();
        eP.setId("4");
        eP.setValue("房租收入");
        l.add(eP);
        eP = new Education();
        // 其他 is "100", not "5", so ids 5 to 99 are unused in this list.
        eP.setId("100");
        eP.setValue("其他");
        l.add(eP);
        return l;
    }

    /**
     * 月收入详情
     */
    public static List<Education> getIncomeByMonth() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        // Ids are text codes, not amounts. Sorted as numbers they would put "200000001" (20000以上)
        // before "600010000" (6000-10000), so display order comes from list order.
        eP.setId("35000000");
        eP.setValue("3500以下");
        l.add(eP);
        eP = new Education();
        eP.setId("35006000");
        eP.setValue("3500-6000");
        l.add(eP);
        eP = new Education();
        eP.setId("600010000");
        eP.setValue("6000-10000");
        l.add(eP);
        eP = new Education();
        eP.setId("1000020000");
        eP.setValue("10000-20000");
        l.add(eP);
        eP = new Education();
        eP.setId("200000001");
        eP.setValue("20000以上");
        l.add(eP);
        return l;
    }

    /**
     * 联系人关系
     */
    public static List<Education> getRelation() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("1");
        eP.setValue("父母");
        l.add(eP);
        eP = new Education();
        eP.setId("2");
        eP.setValue("配偶");
        l.add(eP);
        eP = new Education();
        eP.setId("3");
        eP.setValue("兄弟姐妹");
        l.add(eP);
        eP = new Education();
        eP.setId("4");
        eP.setValue("同学");
        l.add(eP);
        eP = new Education();
        eP.setId("5");
        eP.setValue("朋友");
        l.add(eP);
        eP = new Education();
        eP.setId("6");
        eP.setValue("同事");
        l.add(eP);
        return l;
    }


    /**
     * 银行卡
     */
    public static List<Education> getBankType() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        // Ids here are upper-case letter codes, unlike the numeric ids elsewhere; String.equals
        // matches them case-sensitively.
        eP.setId("BCM");
        eP.setValue("交通银行");
        l.add(eP);
        eP = new Education();
        eP.setId("BOC");
        eP.setValue("中国银行");
        l.add(eP);
        eP = new Education();
        eP.setId("CCB");
        eP.setValue("建设银行");
        l.add(eP);
        eP = new Education();
        eP.setId("CEB");
        eP.setValue("光大银行");
        l.add(eP);
        eP = new Education();
        eP.setId("CIB");
        eP.setValue("兴业银行");
        l.add(eP);
        eP = new Education();
        eP.setId("CNCB");
        eP.setValue("中信银行");
        l.add(eP);
        eP = new Education();
        eP.setId("GDB");
        eP.setValue("广发银行");
        l.add(eP);
        eP = new Education();
        eP.setId("ICBC");
        eP.setValue("工商银行");
        l.add(eP);
        eP = new Education();
        eP.setId("CMB");
        eP.setValue("招商银行");
        l.add(eP);
        return l;
    }

    /**
     * 借款用途
     */
    public static List<Education> getUseForWhat() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        // List order, not code order, sets the order shown: F1112 comes before F1101.
        eP.setId("F1112");
        eP.setValue("个人日常消费");
        l.add(eP);
        eP = new Education();
        eP.setId("F1101");
        eP.setValue("装修");
        l.add(eP);
        eP = new Education();
        eP.setId("F1102");
        eP.setValue("旅游");
        l.add(eP);
        eP = new Education();
        eP.setId("F1118");
        eP.setValue("教育");
        l.add(eP);
        eP = new Education();
        eP.setId("F1119");
        eP.setValue("医美");
        l.add(eP);
        return l;
    }


    /**
     * 是否贷过款
     */
    public static List<Education> getLoan() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("1");
        eP.setValue("有");
        l.add(eP);
        eP = new Education();
        // "有" maps to "1" and "无" to "0", but "有" is listed first, so list index 0 is not id "0".
        eP.setId("0");
        eP.setValue("无");
        l.add(eP);

        return l;
    }

    /**
     * 行业
     */
    public static List<Education> getIndustry() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("B1017");
        eP.setValue("政府机关/事业单位，国企等");
        l.add(eP);
        eP = new Education();
        eP.setId("B102403");
        eP.setValue("软件和信息技术服务业");
        l.add(eP);
        eP = new Education();
        eP.setId("B102402");
        eP.setValue("互联网和相关服务");
        l.add(eP);
        eP = new Education();
        eP.setId("B1022");
        eP.setValue("科教文卫");
        l.add(eP);
        eP = new Education();
        eP.setId("B102806");
        eP.setValue("其他商务服务业");
        l.add(eP);
        eP = new Education();
        eP.setId("B102502");
        eP.setValue("货币金融服");
        l.add(eP);
        eP = new Education();
        // 其他 (B1016) is seventh of eight entries, not the last; the final entry is 农、林、牧、渔业.
        eP.setId("B1016");
        eP.setValue("其他");
        l.add(eP);
        eP = new Education();
        eP.setId("B1038");
        eP.setValue("农、林、牧、渔业");
        l.add(eP);
        return l;
    }

    /**
     * 职位
     */
    public static List<Education> getJob() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        // Job codes range from six to ten characters, from F12301 to F123090702, so compare whole
        // strings.
        eP.setId("F12301");
        eP.setValue("一般职业");
        l.add(eP);
        eP = new Education();
        eP.setId("F12327");
        eP.setValue("专业技术人员");
        l.add(eP);
        eP = new Education();
        eP.setId("F123090702");
        eP.setValue("农户/工人");
        l.add(eP);
        eP = new Education();
        eP.setId("F123130101");
        eP.setValue("教师");
        l.add(eP);
        eP = new Education();
        eP.setId("F1231801");
        eP.setValue("自由业");
        l.add(eP);
        eP = new Education();
        eP.setId("F12321");
        eP.setValue("军人");
        l.add(eP);
        eP = new Education();
        eP.setId("F123240101");
        eP.setValue("个体户");
        l.add(eP);
        eP = new Education();
        eP.setId("F1231207");
        eP.setValue("其他");
        l.add(eP);
        return l;
    }


    /**
     * 婚姻状态
     */
    public static List<Education> getMerry() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("B0501");
        eP.setValue("未婚");
        l.add(eP);
        eP = new Education();
        eP.setId("B0502");
        eP.setValue("已婚");
        l.add(eP);
        eP = new Education();
        eP.setId("B0503");
        eP.setValue("丧偶");
        l.add(eP);
        eP = new Education();
        eP.setId("B0504");
        eP.setValue("离异");
        l.add(eP);
        return l;
    }

    /**
     * 贷款种类
     */
    public static List<Education> getLoanType() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("F1201");
        eP.setValue("房屋按揭贷款");
        l.add(eP);
        eP = new Education();
        eP.setId("F1202");
        eP.setValue("个人信用贷款");
        l.add(eP);
        eP = new Education();
        eP.setId("F1203");
        eP.setValue("经营贷款");
        l.add(eP);
        eP = new Education();
        eP.setId("F1204");
        eP.setValue("汽车贷款");
        l.add(eP);
        eP = new Education();
        eP.setId("F1205");
        eP.setValue("教育贷款");
        l.add(eP);
        eP = new Education();
        eP.setId("F1206");
        eP.setValue("其他贷款");
        l.add(eP);
        return l;
    }

    /**
     * 征信报告
     */
    public static List<Education> getCreditReport() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("F18801");
        eP.setValue("无报告");
        l.add(eP);
        eP = new Education();
        eP.setId("F18802");
        eP.setValue("有报告，无逾期");
        l.add(eP);
        eP = new Education();
        eP.setId("F18803");
        eP.setValue("有报告，有逾期");
        l.add(eP);
        return l;
    }

    /**
     * 逾期笔数
     */
    public static List<Education> getOverdueAccount() {
        List<Education> l = new ArrayList<>();
        Education eP = new Education();
        eP.setId("1");
        eP.setValue("1");
        l.add(eP);
        eP = new Education();
        eP.setId("2");
        eP.setValue("2");
        l.add(eP);
        eP = new Education();
        eP.setId("3");
        eP.setValue("3");
        l.add(eP);
        eP = new Education();
        // This id is the label text, not a number, so Integer.parseInt on ids from this list
        // throws NumberFormatException for the last entry.
        eP.setId("4个及以上");
        eP.setValue("4个及以上");
        l.add(eP);
        return l;
    }


}
