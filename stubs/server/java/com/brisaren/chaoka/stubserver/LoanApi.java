package com.brisaren.chaoka.stubserver;

import com.brisaren.chaoka.stubserver.ReplacementServer.Call;
import com.brisaren.chaoka.stubserver.ReplacementServer.Handler;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.brisaren.chaoka.stubserver.ReplacementServer.answer;
import static com.brisaren.chaoka.stubserver.ReplacementServer.ok;
import static com.brisaren.chaoka.stubserver.Store.empty;
import static com.brisaren.chaoka.stubserver.Store.map;
import static com.brisaren.chaoka.stubserver.Store.money;

/** Quota, loan application (orders with a monthly equal-payment plan) and the order lists. */
final class LoanApi {
    private final Store store;

    LoanApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/info/quota/info/get", this::quota);
        routes.put("portal/order/v1/orders/preSubmitting", this::apply);
        routes.put("portal/repayment/order/v2/loanMoney/list", this::orders);
    }

    /** Total once decided; available = total less open loans; the education review state. */
    private Object quota(Call c) {
        User u = c.need();
        boolean passed = "passed".equals(u.quotaDecision);
        List<Object> terms = new ArrayList<>();
        for (String t : store.terms) {
            terms.add(map("id", t, "value", t + "期"));
        }
        int open = 0;
        for (User.Order o : u.orders) {
            open += o.residue();
        }
        return ok(map("availQuota", "" + u.availQuota(), "totalQuota", u.quotaDecision == null ? null : "" + u.totalQuota,
                "quotaStatus", u.quotaDecision == null ? "0" : "1", "reviewStatus", passed ? u.educationReview : "4",
                "status", u.homeStatus(store.now()), "infoExpire", "0", "installments", "" + open, "selectNper", terms));
    }

    /** Creates the order if the account, card, profile and available quota allow it; answers its keys. */
    private Object apply(Call c) {
        User u = c.need();
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.b("lendAmount"));
        } catch (RuntimeException e) {
            return answer("-1", "请输入借款金额", null);
        }
        String refusal = !"passed".equals(u.quotaDecision) ? "暂无可用额度"
                : !u.depositOpened ? "请先开通存管账户"
                : u.depositCard == null || !u.depositCardSigned ? "请先完成银行卡签约"
                : u.supplement == null ? "请先完善补充信息"
                : amount.compareTo(new BigDecimal(store.minLoan)) < 0 ? "借款金额需不少于" + store.minLoan + "元"
                : amount.compareTo(new BigDecimal(u.availQuota())) > 0 ? "借款金额超出可用额度"
                : !store.terms.contains(c.b("period")) ? "请选择借款期限"
                : empty(c.b("useForWhat")) ? "请选择借款用途" : null;
        if (refusal != null) {
            return answer("-1", refusal, null);
        }
        long now = store.now();
        boolean capital = u.capitalCard != null && amount.compareTo(new BigDecimal(store.capitalFrom)) >= 0;
        User.Order order = new User.Order(store.nextId("D"), amount, c.b("period"), c.b("useForWhat"), now, capital, store.hex(16));
        int n = Integer.parseInt(order.period);
        BigDecimal r = store.monthlyRate, growth = r.add(BigDecimal.ONE).pow(n);
        BigDecimal payment = amount.multiply(r).multiply(growth).divide(growth.subtract(BigDecimal.ONE), MathContext.DECIMAL64)
                .setScale(2, RoundingMode.HALF_UP);
        for (int i = 1; i <= n; i++) {
            order.plan.add(new User.Installment(order, i, now + i * 30 * User.DAY, payment));
        }
        u.orders.add(order);
        if (capital) {
            u.message(now, "借款成功", "您借款" + money(amount) + "元已放款至尾号" + u.capitalCard.last4() + "的银行卡。");
        } else {
            u.balance = u.balance.add(amount);
            u.message(now, "借款成功", "您借款" + money(amount) + "元已到账存管账户，请及时提现。");
        }
        return ok(map("keys", order.keys));
    }

    /**
     * Loans: 7 to withdraw, 2 repaying, 8 overdue, 6 settled. Repayments (every installment, by due
     * date): 5 paid, 8 overdue, 1 due within seven days, 3 not yet due.
     */
    private Object orders(Call c) {
        User u = c.need();
        long now = store.now();
        List<Object> loans = new ArrayList<>();
        List<User.Installment> all = new ArrayList<>();
        for (int k = u.orders.size() - 1; k >= 0; k--) {
            User.Order o = u.orders.get(k);
            boolean overdue = false;
            long firstOverdue = 0;
            for (User.Installment i : o.plan) {
                if (i.paidAt == 0 && i.due < now && !overdue) {
                    overdue = true;
                    firstOverdue = i.due;
                }
            }
            int code = o.settled() ? 6 : overdue ? 8 : !o.capital && !o.withdrawn ? 7 : 2;
            String desc = code == 6 ? "已结清" : code == 8 ? "已逾期" : code == 7 ? "去提现" : "还款中";
            loans.add(item(o.orderNo, o.amount, Store.dateTime(o.createdAt), o, code, desc, o.residue(),
                    overdue ? (now - firstOverdue) / User.DAY : null));
            all.addAll(o.plan);
        }
        all.sort((a, b) -> Long.compare(a.due, b.due));
        List<Object> repayments = new ArrayList<>();
        for (User.Installment i : all) {
            int code = i.paidAt > 0 ? 5 : i.due < now ? 8 : i.due <= now + 7 * User.DAY ? 1 : 3;
            String desc = code == 5 ? "已还款" : code == 8 ? "已逾期" : code == 1 ? "待还款" : "未到期";
            repayments.add(item(i.order.orderNo + "-" + i.n, i.amount, Store.date(i.due), i.order, code,
                    desc + " 第" + i.n + "/" + i.order.plan.size() + "期", null, null));
        }
        return ok(map("orderLoanMoneyList", loans, "orderRepaymentList", repayments));
    }

    private static Map<String, Object> item(String no, BigDecimal amount, String time, User.Order o, int code, String desc,
                                            Object residue, Object overdueDay) {
        return map("orderNo", no, "orderSumAmount", money(amount), "orderTyep", o.capital ? "2" : "1",
                "captilFlag", o.capital ? "true" : "false", "toLoadMoneyTime", time,
                "viewDto", map("viewCode", code, "viewDesc", desc), "residueNper", residue, "overdueDay", overdueDay);
    }
}
