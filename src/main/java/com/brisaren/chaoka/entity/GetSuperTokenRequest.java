/*
 * Request with platformId and businessType strings, both null until set, on top of the BaseRequest
 * fields.
 */
package com.brisaren.chaoka.entity;

public class GetSuperTokenRequest extends BaseRequest{

    private String platformId;
    private String businessType;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }


}
