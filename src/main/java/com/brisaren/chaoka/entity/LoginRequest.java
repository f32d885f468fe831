/*
 * Login request holding a phone number, a validation code and a channel source as Strings, plus
 * the inherited entranceID and chanType. Nothing here checks their format.
 */
package com.brisaren.chaoka.entity;

public class LoginRequest extends BaseRequest{

    private String loginPhone;
    private String valiCode;
    /**
     * Separate from the inherited chanType; setting one does not change the other.
     */
    private String channelSource;

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getValiCode() {
        return valiCode;
    }

    public void setValiCode(String valiCode) {
        this.valiCode = valiCode;
    }

    public String getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }
}
