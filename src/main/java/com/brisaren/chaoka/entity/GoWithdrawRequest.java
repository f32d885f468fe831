/*
 * Request carrying the caller's current page URL along with the inherited BaseRequest fields.
 */
package com.brisaren.chaoka.entity;

public class GoWithdrawRequest extends BaseRequest{


    private String currentPageUrl;

    public String getCurrentPageUrl() {
        return currentPageUrl;
    }

    public void setCurrentPageUrl(String currentPageUrl) {
        this.currentPageUrl = currentPageUrl;
    }
}
