package com.brisaren.chaoka.stubserver;

import com.brisaren.chaoka.stubserver.ReplacementServer.Call;
import com.brisaren.chaoka.stubserver.ReplacementServer.Handler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.Map;

import static com.brisaren.chaoka.stubserver.ReplacementServer.answer;
import static com.brisaren.chaoka.stubserver.ReplacementServer.ok;
import static com.brisaren.chaoka.stubserver.Store.empty;
import static com.brisaren.chaoka.stubserver.Store.map;

/** The authentication checklist: real name, ID pictures, personal and supplementary info, face check. */
final class AuthApi {
    private final Store store;

    AuthApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("quotaCalculate/dataComplete/status", this::checklist);
        routes.put("creditCard/creditCardRat/creditCardSwitch", c -> ok(map("status", store.creditMode,
                "h5Url", c.baseUrl + "web/credit?pid=" + c.need().pid)));
        routes.put("quotaCalculate/realNameAuth/submitRealNameAuth", this::submitRealName);
        routes.put("user/info/realName/save", this::saveRealName);
        routes.put("user/info/realName/idcard/get", c -> {
            User u = c.need();
            return ok(map("realName", u.realName == null ? "" : u.realName, "idcard", u.idCardNo == null ? "" : u.idCardNo,
                    "pid", u.pid));
        });
        routes.put("quotaCalculate/perInfoAuth/savePerInfo", this::savePerInfo);
        routes.put("quotaCalculate/perInfoAuth/saveSupplementInfo", this::saveSupplement);
        routes.put("quotaCalculate/perInfoAuth/faceAuth", this::faceAuth);
        routes.put("quotaCalculate/perInfoAuth/getFaceAuthStatus", c -> ok(c.need().faceStatus));
        routes.put("quotaCalculate/perInfoAuth/specialChannel", c -> ok(map("special", c.need().special)));
        routes.put("file/base64/upload", this::upload);
        routes.put("user/info/idcard/img/reset", c -> {
            User u = c.need();
            u.files.keySet().removeIf(type -> type >= 10005 && type <= 10007);
            return answer("200", "身份证照片已清除，请重新上传", null);
        });
        routes.put("quotaCalculate/authInfo/clearAuthInfo", c -> {
            User u = c.need();
            u.operatorDone = false;
            u.perInfo = null;
            u.creditState = "0";
            u.checklistDoneAt = 0;
            u.quotaDecision = null;
            return answer("200", "认证信息已清除，请重新认证", null);
        });
        routes.put("quotaCalculate/authInfo/resetUserStatus", c -> {
            User u = c.need();
            u.checklistDoneAt = 0;
            u.quotaDecision = null;
            return answer("200", "用户状态已重置", null);
        });
    }

    /** Each step "1" done or "0" to do; the credit step as its page left it ("3" failed). */
    private Object checklist(Call c) {
        User u = c.need();
        return ok(map("realNameAuthState", u.idCardNo == null ? "0" : "1", "bankCardAuthState", u.capitalCard == null ? "0" : "1",
                "operatorAuthState", u.operatorDone ? "1" : "0", "perInfoAuthState", u.perInfo == null ? "0" : "1",
                "creditCardState", u.creditState));
    }

    private Object submitRealName(Call c) {
        User u = c.need();
        String name = c.b("realName"), id = c.b("idCardNo");
        if (empty(name) || !Store.isIdCard(id)) {
            return answer("-1", "姓名或身份证号码有误", null);
        }
        for (User other : store.users.values()) {
            if (other != u && id.equals(other.idCardNo)) {
                return answer("-1", "该身份证已被其他账号认证", null);
            }
        }
        u.realName = name;
        u.idCardNo = id;
        u.message(store.now(), "实名认证成功", "您已完成实名认证。");
        return answer("200", "实名认证成功", null);
    }

    /** The name confirmed on the hand-held ID step. */
    private Object saveRealName(Call c) {
        User u = c.need();
        if (empty(c.b("realName"))) {
            return answer("-1", "请输入身份证姓名", null);
        }
        u.realName = c.b("realName");
        return answer("200", "保存成功", null);
    }

    private Object savePerInfo(Call c) {
        User u = c.need();
        for (String key : new String[]{"cname1", "cphone1", "crelation1", "uniRec", "marriage"}) {
            if (empty(c.b(key))) {
                return answer("-1", "请完善个人信息", null);
            }
        }
        if (!Store.isMobile(c.b("cphone1"))) {
            return answer("-1", "请输入正确的手机号", null);
        }
        if (c.b("cphone1").equals(u.phone)) {
            return answer("-1", "联系人手机号不能和登录手机号相同", null);
        }
        u.perInfo = merge(u.perInfo, c.body);
        return answer("200", "保存成功", null);
    }

    private Object saveSupplement(Call c) {
        User u = c.need();
        String loans = "F2401".equals(c.b("hasLoan")) ? ",loanMoney,loanType" : "";
        String report = "F2401".equals(c.b("isHaveCreditRept")) ? ",overdueSituation,overdueAccounts,overdueMoney" : "";
        for (String key : ("industry,occupation,incomeResource,monthlyIncome,email,provinceCityDistrict,liveAddrInfo,"
                + "liveAddrDetailInfo,hasLoan,isHaveCreditRept" + loans + report).split(",")) {
            if (empty(c.b(key))) {
                return answer("-1", "请完善补充信息", null);
            }
        }
        u.supplement = merge(u.supplement, c.body);
        return answer("200", "保存成功", null);
    }

    /** A face session whose page is on this server; its result link sets the status. */
    private Object faceAuth(Call c) throws UnsupportedEncodingException {
        User u = c.need();
        String session = store.hex(8);
        store.faceSessions.put(session, u);
        String back = c.b("callBankUrl");
        return ok(c.baseUrl + "web/face?session=" + session + (back == null ? "" : "&callBankUrl=" + URLEncoder.encode(back, "UTF-8")));
    }

    /** Keeps each file per user and type; education pictures start their review. */
    private Object upload(Call c) {
        User u = c.need();
        JsonElement files = c.body.get("fileBase64Arr");
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) {
            return answer("-1", "请选择要上传的图片", null);
        }
        for (JsonElement e : files.getAsJsonArray()) {
            if (e.isJsonNull()) {
                continue; // an empty slot: the education screen sends both of its slots
            }
            JsonObject f = e.getAsJsonObject();
            String data = HomeApi.text(f, "file");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
            } catch (IllegalArgumentException ex) {
                return answer("-1", "图片格式错误", null);
            }
            int type = f.has("fileType") ? f.get("fileType").getAsInt() : 0;
            if (bytes.length == 0 || type == 0) {
                return answer("-1", "图片格式错误", null);
            }
            u.files.put(type, new User.Upload(HomeApi.text(f, "fileName"), bytes, store.now()));
            if ((type == 10100 || type == 10101) && "0".equals(u.educationReview)) {
                u.educationReview = "2";
            }
        }
        return answer("200", "上传成功", null);
    }

    private static JsonObject merge(JsonObject old, JsonObject sent) {
        JsonObject o = old == null ? new JsonObject() : old;
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }
}
