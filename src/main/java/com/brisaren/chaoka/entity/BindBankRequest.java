/*
 * Mutable holder for card-binding request values, inheriting entranceID and chanType from
 * BaseRequest. Every field is a String with its own getter and setter, set independently of the
 * others. Nothing checks format or presence, so any field left unset stays null.
 */
package com.brisaren.chaoka.entity;

public class BindBankRequest extends BaseRequest{

    private String reqPayNo;
    private String callBackUrl;
    private String idCardNo;
    private String bankTypeCode;
    private String bankNo;
    private String bankPhone;
    /**
     * Spelled verfiyCode, and its getter and setter keep that spelling, so renaming the field also
     * changes the accessor names callers use.
     */
    private String verfiyCode;

    public String getReqPayNo() {
        return reqPayNo;
    }

    public void setReqPayNo(String reqPayNo) {
        this.reqPayNo = reqPayNo;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getBankTypeCode() {
        return bankTypeCode;
    }

    public void setBankTypeCode(String bankTypeCode) {
        this.bankTypeCode = bankTypeCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public String getVerfiyCode() {
        return verfiyCode;
    }

    public void setVerfiyCode(String verfiyCode) {
        this.verfiyCode = verfiyCode;
    }
}
