package com.brisaren.chaoka.stubserver;

import com.brisaren.chaoka.stubserver.ReplacementServer.Call;
import com.brisaren.chaoka.stubserver.ReplacementServer.Handler;
import com.brisaren.chaoka.stubserver.ReplacementServer.Raw;
import com.brisaren.chaoka.stubserver.Store.Code;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.brisaren.chaoka.stubserver.ReplacementServer.answer;
import static com.brisaren.chaoka.stubserver.ReplacementServer.ok;
import static com.brisaren.chaoka.stubserver.Store.empty;
import static com.brisaren.chaoka.stubserver.Store.map;

/** Version check, SMS and picture codes, login, logout, statistics and behaviour records. */
final class AccountApi {
    private static final long CODE_LIFE = 5 * Store.MINUTE;
    private final Store store;
    private final Outbox outbox;

    AccountApi(Store store, Outbox outbox) {
        this.store = store;
        this.outbox = outbox;
    }

    void register(Map<String, Handler> routes) {
        routes.put("version/versionCheck", this::versionCheck);
        routes.put("vcode/phone/notVali/send", this::sendSms);
        routes.put("vcode/img/send/", this::picture);
        routes.put("cuser/login/register", this::login);
        routes.put("user/login/logout", this::logout);
        routes.put("quotaCalculate/uaPoint/uaPointStatistics", c -> record(c, "UA " + c.b("action") + " " + c.b("mobileName")));
        routes.put("user/behavior/track", c -> empty(c.q("actionNode"))
                ? answer("-1", "缺少actionNode", null) : record(c, c.q("actionNode")));
        routes.put("uloginc/clc/token/exchange", c -> ok(store.tokenFor(c.need().phone)));
    }

    /** "200" when the sent versionId is the newest known, else "1" with the package's address. */
    private Object versionCheck(Call c) {
        int sent;
        try {
            sent = Integer.parseInt(c.q("versionId"));
        } catch (RuntimeException e) {
            sent = 0;
        }
        if (store.apk == null || sent >= store.newestVersion) {
            return answer("200", "已是最新版本", null);
        }
        return answer("1", "发现新版本", map("apkUrl", c.baseUrl + "download/chaoka-" + store.newestVersion + ".apk",
                "detail", store.versionDetail, "canSkip", store.versionCanSkip));
    }

    /**
     * A picture code is needed when a code went to this phone in the last 60 s, when it had three in
     * the last hour, or when a test forced it; then "-200" until the right picture code comes along.
     */
    private Object sendSms(Call c) {
        String phone = c.b("phone");
        if (!Store.isMobile(phone)) {
            return answer("-1", "请输入正确的手机号", null);
        }
        long now = store.now();
        List<Long> times = store.smsTimes.computeIfAbsent(phone, k -> new ArrayList<>());
        times.removeIf(t -> t < now - 60 * Store.MINUTE);
        boolean recent = !times.isEmpty() && times.get(times.size() - 1) > now - Store.MINUTE;
        if (recent || times.size() >= 3 || store.pictureForced.contains(phone)) {
            Code picture = store.pictureCodes.get(phone);
            String sent = c.b("imgVcode");
            if (empty(sent)) {
                return answer("-200", "获取验证码过于频繁，请输入图形验证码", null);
            }
            if (picture == null || picture.expires < now || !picture.value.equalsIgnoreCase(sent)) {
                store.pictureCodes.remove(phone);
                return answer("-200", "图形验证码错误，请重新输入", null);
            }
            store.pictureCodes.remove(phone);
            store.pictureForced.remove(phone);
        }
        String code = store.digits(6);
        store.smsCodes.put(phone, new Code(code, now + CODE_LIFE));
        times.add(now);
        outbox.send(phone, Outbox.SMS, code, "【超卡】您的登录验证码是" + code + "，5分钟内有效，请勿告诉他人。");
        return answer("200", "验证码已发送", null);
    }

    /** GET vcode/img/send/{phone}: a new random picture code for the phone, as a PNG. */
    private Object picture(Call c) {
        String phone = c.path.substring("vcode/img/send/".length());
        if (!Store.isMobile(phone)) {
            return new Raw(400, "text/plain", "bad phone".getBytes());
        }
        String code = store.digits(4);
        store.pictureCodes.put(phone, new Code(code, store.now() + CODE_LIFE));
        outbox.send(phone, Outbox.PICTURE, code, "图形验证码 " + code);
        return new Raw(200, "image/png", Pngs.code(code, store.random));
    }

    /** Checks the SMS code, creates the user on a first login and answers a new token. */
    private Object login(Call c) {
        String phone = c.b("loginPhone");
        if (!Store.isMobile(phone)) {
            return answer("-1", "请输入正确的手机号", null);
        }
        Code sent = store.smsCodes.get(phone);
        if (sent == null) {
            return answer("-1", "请先获取短信验证码", null);
        }
        if (sent.expires < store.now()) {
            store.smsCodes.remove(phone);
            return answer("-1", "验证码已过期，请重新获取", null);
        }
        if (!sent.value.equals(c.b("valiCode"))) {
            if (++sent.tries >= 5) {
                store.smsCodes.remove(phone);
            }
            return answer("-1", "验证码错误，请重新输入", null);
        }
        store.smsCodes.remove(phone);
        boolean first = store.user(phone) == null;
        String token = store.tokenFor(phone);
        c.user = store.byToken(token);
        if (first) {
            c.user.channel = c.b("channelSource");
        }
        return answer("200", first ? "注册成功" : "登录成功", token);
    }

    private Object logout(Call c) {
        c.need();
        store.tokens.remove(c.token);
        return answer("200", "已退出登录", null);
    }

    private Object record(Call c, String action) {
        String line = Store.dateTime(store.now()) + " " + action;
        (c.user == null ? store.anonymousActions : c.user.actions).add(line);
        return answer("200", "已记录", null);
    }
}
