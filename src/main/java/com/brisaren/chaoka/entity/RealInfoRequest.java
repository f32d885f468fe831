/*
 * Carries the real name and ID card number for real-name submission, both as unchecked strings.
 */
package com.brisaren.chaoka.entity;

public class RealInfoRequest extends BaseRequest{

    private String realName;
    private String idCardNo;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
