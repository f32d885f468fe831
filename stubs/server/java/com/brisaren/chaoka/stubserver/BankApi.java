package com.brisaren.chaoka.stubserver;

import com.brisaren.chaoka.stubserver.ReplacementServer.Call;
import com.brisaren.chaoka.stubserver.ReplacementServer.Handler;
import com.brisaren.chaoka.stubserver.Store.Code;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.brisaren.chaoka.stubserver.ReplacementServer.answer;
import static com.brisaren.chaoka.stubserver.ReplacementServer.ok;
import static com.brisaren.chaoka.stubserver.Store.map;

/**
 * Bank cards: the first card (which is both the capital and the deposit card) bound with an SMS code
 * for a reqPayNo, the deposit card switched (then signed on its page), the capital card changed, and
 * the cards shown. Card checks answer "204" with the reason.
 */
final class BankApi {
    private static final String BIND = "bind";
    private static final String SWITCH = "switch";
    private final Store store;
    private final Outbox outbox;

    BankApi(Store store, Outbox outbox) {
        this.store = store;
        this.outbox = outbox;
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/bank/card/getBankCardList", this::banks);
        routes.put("quotaCalculate/bankCardAuth/submitBankCardInfo", c -> start(c, BIND));
        routes.put("quotaCalculate/bankCardAuth/getVerfiyCode", this::resend);
        routes.put("quotaCalculate/bankCardAuth/submitVerfiyCode", c -> confirm(c, BIND));
        routes.put("deposit/userAcountController/switchCard", c -> start(c, SWITCH));
        routes.put("deposit/userAcountController/submitSwitchCard", c -> confirm(c, SWITCH));
        routes.put("user/bank/card/submitCapitalBankCardInfo", this::changeCapital);
        routes.put("user/bank/card/get", this::cards);
    }

