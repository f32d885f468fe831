package com.brisaren.chaoka.stubserver;

import com.brisaren.chaoka.stubserver.ReplacementServer.Call;
import com.brisaren.chaoka.stubserver.ReplacementServer.Handler;
import com.brisaren.chaoka.stubserver.ReplacementServer.Raw;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.brisaren.chaoka.stubserver.Store.money;

/**
 * The server's web part. Each page is plain HTML with links; opening a page's "done" link (as its
 * form would on submit, or as a test does) changes the user's state:
 * <ul>
 * <li>web/operator/done?pid= : operator step done</li>
 * <li>web/credit/done?pid=&amp;result=pass|fail : credit step "1" or "3"</li>
 * <li>web/face/result?session=&amp;result=pass|review|fail : face status "1", "2" or "3"</li>
 * <li>web/openAccount/done?pid= : deposit account opened (and the deposit card signed if its bank can be)</li>
 * <li>web/signCard/done?pid= : deposit card signed</li>
 * <li>web/withdraw/done?pid=&amp;id= : the withdrawal paid out</li>
 * <li>web/repay/done?pid=&amp;orderNo= : the order's next installment paid</li>
 * <li>web/education/done?pid=&amp;result=pass|fail : the education review decided (pass adds the bonus)</li>
 * </ul>
 * web/loan?keys= shows the loan just applied for (the order with these keys).
 * Also img/NAME.png (generated pictures) and download/chaoka-V.apk (the package a test gave).
 */
final class WebPages {
    private final Store store;

    WebPages(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("web/", this::page);
        routes.put("img/", c -> new Raw(200, "image/png", Pngs.tile(c.path, c.path.startsWith("img/bank-") ? 64 : 320,
                c.path.startsWith("img/bank-") ? 64 : 160)));
        routes.put("download/", c -> store.apk != null && c.path.equals("download/chaoka-" + store.newestVersion + ".apk")
                ? new Raw(200, "application/vnd.android.package-archive", store.apk)
                : html(404, "没有这个安装包", ""));
    }

