/*
 * Sends only a callBackUrl, plus whatever BaseRequest declares.
 */
package com.brisaren.chaoka.entity;

public class IsOpenAcountRequest extends BaseRequest{

    private String callBackUrl;

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }
}
