/*
 * Holds the reqPayNo string under data; data is null when the answer omits it.
 */
package com.brisaren.chaoka.entity;

public class VerifyCodeResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String reqPayNo;

        public String getReqPayNo() {
            return reqPayNo;
        }
    }
}
