package com.brisaren.chaoka.entity;

/**
 * Bank card form for the SMS code, card submit and card switch calls.
 */
public class GetBankSmsRequest extends BaseRequest{

    private String bankTypeCode;
    private String bankPhone;
    private String bankNo;
    private String callBackUrl;

    public void setBankTypeCode(String bankTypeCode) {
        this.bankTypeCode = bankTypeCode;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }
}
