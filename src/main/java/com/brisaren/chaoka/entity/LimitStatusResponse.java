/*
 * Holds a success flag and a DataBean with available and total quota, status strings,
 * installments, a validation item, and a list of GlobalParams.Education entries under selectNper.
 * The static nested DataBean can be built without an outer instance. Every value in DataBean is a
 * String or a List, so all of them default to null.
 */
package com.brisaren.chaoka.entity;

import com.brisaren.chaoka.base.GlobalParams;

import java.util.List;

public class LimitStatusResponse extends BaseResponse{


    private DataBean data;
    /**
     * Primitive boolean, so a missing value reads as false.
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

        private String availQuota;
        private String infoExpire;
        private String quotaStatus;
        private String reviewStatus;
        private String status;
        /**
         * Spelled totalQuota here but totalQuata in HomeInitResponse's UserBean, so the two
         * classes' accessors differ.
         */
        private String totalQuota;
        /**
         * Installments are kept as a String, separate from the selectNper list, and nothing here
         * keeps the two consistent.
         */
        private String installments;
        private String valiItem;
        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so no copy is made. It may be null.
         */
        private List<GlobalParams.Education> selectNper;

        public String getInstallments() {
            return installments;
        }

        public void setInstallments(String installments) {
            this.installments = installments;
        }

        public String getValiItem() {
            return valiItem;
        }

        public void setValiItem(String valiItem) {
            this.valiItem = valiItem;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getTotalQuota() {
            return totalQuota;
        }

        public void setTotalQuota(String totalQuota) {
            this.totalQuota = totalQuota;
        }

        public String getInfoExpire() {
            return infoExpire;
        }

        public void setInfoExpire(String infoExpire) {
            this.infoExpire = infoExpire;
        }

        public String getQuotaStatus() {
            return quotaStatus;
        }

        public void setQuotaStatus(String quotaStatus) {
            this.quotaStatus = quotaStatus;
        }

        public String getAvailQuota() {
            return availQuota;
        }

        public void setAvailQuota(String availQuota) {
            this.availQuota = availQuota;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<GlobalParams.Education> getSelectNper() {
            return selectNper;
        }

        public void setSelectNper(List<GlobalParams.Education> selectNper) {
            this.selectNper = selectNper;
        }

    }
}
