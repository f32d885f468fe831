/*
 * Response whose data holds a single withdrawUrl.
 */
package com.brisaren.chaoka.entity;

public class GoWithdrawResponse extends BaseResponse{

    private DepositWithdrawInfoVo data;

    public DepositWithdrawInfoVo getData() {
        return data;
    }

    public void setData(DepositWithdrawInfoVo data) {
        this.data = data;
    }

    /**
     * Distinct from the same-named nested types in GetDepositBalanceInfo and GetWithdrawInfo; only
     * withdrawUrl lives here.
     */
    public class DepositWithdrawInfoVo {

        private String withdrawUrl;

        public String getWithdrawUrl() {
            return withdrawUrl;
        }

        public void setWithdrawUrl(String withdrawUrl) {
            this.withdrawUrl = withdrawUrl;
        }

    }
}
