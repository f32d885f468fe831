package com.brisaren.chaoka.stubserver;

import com.brisaren.chaoka.stubserver.ReplacementServer.Call;
import com.brisaren.chaoka.stubserver.ReplacementServer.Handler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.brisaren.chaoka.stubserver.ReplacementServer.answer;
import static com.brisaren.chaoka.stubserver.ReplacementServer.ok;
import static com.brisaren.chaoka.stubserver.Store.empty;
import static com.brisaren.chaoka.stubserver.Store.map;
import static com.brisaren.chaoka.stubserver.Store.money;

/** Home summary, diversion products, messages, feedback, e-mail and the profile read-outs. */
final class HomeApi {
    /** Labels of the profile codes the app sends (its picker lists). */
    static final Map<String, String> LABELS = new HashMap<>();

    static {
        String all = "1=初中及以下,2=中专,3=高中,20=大专,5=本科,9=硕士研究生,10=博士研究生,11=夜大电大函大普通班,"
                + "B0501=未婚,B0502=已婚,B0503=丧偶,B0504=离异,"
                + "B1017=政府机关/事业单位，国企等,B102403=软件和信息技术服务业,B102402=互联网和相关服务,B1022=科教文卫,"
                + "B102806=其他商务服务业,B102502=货币金融服,B1016=其他,B1038=农、林、牧、渔业,"
                + "F12301=一般职业,F12327=专业技术人员,F123090702=农户/工人,F123130101=教师,F1231801=自由业,F12321=军人,"
                + "F123240101=个体户,F1231207=其他";
        for (String pair : all.split(",")) {
            String[] kv = pair.split("=");
            LABELS.put(kv[0], kv[1]);
        }
    }

