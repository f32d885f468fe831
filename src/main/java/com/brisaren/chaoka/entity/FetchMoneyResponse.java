/*
 * Carries one string, keys, under data; data is null when the answer omits it.
 */
package com.brisaren.chaoka.entity;

public class FetchMoneyResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String keys;

        public String getKeys() {
            return keys;
        }
    }
}
