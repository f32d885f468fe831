/*
 * Carries the phone number and the image verification code text; neither is checked here.
 */
package com.brisaren.chaoka.entity;

public class SendCodeRequest extends BaseRequest{

    private String phone;
    private String imgVcode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImgVcode(String imgVcode) {
        this.imgVcode = imgVcode;
    }
}
