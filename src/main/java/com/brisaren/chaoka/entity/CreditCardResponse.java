/*
 * Response whose data carries a status string and an h5Url.
 */
package com.brisaren.chaoka.entity;

public class CreditCardResponse extends BaseResponse{

    private Data data;


    public Data getData() {
        return data;
    }

    /**
     * No setters exist, so these private fields can only be filled by reflective field access.
     */
    public class Data{

        private String status;

        private String h5Url;

        public String getStatus() {
            return status;
        }

        public String getH5Url() {
            return h5Url;
        }
    }
}
