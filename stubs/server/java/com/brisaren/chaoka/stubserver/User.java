package com.brisaren.chaoka.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One user's state on the server. Fields are public so tests can set a user up (e.g.
 * {@code special = true}, {@code balance = new BigDecimal("3000")}); what the app is told is derived
 * from them by the API classes. Change them while holding the store's lock, or before the app runs.
 */
public class User {
    static final long DAY = 24L * 3600 * 1000;

    public final String phone;
    public final String pid;
    public final long createdAt;
    public String channel;

    // real name and ID pictures
    public String realName;
    public String idCardNo;
    /** Uploaded files by type: 10005/10006 ID front/back, 10007 hand-held, 10100/10101 education. */
    public final Map<Integer, Upload> files = new TreeMap<>();

    // the checklist (bank step = a capital card)
    public boolean operatorDone;
    /** "0" to do, "1" passed, "3" failed (to do again). */
    public String creditState = "0";
    public JsonObject perInfo;
    public JsonObject supplement;

    // cards and the deposit account
    public Card capitalCard;
    public Card depositCard;
    public boolean depositOpened;
    public boolean depositCardSigned;
    public BigDecimal balance = BigDecimal.ZERO;

    // face check
    /** "3" to do, "2" checking, "1" passed. */
    public String faceStatus = "3";
    public boolean special;

    // quota
    public long checklistDoneAt;
    /** null while not decided, "passed" or "rejected". */
    public String quotaDecision;
    public int totalQuota;
    /** Education review: "0" nothing sent, "2" in review, "1" passed, "4" not passed. */
    public String educationReview = "0";

    public int rewardGold;
    public boolean adShown;

    public final List<Order> orders = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<String> actions = new ArrayList<>();

    User(String phone, String pid, long now) {
        this.phone = phone;
        this.pid = pid;
        this.createdAt = now;
    }

    public boolean checklistDone(String creditMode) {
        return capitalCard != null && operatorDone && perInfo != null
                && (!"01".equals(creditMode) || "1".equals(creditState));
    }

    /** Home status: UserInfoInitEnum's codes, plus "8" for a repayment due within seven days. */
    public String homeStatus(long now) {
        if (!dueWithin(now, 7).isEmpty()) {
            return "8";
        }
        for (Order o : orders) {
            if (!o.settled()) {
                return "7";
            }
        }
        if ("rejected".equals(quotaDecision)) {
            return "5";
        }
        if ("passed".equals(quotaDecision)) {
            return "6";
        }
        return checklistDoneAt > 0 ? "2" : "1";
    }

    /** Unpaid installments due by now + days (overdue ones included). */
    public List<Installment> dueWithin(long now, int days) {
        List<Installment> due = new ArrayList<>();
        for (Order o : orders) {
            for (Installment i : o.plan) {
                if (i.paidAt == 0 && i.due <= now + days * DAY) {
                    due.add(i);
                }
            }
        }
        return due;
    }

    public BigDecimal openLoans() {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : orders) {
            if (!o.settled()) {
                sum = sum.add(o.amount);
            }
        }
        return sum;
    }

    public int availQuota() {
        return "passed".equals(quotaDecision) ? Math.max(0, totalQuota - openLoans().intValue()) : 0;
    }

    public String email() {
        for (JsonObject o : new JsonObject[]{supplement, perInfo}) {
            if (o != null && o.has("email") && !o.get("email").isJsonNull() && !o.get("email").getAsString().isEmpty()) {
                return o.get("email").getAsString();
            }
        }
        return feedback.isEmpty() ? "" : feedback.get(feedback.size() - 1).get("mail").getAsString();
    }

    public int unread() {
        int n = 0;
        for (Message m : messages) {
            n += m.read ? 0 : 1;
        }
        return n;
    }

    void message(long now, String title, String content) {
        messages.add(new Message(now, title, content));
    }

    public static final class Card {
        public final String bankCode;
        public final String cardNo;
        public final String phone;

        public Card(String bankCode, String cardNo, String phone) {
            this.bankCode = bankCode;
            this.cardNo = cardNo;
            this.phone = phone;
        }

        String last4() {
            return cardNo.substring(cardNo.length() - 4);
        }
    }

    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;
        public final long time;

        Upload(String fileName, byte[] bytes, long time) {
            this.fileName = fileName;
            this.bytes = bytes;
            this.time = time;
        }
    }

    public static final class Order {
        public final String orderNo;
        public final BigDecimal amount;
        public final String period;
        public final String purpose;
        public final long createdAt;
        /** Paid by the capital party straight to the capital card (no deposit balance). */
        public final boolean capital;
        public final String keys;
        public boolean withdrawn;
        public final List<Installment> plan = new ArrayList<>();

        Order(String orderNo, BigDecimal amount, String period, String purpose, long createdAt, boolean capital, String keys) {
            this.orderNo = orderNo;
            this.amount = amount;
            this.period = period;
            this.purpose = purpose;
            this.createdAt = createdAt;
            this.capital = capital;
            this.keys = keys;
        }

        public boolean settled() {
            for (Installment i : plan) {
                if (i.paidAt == 0) {
                    return false;
                }
            }
            return true;
        }

        public int residue() {
            int n = 0;
            for (Installment i : plan) {
                n += i.paidAt == 0 ? 1 : 0;
            }
            return n;
        }
    }

    public static final class Installment {
        public final Order order;
        public final int n;
        public final long due;
        public final BigDecimal amount;
        public long paidAt;

        Installment(Order order, int n, long due, BigDecimal amount) {
            this.order = order;
            this.n = n;
            this.due = due;
            this.amount = amount;
        }
    }

    public static final class Withdrawal {
        public final String id;
        public final BigDecimal amount;
        public final long time;
        public boolean done;

        Withdrawal(String id, BigDecimal amount, long time) {
            this.id = id;
            this.amount = amount;
            this.time = time;
        }
    }

    public static final class Message {
        public final long time;
        public final String title;
        public final String content;
        public boolean read;

        Message(long time, String title, String content) {
            this.time = time;
            this.title = title;
            this.content = content;
        }
    }
}
