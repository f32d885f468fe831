/*
 * Models the reply of the quota-calculation data status request: a BaseResponse whose data object
 * carries five authentication state strings, exposed through getters only.
 */
package com.brisaren.chaoka.entity;

/**
 * 四种验证信息，分别反馈状态的list
 */

public class VerifyInfoListResponse extends BaseResponse {
    private QuotaCalculateInfoVo data;

    public QuotaCalculateInfoVo getData() {
        return data;
    }

    public void setData(QuotaCalculateInfoVo data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing VerifyInfoListResponse;
     * it has no setters, so the shown code never assigns its state fields.
     */
    public class QuotaCalculateInfoVo {
        private String creditCardState;
        private String realNameAuthState;
        private String bankCardAuthState;
        private String operatorAuthState;
        private String perInfoAuthState;

        public String getCreditCardState() {
            return creditCardState;
        }

        public String getRealNameAuthState() {
            return realNameAuthState;
        }

        public String getBankCardAuthState() {
            return bankCardAuthState;
        }

        public String getOperatorAuthState() {
            return operatorAuthState;
        }

        public String getPerInfoAuthState() {
            return perInfoAuthState;
        }
    }
}
