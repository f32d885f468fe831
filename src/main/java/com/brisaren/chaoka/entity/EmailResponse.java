/*
 * Holds one email address under data; both data and email may be null.
 */
package com.brisaren.chaoka.entity;

public class EmailResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String email;

        public String getEmail() {
            return email;
        }
    }
}
