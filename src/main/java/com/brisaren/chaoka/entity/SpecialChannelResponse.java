/*
 * Holds one flag under data; special is primitive, so it reads false when absent.
 */
package com.brisaren.chaoka.entity;

public class SpecialChannelResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private boolean special;

        public boolean getSpecial() {
            return special;
        }
    }
}
