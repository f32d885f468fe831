/*
 * Request holding one callBankUrl string plus the inherited BaseRequest fields.
 */
package com.brisaren.chaoka.entity;

public class FaceAuthRequest extends BaseRequest{


    private String callBankUrl;

    public String getCallBankUrl() {
        return callBankUrl;
    }

    public void setCallBankUrl(String callBankUrl) {
        this.callBankUrl = callBankUrl;
    }


}