    private Object banks(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.Bank b : store.banks) {
            list.add(map("code", b.code, "shortName", b.shortName, "bankName", b.name, "logoUrl", logo(c, b.code),
                    "support", b.deposit ? "1" : "0"));
        }
        return ok(list);
    }

    /** The reason a card can't be taken, or null. */
    private String refuse(User u, User.Card card, String purpose) {
        Store.Bank bank = store.bank(card.bankCode);
        if (u.realName == null || u.idCardNo == null) {
            return "请先完成实名认证";
        }
        if (bank == null) {
            return "请选择开户银行";
        }
        if (card.cardNo == null || !card.cardNo.matches("\\d{16,19}")) {
            return "银行卡号格式不正确，请输入16至19位数字";
        }
        if (!Store.isMobile(card.phone)) {
            return "请输入正确的银行预留手机号";
        }
        for (User other : store.users.values()) {
            if (other != u && (same(other.capitalCard, card) || same(other.depositCard, card))) {
                return "该银行卡已被其他用户绑定";
            }
        }
        if (SWITCH.equals(purpose) && !bank.deposit) {
            return bank.shortName + "暂不支持存管账户，请更换其他银行卡";
        }
        return null;
    }

    /**
     * "1" when the card is one the user already confirmed (nothing to send), "200" with a reqPayNo
     * when a code went to the card's phone, "204" with the reason.
     */
    private Object start(Call c, String purpose) {
        User u = c.need();
        User.Card card = new User.Card(c.b("bankTypeCode"), c.b("bankNo"), c.b("bankPhone"));
        String reason = refuse(u, card, purpose);
        if (reason != null) {
            return answer("204", reason, null);
        }
        if (BIND.equals(purpose) && same(u.capitalCard, card)) {
            return answer("1", "银行卡已绑定", map("reqPayNo", ""));
        }
        if (SWITCH.equals(purpose) && (same(u.depositCard, card) || same(u.capitalCard, card))) {
            u.depositCardSigned &= same(u.depositCard, card);
            u.depositCard = card;
            return answer("1", "存管卡已更换", signing(c, u));
        }
        return answer("200", "验证码已发送", map("reqPayNo", send(purpose, card)));
    }

    /** A new code (and reqPayNo) for the card, for what its pending request confirms (a first bind if none). */
    private Object resend(Call c) {
        User u = c.need();
        User.Card card = new User.Card(c.b("bankTypeCode"), c.b("bankNo"), c.b("bankPhone"));
        String purpose = BIND;
        for (Code pending : store.bankCodes.values()) {
            if (same(pending.card, card)) {
                purpose = pending.purpose;
            }
        }
        String reason = refuse(u, card, purpose);
        if (reason != null) {
            return answer("204", reason, null);
        }
        return answer("200", "验证码已发送", map("reqPayNo", send(purpose, card)));
    }

    private String send(String purpose, User.Card card) {
        String reqPayNo = store.nextId("P");
        Code code = new Code(store.digits(6), store.now() + 5 * Store.MINUTE);
        code.purpose = purpose;
        code.card = card;
        store.bankCodes.put(reqPayNo, code);
        outbox.send(card.phone, Outbox.SMS, code.value, "【超卡】您正在" + (BIND.equals(purpose) ? "绑定" : "更换存管卡为") + "尾号" + card.last4() + "的银行卡，验证码"
                + code.value + "，5分钟内有效，请勿告诉他人。");
        return reqPayNo;
    }

    /** Checks the code of the reqPayNo, then binds the first card or switches the deposit card. */
    private Object confirm(Call c, String purpose) {
        User u = c.need();
        Code code = store.bankCodes.get(c.b("reqPayNo"));
        if (code == null || !purpose.equals(code.purpose) || !code.card.cardNo.equals(c.b("bankNo"))) {
            return answer("204", "请先获取验证码", null);
        }
        if (code.expires < store.now()) {
            store.bankCodes.remove(c.b("reqPayNo"));
            return answer("204", "验证码已过期，请重新获取", null);
        }
        if (!code.value.equals(c.b("verfiyCode"))) {
            return answer("204", "验证码错误，请重新输入", null);
        }
        store.bankCodes.remove(c.b("reqPayNo"));
        String bank = store.bank(code.card.bankCode).shortName + "(尾号" + code.card.last4() + ")";
        if (BIND.equals(purpose)) {
            u.capitalCard = code.card;
            if (u.depositCard == null) {
                u.depositCard = code.card;
            }
            u.message(store.now(), "银行卡绑定成功", "您已成功绑定" + bank + "。");
            return answer("200", "绑卡成功", null);
        }
        u.depositCard = code.card;
        u.depositCardSigned = false;
        u.message(store.now(), "存管卡更换成功", "您的存管卡已更换为" + bank + "，请完成签约。");
        return answer("200", "换卡成功", signing(c, u));
    }

    /** No SMS step: refused while a loan is open. */
    private Object changeCapital(Call c) {
        User u = c.need();
        User.Card card = new User.Card(c.b("bankTypeCode"), c.b("bankNo"), c.b("bankPhone"));
        String reason = refuse(u, card, BIND);
        if (reason == null && u.openLoans().signum() > 0) {
            reason = "您有未结清的借款，暂不能更换银行卡";
        }
        if (reason != null) {
            return answer("204", reason, null);
        }
        u.capitalCard = card;
        u.message(store.now(), "银行卡更换成功", "您的银行卡已更换为" + store.bank(card.bankCode).shortName + "(尾号" + card.last4() + ")。");
        return answer("200", "银行卡已更换", null);
    }

    /** No cards: no data. The deposit card can change with no balance, the capital card with no open loan. */
    private Object cards(Call c) {
        User u = c.need();
        if (u.capitalCard == null && u.depositCard == null) {
            return answer("200", "暂无银行卡", null);
        }
        return ok(map("capitalBankInfo", card(c, u.capitalCard, u.openLoans().signum() == 0),
                "p2pBankInfo", card(c, u.depositCard, u.balance.signum() == 0)));
    }

    private Object card(Call c, User.Card card, boolean editable) {
        return card == null ? null : map("belongedBankcard", store.bank(card.bankCode).shortName,
                "showEditBankButton", editable, "logoUrl", logo(c, card.bankCode), "cardNo", card.cardNo);
    }

    /** cardFlag "1" when the deposit card is signed, else the signing page in openUrl. */
    static Map<String, Object> signing(Call c, User u) {
        return map("cardFlag", u.depositCardSigned ? "1" : "0", "openUrl", c.baseUrl + "web/signCard?pid=" + u.pid, "reqPayNo", "");
    }

    static String logo(Call c, String bankCode) {
        return c.baseUrl + "img/bank-" + bankCode + ".png";
    }

    private static boolean same(User.Card a, User.Card b) {
        return a != null && b != null && a.cardNo != null && a.cardNo.equals(b.cardNo);
    }
}
