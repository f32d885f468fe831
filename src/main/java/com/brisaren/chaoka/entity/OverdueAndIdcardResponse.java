/*
 * Carries a reply whose data object holds five strings: email, overdue, messageNum, idcard and
 * rewardGold. Every value stays text, including counts such as messageNum. Checks therefore
 * compare strings, e.g. "N".equals(overdue), and numbers need parsing first.
 */
package com.brisaren.chaoka.entity;

/**
 * 是否逾期和是否限制借款
 */

public class OverdueAndIdcardResponse extends BaseResponse{

    /**
     * Null until set; test it before reading any flag.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * overdue : N
         * messageNum : 1
         * idcard : N
         * rewardGold : 0
         */

        private String email;
        /**
         * Sample value "N". Compare it with equals, since == on strings checks identity.
         */
        private String overdue;
        /**
         * Numeric text such as "1"; Integer.parseInt throws on null or on non-digit text.
         */
        private String messageNum;
        private String idcard;
        private String rewardGold;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public String getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(String messageNum) {
            this.messageNum = messageNum;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getRewardGold() {
            return rewardGold;
        }

        public void setRewardGold(String rewardGold) {
            this.rewardGold = rewardGold;
        }
    }


}
