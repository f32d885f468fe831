/*
 * Answer of a card switch: a card flag, an open URL and a request pay number, all strings.
 */
package com.brisaren.chaoka.entity;

public class SwitchCardResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Each is null when the answer leaves it out.
         */
        private String cardFlag;
        private String openUrl;
        private String reqPayNo;

        public String getCardFlag() {
            return cardFlag;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public String getReqPayNo() {
            return reqPayNo;
        }
    }
}
