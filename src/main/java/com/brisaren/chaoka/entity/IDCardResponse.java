/*
 * Holds the ID card details the server returns: real name, card number and pid, all as strings.
 */
package com.brisaren.chaoka.entity;

public class IDCardResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Null when the answer leaves a field out.
         */
        private String realName;
        private String idcard;
        private String pid;

        public String getRealName() {
            return realName;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getPid() {
            return pid;
        }
    }
}
