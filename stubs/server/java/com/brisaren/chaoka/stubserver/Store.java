package com.brisaren.chaoka.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Everything the server keeps: users (by phone, token and pid), the codes it sent, its settings and
 * its content (news, carousel, ad, diversion products, banks, loan terms). Its own clock can be moved
 * on ({@link #advanceClock}) so due dates come nearer. All methods lock the store, as each request does.
 */
public class Store {
    static final long MINUTE = 60_000L;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A code sent to a phone, with its expiry; bank codes also carry what they confirm. */
    static final class Code {
        final String value;
        final long expires;
        int tries;
        String purpose;
        User.Card card;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    /** News, carousel slide, ad or diversion product; its page is web/item?kind=..&id=.. */
    public static final class Item {
        public final String kind;
        public final int id;
        public final String title;
        public final String text;
        public final String date;
        public int reads;

        Item(String kind, int id, String title, String text, String date) {
            this.kind = kind;
            this.id = id;
            this.title = title;
            this.text = text;
            this.date = date;
        }
    }

    public static final class Bank {
        public final String code;
        public final String shortName;
        public final String name;
        /** Whether the deposit account can be signed on this bank's cards. */
        public final boolean deposit;

        public Bank(String code, String shortName, String name, boolean deposit) {
            this.code = code;
            this.shortName = shortName;
            this.name = name;
            this.deposit = deposit;
        }
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Code> smsCodes = new HashMap<>();
    final Map<String, Code> pictureCodes = new HashMap<>();
    final Map<String, List<Long>> smsTimes = new HashMap<>();
    final Set<String> pictureForced = new HashSet<>();
    /** Bank SMS codes by reqPayNo. */
    final Map<String, Code> bankCodes = new HashMap<>();
    /** Face sessions: session id to user. */
    final Map<String, User> faceSessions = new HashMap<>();
    /** Actions sent without a known token. */
    public final List<String> anonymousActions = new ArrayList<>();
    private long clockOffset;
    private int sequence;

    // settings a test may change
    public int newestVersion;
    public String versionDetail = "";
    public boolean versionCanSkip;
    byte[] apk;
    /** creditCardSwitch: "00" no credit step, "01" credit required, "02" credit optional. */
    public String creditMode = "01";
    /** Time from a completed checklist to the quota decision (home status "2" meanwhile). */
    public long calculationDelayMillis;
    public int maxQuota = 50000;
    public int baseQuota = 3000;
    public int educationBonus = 2000;
    public int minLoan = 2000;
    /** Loans from this amount up are paid by the capital party straight to the capital card. */
    public int capitalFrom = 10000;
    public BigDecimal monthlyRate = new BigDecimal("0.01");
    public final List<String> terms = new ArrayList<>(Arrays.asList("3", "6", "12"));
    public final List<Bank> banks = new ArrayList<>(Arrays.asList(
            new Bank("ICBC", "工商银行", "中国工商银行", true), new Bank("CCB", "建设银行", "中国建设银行", true),
            new Bank("BOC", "中国银行", "中国银行", true), new Bank("BCM", "交通银行", "交通银行", true),
            new Bank("CMB", "招商银行", "招商银行", true), new Bank("CEB", "光大银行", "中国光大银行", true),
            new Bank("CIB", "兴业银行", "兴业银行", true), new Bank("CNCB", "中信银行", "中信银行", true),
            new Bank("GDB", "广发银行", "广发银行", true), new Bank("PSBC", "邮储银行", "中国邮政储蓄银行", false)));
    public final List<Item> news = new ArrayList<>();
    public final List<Item> carousel = new ArrayList<>();
    public final List<Item> products = new ArrayList<>();
    public Item ad;

    Store() {
        String today = date(now());
        news.add(new Item("news", 1, "额度测算全面升级", "完善资料后即可获得专属额度。", today));
        news.add(new Item("news", 2, "借款还款指南", "借款按月等额还款，可在借款记录中查看还款计划。", today));
        news.add(new Item("news", 3, "谨防诈骗提醒", "工作人员不会索要您的短信验证码。", today));
        carousel.add(new Item("carousel", 1, "新用户专享", "完成认证即可借款。", today));
        carousel.add(new Item("carousel", 2, "邀请好友", "邀请好友得奖励金。", today));
        ad = new Item("ad", 1, "限时活动", "完成认证领取专属额度。", today);
    }

    // ---- for tests ----

    /** The user with this phone, or null. */
    public synchronized User user(String phone) {
        return users.get(phone);
    }

    /** The user with this phone, created as a first login would. */
    public synchronized User register(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User(phone, "U" + (100000 + users.size() + 1), now());
            users.put(phone, u);
            u.message(now(), "欢迎注册", "欢迎您注册成为会员，完善资料即可获得专属额度。");
        }
        return u;
    }

    /** A new token for the user with this phone (created if new), as a login returns. */
    public synchronized String tokenFor(String phone) {
        User u = register(phone);
        String token = hex(16);
        tokens.put(token, u);
        return token;
    }

    /** From now on this phone's next SMS request needs a picture code. */
    public synchronized void forcePictureCode(String phone) {
        pictureForced.add(phone);
    }

    /** A newer version the version check offers, with the package bytes served at its apkUrl. */
    public synchronized void setNewestVersion(int versionCode, String detail, boolean canSkip, byte[] apkBytes) {
        newestVersion = versionCode;
        versionDetail = detail;
        versionCanSkip = canSkip;
        apk = apkBytes;
    }

    public synchronized Item addProduct(String name, String introduction) {
        Item item = new Item("product", products.size() + 1, name, introduction, date(now()));
        products.add(item);
        return item;
    }

    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    // ---- used by the API classes ----

    synchronized User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    synchronized User byPid(String pid) {
        for (User u : users.values()) {
            if (u.pid.equals(pid)) {
                return u;
            }
        }
        return null;
    }

    Bank bank(String code) {
        for (Bank b : banks) {
            if (b.code.equals(code)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Moves a user on after each call: the checklist's completion time, then the quota decision once
     * the calculation delay has passed (age 18 to 60 by the ID number passes; base quota plus the
     * education bonus for 大专 and above).
     */
    synchronized void settle(User u) {
        if (u == null) {
            return;
        }
        long now = now();
        if (u.checklistDoneAt == 0 && u.checklistDone(creditMode)) {
            u.checklistDoneAt = now;
        }
        if (u.checklistDoneAt > 0 && u.quotaDecision == null && now >= u.checklistDoneAt + calculationDelayMillis) {
            int age = age(u.idCardNo, now);
            if (age >= 18 && age <= 60) {
                String uniRec = u.perInfo.has("uniRec") ? u.perInfo.get("uniRec").getAsString() : "";
                u.totalQuota = baseQuota + (Arrays.asList("20", "5", "9", "10").contains(uniRec) ? educationBonus : 0);
                u.quotaDecision = "passed";
                u.message(now, "额度审批通过", "恭喜您获得专属额度" + u.totalQuota + "元，快去借款吧。");
            } else {
                u.quotaDecision = "rejected";
                u.message(now, "额度审批未通过", "很遗憾，您暂不符合借款条件。");
            }
        }
    }

    static int age(String idCardNo, long now) {
        if (idCardNo == null || idCardNo.length() != 18 && idCardNo.length() != 15) {
            return -1;
        }
        // yyyyMMdd; the 15-digit form holds yyMMdd of the 1900s.
        String birth = idCardNo.length() == 15 ? "19" + idCardNo.substring(6, 12) : idCardNo.substring(6, 14);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        int years = c.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
        int monthDay = (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
        return monthDay < Integer.parseInt(birth.substring(4, 8)) ? years - 1 : years;
    }

    /** 15-digit ID number (no check character), or 18-digit with a valid check character. */
    static boolean isIdCard(String id) {
        if (id != null && id.matches("^\\d{15}$")) {
            return true;
        }
        if (id == null || !id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            b.append(String.format("%02x", random.nextInt(256)));
        }
        return b.toString();
    }

    synchronized String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date(now())) + String.format("%04d", ++sequence);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String dateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /** A map from alternating keys and values; null values are left out of the JSON. */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
