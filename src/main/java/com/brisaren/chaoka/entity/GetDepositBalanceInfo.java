/*
 * Response whose data object carries an amount, a hint message, an account-open status, a jump
 * URL, and a click flag with its message.
 */
package com.brisaren.chaoka.entity;

/**
 * 存管信息
 */
public class GetDepositBalanceInfo extends BaseResponse{


    private DepositWithdrawInfoVo data;

    public DepositWithdrawInfoVo getData() {
        return data;
    }

    public void setData(DepositWithdrawInfoVo data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one in Java code needs an enclosing
     * GetDepositBalanceInfo instance. All six fields are Strings, including amount and isCanClick,
     * so callers compare or parse the text themselves.
     */
    public class DepositWithdrawInfoVo{

        private String amount;
        private String hintMsg;
        private String accOpenStatus;
        private String appJumpUrl;
        /**
         * Paired with clickMsg, but the two are stored independently and nothing here ties one to
         * the other.
         */
        private String isCanClick;
        private String clickMsg;


        public String getAppJumpUrl() {
            return appJumpUrl;
        }

        public void setAppJumpUrl(String appJumpUrl) {
            this.appJumpUrl = appJumpUrl;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHintMsg() {
            return hintMsg;
        }

        public void setHintMsg(String hintMsg) {
            this.hintMsg = hintMsg;
        }

        public String getIsCanClick() {
            return isCanClick;
        }

        public void setIsCanClick(String isCanClick) {
            this.isCanClick = isCanClick;
        }

        public String getClickMsg() {
            return clickMsg;
        }

        public void setClickMsg(String clickMsg) {
            this.clickMsg = clickMsg;
        }

        public String getAccOpenStatus() {
            return accOpenStatus;
        }

        public void setAccOpenStatus(String accOpenStatus) {
            this.accOpenStatus = accOpenStatus;
        }
    }
}