    private Object page(Call c) {
        String name = c.path.substring("web/".length());
        String pass = "fail".equals(c.q("result")) ? "fail" : "pass";
        if (name.equals("item")) {
            List<Store.Item> items = "news".equals(c.q("kind")) ? store.news : "carousel".equals(c.q("kind")) ? store.carousel
                    : "product".equals(c.q("kind")) ? store.products : null;
            Store.Item item = "ad".equals(c.q("kind")) ? store.ad : null;
            for (Store.Item i : items == null ? Collections.<Store.Item>emptyList() : items) {
                item = String.valueOf(i.id).equals(c.q("id")) ? i : item;
            }
            if (item == null) {
                return html(404, "页面不存在", "");
            }
            item.reads++;
            return html(200, item.title, "<p>" + item.text + "</p><p>" + item.date + " 阅读 " + item.reads + "</p>");
        }
        if (name.equals("loan")) {
            for (User owner : store.users.values()) {
                for (User.Order o : owner.orders) {
                    if (o.keys.equals(c.q("keys"))) {
                        return html(200, "借款申请已提交", "<p>借款 " + money(o.amount) + " 元，分 " + o.period + " 期，每期应还 "
                                + money(o.plan.get(0).amount) + " 元</p><p>订单号 " + o.orderNo + "</p>");
                    }
                }
            }
            return html(404, "借款申请不存在", "");
        }
        if (name.startsWith("face")) {
            User u = store.faceSessions.get(c.q("session"));
            if (u == null) {
                return html(404, "人脸识别已失效", "");
            }
            if (name.equals("face")) {
                String result = c.baseUrl + "web/face/result?session=" + c.q("session") + "&result=";
                return html(200, "人脸识别", "<p>请正对屏幕，完成眨眼动作。</p>" + link(result + "pass", "完成识别")
                        + link(result + "review", "提交人工审核") + link(result + "fail", "识别失败"));
            }
            u.faceStatus = "review".equals(c.q("result")) ? "2" : pass.equals("pass") ? "1" : "3";
            if ("1".equals(u.faceStatus)) {
                u.message(store.now(), "人脸识别通过", "您的人脸识别已通过。");
            }
            return html(200, "1".equals(u.faceStatus) ? "人脸识别通过" : "2".equals(u.faceStatus) ? "人脸识别审核中" : "人脸识别未通过",
                    "<p>请返回继续操作。</p>");
        }
        User u = c.user != null || !name.equals("operator") ? c.user : operatorUser(c.q("extdata"));
        if (u == null) {
            return html(404, "用户不存在", "");
        }
        String done = c.baseUrl + "web/" + name + "/done?pid=" + u.pid;
        switch (name) {
            case "operator":
                return html(200, "运营商授权", "<p>手机号 " + u.phone + "</p>" + link(done, "授权"));
            case "operator/done":
                u.operatorDone = true;
                return html(200, "运营商授权成功", "");
            case "credit":
                return html(200, "信用评估", link(done + "&result=pass", "提交评估"));
            case "credit/done":
                u.creditState = pass.equals("pass") ? "1" : "3";
                return html(200, pass.equals("pass") ? "信用评估完成" : "信用评估未通过", "");
            case "openAccount":
                return html(200, "开通存管账户", "<p>" + u.realName + "</p>" + link(done, "确认开通"));
            case "openAccount/done":
                if (u.depositCard == null || u.realName == null) {
                    return html(200, "请先完成实名认证并绑定银行卡", "");
                }
                u.depositOpened = true;
                u.depositCardSigned |= store.bank(u.depositCard.bankCode).deposit;
                u.message(store.now(), "存管账户开通成功", "您的存管账户已开通。");
                return html(200, "存管账户开通成功", "");
            case "signCard":
                return html(200, "银行卡签约", "<p>尾号" + (u.depositCard == null ? "" : u.depositCard.last4()) + "</p>" + link(done, "确认签约"));
            case "signCard/done":
                if (u.depositCard == null || !store.bank(u.depositCard.bankCode).deposit) {
                    return html(200, "该银行卡暂不支持签约", "");
                }
                u.depositCardSigned = true;
                return html(200, "签约成功", "");
            case "custody":
                return html(200, "存管账户", "<p>余额 " + money(u.balance) + " 元</p>");
            case "tradePassword":
                return html(200, "重置交易密码", "<p>请按银行页面提示重置交易密码。</p>");
            case "withdraw":
            case "withdraw/done":
                for (User.Withdrawal w : u.withdrawals) {
                    if (w.id.equals(c.q("id"))) {
                        w.done |= name.equals("withdraw/done");
                        return html(200, w.done ? "提现成功" : "确认提现", "<p>" + money(w.amount) + " 元</p>"
                                + (w.done ? "" : link(done + "&id=" + w.id, "确认")));
                    }
                }
                return html(404, "提现记录不存在", "");
            case "repay/done":
                for (User.Order o : u.orders) {
                    for (User.Installment i : o.plan) {
                        if (o.orderNo.equals(c.q("orderNo")) && i.paidAt == 0) {
                            i.paidAt = store.now();
                            u.message(i.paidAt, "还款成功", "您已还款" + money(i.amount) + "元（第" + i.n + "期）。");
                            return html(200, "还款成功", "");
                        }
                    }
                }
                return html(404, "没有待还的账单", "");
            case "education/done":
                if (!"2".equals(u.educationReview)) {
                    return html(200, "没有审核中的学历资料", "");
                }
                u.educationReview = pass.equals("pass") ? "1" : "4";
                u.totalQuota += pass.equals("pass") ? store.educationBonus : 0;
                return html(200, pass.equals("pass") ? "学历审核通过" : "学历审核未通过", "");
            default:
                return html(404, "页面不存在", "");
        }
    }

    /** The app opens the operator page with extdata (JSON, sourceUserId = the user's pid) instead of pid. */
    private User operatorUser(String extdata) {
        try {
            JsonObject o = ReplacementServer.GSON.fromJson(extdata, JsonObject.class);
            return o == null || !o.has("sourceUserId") ? null : store.byPid(o.get("sourceUserId").getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String link(String url, String text) {
        return "<p><a href=\"" + url + "\">" + text + "</a></p>";
    }

    private static Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Raw(status, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
