package com.brisaren.chaoka.stubserver;

import com.brisaren.chaoka.stubserver.ReplacementServer.Call;
import com.brisaren.chaoka.stubserver.ReplacementServer.Handler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.brisaren.chaoka.stubserver.ReplacementServer.answer;
import static com.brisaren.chaoka.stubserver.ReplacementServer.ok;
import static com.brisaren.chaoka.stubserver.Store.map;
import static com.brisaren.chaoka.stubserver.Store.money;

/** The deposit account: opening state, balance, withdrawals and their records. */
final class DepositApi {
    private final Store store;

    DepositApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("deposit/userAcountController/isOpenAcount", this::isOpen);
        routes.put("deposit/withdraw/getDepositBalanceInfo", this::balance);
        routes.put("deposit/withdraw/getWithdrawInfo", this::withdrawInfo);
        routes.put("deposit/withdraw/goWithdraw", this::withdraw);
        routes.put("deposit/withdraw/getWithdrawRecordInfo", this::records);
    }

    /**
     * status "1" once the account is opened (else jumpUrl, its opening page); cardFlag "1" when the
     * deposit card is signed; cardSupport "1" when its bank can be signed (openUrl) else "0" (change
     * card); perfect true while the supplementary information is missing.
     */
    private Object isOpen(Call c) {
        User u = c.need();
        Store.Bank bank = u.depositCard == null ? null : store.bank(u.depositCard.bankCode);
        Map<String, Object> data = BankApi.signing(c, u);
        data.putAll(map("status", u.depositOpened ? "1" : "0", "jumpUrl", c.baseUrl + "web/openAccount?pid=" + u.pid,
                "cardSupport", bank != null && bank.deposit ? "1" : "0", "perfect", u.supplement == null));
        return ok(data);
    }

    private Object balance(Call c) {
        User u = c.need();
        boolean any = u.balance.signum() > 0;
        return ok(map("amount", money(u.balance), "hintMsg", u.depositOpened ? "可提现金额(元)" : "未开通存管账户",
                "accOpenStatus", u.depositOpened ? "1" : "0",
                "appJumpUrl", c.baseUrl + (u.depositOpened ? "web/custody?pid=" : "web/openAccount?pid=") + u.pid,
                "isCanClick", any && u.depositOpened ? "1" : "0",
                "clickMsg", !u.depositOpened ? "请先开通存管账户" : any ? "" : "暂无可提现金额"));
    }

    private Object withdrawInfo(Call c) {
        User u = c.need();
        User.Card card = u.depositCard;
        return ok(map("amount", money(u.balance), "accountBankGroup",
                card == null ? "" : store.bank(card.bankCode).shortName + "(尾号" + card.last4() + ")",
                "logoUrl", card == null ? null : BankApi.logo(c, card.bankCode), "isCanChangePsd", u.depositOpened ? "1" : "0",
                "appJumpUrl", c.baseUrl + "web/tradePassword?pid=" + u.pid, "special", u.special));
    }

    /** Withdraws the whole balance: "-1" with the reason when it can't; the withdraw page's url. */
    private Object withdraw(Call c) {
        User u = c.need();
        String refusal = u.balance.signum() <= 0 ? "暂无可提现金额"
                : !u.depositOpened ? "请先开通存管账户"
                : u.depositCard == null || !u.depositCardSigned ? "请先完成银行卡签约"
                : u.special && "3".equals(u.faceStatus) ? "请先完成人脸识别" : null;
        if (refusal != null) {
            return answer("-1", refusal, null);
        }
        long now = store.now();
        User.Withdrawal w = new User.Withdrawal(store.nextId("W"), u.balance, now);
        u.withdrawals.add(w);
        u.balance = BigDecimal.ZERO;
        for (User.Order o : u.orders) {
            o.withdrawn = true;
        }
        u.message(now, "提现申请已提交", "您申请提现" + money(w.amount) + "元至尾号" + u.depositCard.last4() + "的银行卡。");
        return ok(map("withdrawUrl", c.baseUrl + "web/withdraw?pid=" + u.pid + "&id=" + w.id));
    }

    private Object records(Call c) {
        List<Object> list = new ArrayList<>();
        List<User.Withdrawal> all = c.need().withdrawals;
        for (int i = all.size() - 1; i >= 0; i--) {
            User.Withdrawal w = all.get(i);
            list.add(map("amount", money(w.amount), "withdrawTime", Store.dateTime(w.time), "statusDec", w.done ? "提现成功" : "处理中"));
        }
        return ok(list);
    }
}
