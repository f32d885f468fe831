/*
 * Gson fills the nested Data from the answer's data object. Every field except perfect is a
 * string, kept as sent.
 */
package com.brisaren.chaoka.entity;

/**
 * Deposit account state: status, the open-account and jump URLs, card flags and perfect.
 */
public class IsOpenAcountResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Status and the two card flags stay text; each is null when absent.
         */
        private String status;
        /**
         * openUrl and jumpUrl are page addresses from the server, null when not sent.
         */
        private String openUrl;
        private String cardFlag;
        private String cardSupport;
        private String jumpUrl;
        /**
         * Primitive, so false when absent.
         */
        private boolean perfect;

        public String getStatus() {
            return status;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public String getCardFlag() {
            return cardFlag;
        }

        public String getCardSupport() {
            return cardSupport;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public boolean getPerfect() {
            return perfect;
        }
    }
}
