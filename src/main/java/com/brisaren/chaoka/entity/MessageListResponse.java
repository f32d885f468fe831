/*
 * Holds the message list: each entry has a creation time and a nested content object with a title
 * and a body.
 */
package com.brisaren.chaoka.entity;

import java.util.List;

public class MessageListResponse extends BaseResponse{

    /**
     * Null when data is absent; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Text as sent, not parsed into a date.
         */
        private String createTime;
        private MsgContentBean msgContent;

        public String getCreateTime() {
            return createTime;
        }

        public MsgContentBean getMsgContent() {
            return msgContent;
        }

        public static class MsgContentBean {

            private String messTitle;
            private String messContent;

            public String getMessTitle() {
                return messTitle;
            }

            public String getMessContent() {
                return messContent;
            }
        }
    }
}