    private static final String[] RELATIONS = {"", "父母", "配偶", "兄弟姐妹", "同学", "朋友", "同事"};
    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/info/init", this::init);
        routes.put("quotaCalculate/authInfo/getAdvertisingPosition", this::advertising);
        routes.put("quotaCalculate/authInfo/updateAdvertisingPosition", c -> {
            c.need().actions.add(Store.dateTime(store.now()) + " ADVERTISING_UPDATED");
            return answer("200", "已更新", null);
        });
        routes.put("msgController/queryMessInfoByPid", this::messages);
        routes.put("fBackController/saveFeedback", this::feedback);
        routes.put("user/info/getUserInfo", c -> ok(map("email", c.need().email())));
        routes.put("user/info/personalInfo", this::personalInfo);
        routes.put("user/info/overdueAndIdcard", this::overdueAndIdcard);
    }

    /** Status "0" without a known token; otherwise status, amounts and the stored content. */
    private Object init(Call c) {
        User u = c.user;
        long now = store.now();
        String status = u == null ? "0" : u.homeStatus(now);
        Map<String, Object> user = map("status", status, "totalQuata",
                "passed".equals(u == null ? null : u.quotaDecision) ? "" + u.totalQuota : "" + store.maxQuota);
        boolean adIfShow = false;
        if (u != null) {
            BigDecimal due = BigDecimal.ZERO;
            long firstDue = Long.MAX_VALUE;
            for (User.Installment i : u.dueWithin(now, 7)) {
                due = due.add(i.amount);
                firstDue = Math.min(firstDue, i.due);
            }
            user.putAll(map("availQuota", "" + u.availQuota(), "waittingPaied", money(due),
                    "overdueDay", firstDue < now ? "" + (now - firstDue) / User.DAY : "0",
                    "hasWithdrawOrder", u.balance.signum() > 0, "infoExpire", "0"));
            adIfShow = store.ad != null && !u.adShown;
            u.adShown |= adIfShow;
        }
        List<Object> news = new ArrayList<>();
        for (Store.Item i : store.news) {
            news.add(map("title", i.title, "nowDate", i.date, "appPicUrl", picture(c, i), "appJumpUrl", page(c, i),
                    "jumpUrl", page(c, i), "totalRead", i.reads));
        }
        List<Object> carousel = new ArrayList<>();
        for (Store.Item i : store.carousel) {
            carousel.add(map("appPicUrl", picture(c, i), "appJumpUrl", page(c, i), "jumpUrl", page(c, i), "picName", i.title));
        }
        Store.Item ad = store.ad;
        return ok(map("user", user, "adIfShow", adIfShow, "appAdImgUrl", ad == null ? null : picture(c, ad),
                "adJumpUrl", ad == null ? null : page(c, ad), "appAdJumpUrl", ad == null ? null : page(c, ad),
                "messageNum", u == null ? 0 : u.unread(), "overdue", overdue(u, now), "news", news, "carousel", carousel));
    }

    /** "on" with the stored products (three at most in the dialog, "more" beyond), "off" with none. */
    private Object advertising(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.Item p : store.products.subList(0, Math.min(3, store.products.size()))) {
            list.add(map("productName", p.title, "productIntroduction", p.text, "logoUrl", picture(c, p), "partyUrl", page(c, p)));
        }
        List<Object> positions = new ArrayList<>();
        positions.add(map("trailDiversions", list));
        return ok(map("switchValue", list.isEmpty() ? "off" : "on", "more", store.products.size() > 3 ? "1" : "0",
                "advertisingPositions", positions));
    }

    /** Newest first; listing them marks them read. */
    private Object messages(Call c) {
        List<Object> list = new ArrayList<>();
        List<User.Message> messages = c.need().messages;
        for (int i = messages.size() - 1; i >= 0; i--) {
            User.Message m = messages.get(i);
            m.read = true;
            list.add(map("createTime", Store.dateTime(m.time), "msgContent", map("messTitle", m.title, "messContent", m.content)));
        }
        return ok(list);
    }

    private Object feedback(Call c) {
        User u = c.need();
        if (empty(c.b("problems"))) {
            return answer("-1", "请填写问题描述", null);
        }
        JsonObject saved = c.body.deepCopy();
        saved.addProperty("mail", c.b("mail") == null ? "" : c.b("mail"));
        saved.addProperty("time", Store.dateTime(store.now()));
        u.feedback.add(saved);
        u.message(store.now(), "反馈已收到", "您的意见反馈已收到，我们会尽快处理并回复至" + saved.get("mail").getAsString() + "。");
        return answer("200", "感谢您的反馈，我们会尽快处理", null);
    }

    /** From what savePerInfo and saveSupplementInfo stored; no work info until the supplement is saved. */
    private Object personalInfo(Call c) {
        User u = c.need();
        JsonObject p = u.perInfo == null ? new JsonObject() : u.perInfo;
        JsonObject s = u.supplement == null ? new JsonObject() : u.supplement;
        List<Object> contacts = new ArrayList<>();
        for (int n = 1; n <= 2; n++) {
            if (!empty(text(p, "cname" + n))) {
                String relation = text(p, "crelation" + n);
                int r = relation.matches("[1-6]") ? Integer.parseInt(relation) : 0;
                contacts.add(map("cName", text(p, "cname" + n), "cPhone", text(p, "cphone" + n), "cRelation", relation,
                        "cRelation_msg", RELATIONS[r], "cSource", "app"));
            }
        }
        Object work = u.supplement == null ? null : map("hasWork", "1", "hasWork_msg", "有工作", "company", text(s, "company"),
                "incomeResource", text(s, "incomeResource"), "monthlyIncome", text(s, "monthlyIncome"),
                "provinceCityDistrict", text(s, "provinceCityDistrict"));
        String uniRec = text(p, "uniRec");
        String address = empty(text(s, "liveAddrInfo")) ? text(s, "provinceCityDistrict") : text(s, "liveAddrInfo");
        return ok(map("industry", label(text(s, "industry")), "occupation", label(text(s, "occupation")),
                "marriage", label(text(p, "marriage")), "email", u.email(), "expectAmount", text(p, "expectAmount"),
                "workInfo", work, "educationalInfo", map("uniRec", uniRec, "uniRec_msg", label(uniRec),
                        "graduateDate", text(p, "graduateData"), "uniName", text(p, "uniName")),
                "provinceCityDistrict", address, "liveAddrDetailInfo", text(s, "liveAddrDetailInfo"),
                "contactArr", contacts, "debtInfo", map("hasLoan", text(s, "hasLoan"))));
    }

    private Object overdueAndIdcard(Call c) {
        User u = c.need();
        boolean idPictures = u.files.containsKey(10005) && u.files.containsKey(10006);
        return ok(map("email", u.email(), "overdue", overdue(u, store.now()), "messageNum", "" + u.unread(),
                "idcard", idPictures ? "Y" : "N", "rewardGold", "" + u.rewardGold));
    }

    private static String overdue(User u, long now) {
        return u != null && !u.dueWithin(now, 0).isEmpty() ? "Y" : "N";
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String label(String code) {
        return LABELS.containsKey(code) ? LABELS.get(code) : code;
    }

    static String page(Call c, Store.Item i) {
        return c.baseUrl + "web/item?kind=" + i.kind + "&id=" + i.id;
    }

    static String picture(Call c, Store.Item i) {
        return c.baseUrl + "img/" + i.kind + "-" + i.id + ".png";
    }
}
