/*
 * Response whose data holds one Boolean flag, hasNo.
 */
package com.brisaren.chaoka.entity;

public class BindCardResponse extends BaseResponse{


    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class; hasNo is boxed, so it can be null as well as true or false.
     */
    public class Data {

        private Boolean hasNo;

        public Boolean getHasNo() {
            return hasNo;
        }

        public void setHasNo(Boolean hasNo) {
            this.hasNo = hasNo;
        }
    }

}
