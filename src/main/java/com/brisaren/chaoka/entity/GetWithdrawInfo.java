/*
 * Response whose data describes withdrawal details: an amount, a bank group, a password-change
 * flag, a jump URL, a logo URL and a special flag.
 */
package com.brisaren.chaoka.entity;

/**
 * 提现信息
 */
public class GetWithdrawInfo extends BaseResponse{


    private DepositWithdrawInfoVo data;

    public DepositWithdrawInfoVo getData() {
        return data;
    }

    public void setData(DepositWithdrawInfoVo data) {
        this.data = data;
    }

    /**
     * Has the same simple name as the nested class in GetDepositBalanceInfo but is an unrelated
     * type. The two share only amount and appJumpUrl.
     */
    public class DepositWithdrawInfoVo {

        private String amount;

        private String accountBankGroup;

        /**
         * A String flag rather than a boolean, so callers compare its text.
         */
        private String isCanChangePsd;

        private String appJumpUrl;

        private String logoUrl;

        /**
         * The only boxed field in this class, so it alone can be null as well as true or false;
         * the rest are Strings.
         */
        private Boolean special;

        public Boolean getSpecial() {
            return special;
        }

        public void setSpecial(Boolean special) {
            this.special = special;
        }

        public String getAppJumpUrl() {
            return appJumpUrl;
        }

        public void setAppJumpUrl(String appJumpUrl) {
            this.appJumpUrl = appJumpUrl;
        }

        public String getAccountBankGroup() {
            return accountBankGroup;
        }

        public void setAccountBankGroup(String accountBankGroup) {
            this.accountBankGroup = accountBankGroup;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIsCanChangePsd() {
            return isCanChangePsd;
        }

        public void setIsCanChangePsd(String isCanChangePsd) {
            this.isCanChangePsd = isCanChangePsd;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
