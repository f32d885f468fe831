/*
 * Models an order-list reply as plain data. On top of what BaseResponse carries, it adds a success
 * flag and a data object holding two lists, orderLoanMoneyList and orderRepaymentList. Entries in
 * both lists carry the same eight fields, mostly strings, plus a nested view object that pairs an
 * int viewCode with a text viewDesc. The two entry classes and their view classes are separate
 * types with the same shape, so code that walks both lists has to handle each type on its own. No
 * method computes anything: each setter stores the given reference and each getter hands that same
 * reference back.
 */
package com.brisaren.chaoka.entity;

import java.util.List;

public class OrderListResponse extends BaseResponse{
    /**
     * Null until set, so callers must null-check it before reaching either list.
     */
    private DataBean data;
    /**
     * A primitive, so it reads false whenever the reply never set it.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * Either list may be null rather than empty when nothing filled it. The getter returns the
         * stored list itself, so a caller that changes the list also changes what this object
         * holds.
         */
        private List<OrderLoanMoneyListBean> orderLoanMoneyList;
        private List<OrderRepaymentListBean> orderRepaymentList;

        public List<OrderLoanMoneyListBean> getOrderLoanMoneyList() {
            return orderLoanMoneyList;
        }

        public void setOrderLoanMoneyList(List<OrderLoanMoneyListBean> orderLoanMoneyList) {
            this.orderLoanMoneyList = orderLoanMoneyList;
        }

        public List<OrderRepaymentListBean> getOrderRepaymentList() {
            return orderRepaymentList;
        }

        public void setOrderRepaymentList(List<OrderRepaymentListBean> orderRepaymentList) {
            this.orderRepaymentList = orderRepaymentList;
        }

        /**
         * One entry of the loan-money list. As the sample below shows, amounts and times arrive as
         * text, and the view object carries a code plus its label.
         */
        public static class OrderLoanMoneyListBean {
            /**
             * captilFlag : 1
             * orderNo : 1801231829030254
             * orderSumAmount : 3000.0
             * orderTyep : 放款中
             * viewDto : {"viewCode":4,"viewDesc":"复制"}
             * toLoadMoneyTime : 1970-01-01 00:00:00
             * residueNper : null
             * overdueDay : null
             */

            private String captilFlag;
            private String orderNo;
            /**
             * Kept as a String such as "3000.0", so it must be parsed before any arithmetic or
             * numeric comparison.
             */
            private String orderSumAmount;
            private String orderTyep;
            private ViewDtoBean viewDto;
            /**
             * A text timestamp in the yyyy-MM-dd HH:mm:ss form of the sample; nothing here parses
             * or validates it.
             */
            private String toLoadMoneyTime;
            /**
             * Typed Object because the sample only shows null. Whatever value the reply supplies
             * is kept as it is, so check its type before casting.
             */
            private Object residueNper;
            private Object overdueDay;

            public String getCaptilFlag() {
                return captilFlag;
            }

            public void setCaptilFlag(String captilFlag) {
                this.captilFlag = captilFlag;
            }

            public String getOrderTyep() {
                return orderTyep;
            }

            public void setOrderTyep(String orderTyep) {
                this.orderTyep = orderTyep;
            }

            public String getOrderSumAmount() {
                return orderSumAmount;
            }

            public void setOrderSumAmount(String orderSumAmount) {
                this.orderSumAmount = orderSumAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public ViewDtoBean getViewDto() {
                return viewDto;
            }

            public void setViewDto(ViewDtoBean viewDto) {
                this.viewDto = viewDto;
            }

            public String getToLoadMoneyTime() {
                return toLoadMoneyTime;
            }

            public void setToLoadMoneyTime(String toLoadMoneyTime) {
                this.toLoadMoneyTime = toLoadMoneyTime;
            }

            public Object getResidueNper() {
                return residueNper;
            }

            public void setResidueNper(Object residueNper) {
                this.residueNper = residueNper;
            }

            public Object getOverdueDay() {
                return overdueDay;
            }

            public void setOverdueDay(Object overdueDay) {
                this.overdueDay = overdueDay;
            }

            /**
             * viewCode is a primitive int, so it reads 0 when absent, and that cannot be told
             * apart from a real code of 0.
             */
            public static class ViewDtoBean {
                /**
                 * viewCode : 4
                 * viewDesc : 复制
                 */

                private int viewCode;
                private String viewDesc;

                public int getViewCode() {
                    return viewCode;
                }

                public void setViewCode(int viewCode) {
                    this.viewCode = viewCode;
                }

                public String getViewDesc() {
                    return viewDesc;
                }

                public void setViewDesc(String viewDesc) {
                    this.viewDesc = viewDesc;
                }
            }
        }

        /**
         * Has the same eight fields as OrderLoanMoneyListBean but is its own class, and its view
         * object uses ViewDtoBeanX. Values of the two types therefore cannot be assigned to each
         * other.
         */
        public static class OrderRepaymentListBean {
            /**
             * captilFlag : 1
             * orderTyep : 待还款
             * orderSumAmount : 1919.2
             * orderNo : 1801262104100085
             * viewDto : {"viewCode":1,"viewDesc":"还钱"}
             * toLoadMoneyTime : 1970-01-01 00:00:00
             * residueNper : null
             * overdueDay : null
             */

            private String captilFlag;
            private String orderTyep;
            /**
             * Also text, e.g. "1919.2" in the sample; parse it before summing it with other
             * entries.
             */
            private String orderSumAmount;
            private String orderNo;
            private ViewDtoBeanX viewDto;
            private String toLoadMoneyTime;
            /**
             * As in the loan-money entry, this is an untyped value that the sample shows as null,
             * so test it before use.
             */
            private Object residueNper;
            private Object overdueDay;

            public String getCaptilFlag() {
                return captilFlag;
            }

            public void setCaptilFlag(String captilFlag) {
                this.captilFlag = captilFlag;
            }

            public String getOrderTyep() {
                return orderTyep;
            }

            public void setOrderTyep(String orderTyep) {
                this.orderTyep = orderTyep;
            }

            public String getOrderSumAmount() {
                return orderSumAmount;
            }

            public void setOrderSumAmount(String orderSumAmount) {
                this.orderSumAmount = orderSumAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public ViewDtoBeanX getViewDto() {
                return viewDto;
            }

            public void setViewDto(ViewDtoBeanX viewDto) {
                this.viewDto = viewDto;
            }

            public String getToLoadMoneyTime() {
                return toLoadMoneyTime;
            }

            public void setToLoadMoneyTime(String toLoadMoneyTime) {
                this.toLoadMoneyTime = toLoadMoneyTime;
            }

            public Object getResidueNper() {
                return residueNper;
            }

            public void setResidueNper(Object residueNper) {
                this.residueNper = residueNper;
            }

            public Object getOverdueDay() {
                return overdueDay;
            }

            public void setOverdueDay(Object overdueDay) {
                this.overdueDay = overdueDay;
            }

            /**
             * Same shape as ViewDtoBean. A viewCode read from either class is a plain int, so the
             * two can be compared directly.
             */
            public static class ViewDtoBeanX {
                /**
                 * viewCode : 1
                 * viewDesc : 还钱
                 */

                private int viewCode;
                private String viewDesc;

                public int getViewCode() {
                    return viewCode;
                }

                public void setViewCode(int viewCode) {
                    this.viewCode = viewCode;
                }

                public String getViewDesc() {
                    return viewDesc;
                }

                public void setViewDesc(String viewDesc) {
                    this.viewDesc = viewDesc;
                }
            }
        }
    }
}
