package com.brisaren.chaoka.entity;

import java.util.List;

/**
 * Holds the withdraw records, one list entry per record, each with amount, time and status text.
 */
public class WithdrawRecordInfoResponse extends BaseResponse{

    private List<withdrawRecordVo> data;

    public List<withdrawRecordVo> getData() {
        return data;
    }

    /**
     * Lower-case name, as the callers write it.
     */
    public static class withdrawRecordVo {

        /**
         * All three are strings as sent: the amount is not parsed into a number, nor the time into
         * a date.
         */
        private String amount;
        private String withdrawTime;
        private String statusDec;

        public String getAmount() {
            return amount;
        }

        public String getWithdrawTime() {
            return withdrawTime;
        }

        public String getStatusDec() {
            return statusDec;
        }
    }
}
