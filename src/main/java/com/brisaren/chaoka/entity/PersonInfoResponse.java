/*
 * Holds a profile reply: a success flag and a data object that groups personal fields, nested
 * objects for work, education and debt, and a list of contacts. Most choice fields come as pairs,
 * a code plus a matching _msg label, e.g. monthlyIncome "3" with monthlyIncome_msg "3000-5000" in
 * the sample. The two halves of a pair are stored separately, and nothing keeps them in step.
 * Region values are comma-joined code strings such as "110000,110100,110101". Setters keep the
 * given reference and getters return it unchanged, so nested objects and the list are shared with
 * whoever set them.
 */
package com.brisaren.chaoka.entity;

import java.util.List;

public class PersonInfoResponse extends BaseResponse{
    private DataBean data;
    /**
     * Primitive boolean, false unless the reply sets it.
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

    /**
     * Any nested object or the contact list may be null when the reply leaves it out, so each
     * level needs its own null check.
     */
    public static class DataBean {
        private String industry;
        private String occupation;
        private String marriage;
        private String email;
        /**
         * Kept as text even though it holds an amount, so parse it before comparing.
         */
        private String expectAmount;
        private WorkInfoBean workInfo;
        private EducationalInfoBean educationalInfo;
        /**
         * Same comma-joined form as the provinceCityDistrict field in WorkInfoBean; split on
         * commas to get the separate codes.
         */
        private String provinceCityDistrict;
        private String seed;
        private DebtInfoBean debtInfo;
        /**
         * Free-text address detail that goes with the region codes in provinceCityDistrict.
         */
        private String liveAddrDetailInfo;
        /**
         * Holds contacts in whatever order the list was set with; nothing here sorts, limits or
         * removes duplicates.
         */
        private List<ContactArrBean> contactArr;

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getExpectAmount() {
            return expectAmount;
        }

        public void setExpectAmount(String expectAmount) {
            this.expectAmount = expectAmount;
        }

        public WorkInfoBean getWorkInfo() {
            return workInfo;
        }

        public void setWorkInfo(WorkInfoBean workInfo) {
            this.workInfo = workInfo;
        }

        public EducationalInfoBean getEducationalInfo() {
            return educationalInfo;
        }

        public void setEducationalInfo(EducationalInfoBean educationalInfo) {
            this.educationalInfo = educationalInfo;
        }

        public String getProvinceCityDistrict() {
            return provinceCityDistrict;
        }

        public void setProvinceCityDistrict(String provinceCityDistrict) {
            this.provinceCityDistrict = provinceCityDistrict;
        }

        public String getSeed() {
            return seed;
        }

        public void setSeed(String seed) {
            this.seed = seed;
        }

        public DebtInfoBean getDebtInfo() {
            return debtInfo;
        }

        public void setDebtInfo(DebtInfoBean debtInfo) {
            this.debtInfo = debtInfo;
        }

        public String getLiveAddrDetailInfo() {
            return liveAddrDetailInfo;
        }

        public void setLiveAddrDetailInfo(String liveAddrDetailInfo) {
            this.liveAddrDetailInfo = liveAddrDetailInfo;
        }

        public List<ContactArrBean> getContactArr() {
            return contactArr;
        }

        public void setContactArr(List<ContactArrBean> contactArr) {
            this.contactArr = contactArr;
        }

        /**
         * Work details, where codes and labels arrive in pairs such as hasWork and hasWork_msg.
         * Display code and logic must each pick the right half of the pair.
         */
        public static class WorkInfoBean {
            /**
             * company : 我工作的地方
             * hasWork : 1
             * hasWork_msg : 有工作
             * monthlyIncome_msg : 3000-5000
             * incomeResource : 1
             * monthlyIncome : 3
             * incomeResource_msg : 工资收入
             * provinceCityDistrict : 110000,110100,110101
             * workAddrDetailInfo : 详细地址信息
             */

            private String company;
            /**
             * Sample value "1", with hasWork_msg giving its label. The code is text, so compare it
             * with equals rather than relying on parsing.
             */
            private String hasWork;
            private String hasWork_msg;
            private String monthlyIncome_msg;
            private String incomeResource;
            private String monthlyIncome;
            private String incomeResource_msg;
            /**
             * Region codes joined by commas: splitting "110000,110100,110101" on "," yields three
             * parts.
             */
            private String provinceCityDistrict;
            private String workAddrDetailInfo;
            /**
             * Absent from the sample above, so expect null when the reply omits it.
             */
            private String workTel;

            public String getProvinceCityDistrict() {
                return provinceCityDistrict;
            }

            public void setProvinceCityDistrict(String provinceCityDistrict) {
                this.provinceCityDistrict = provinceCityDistrict;
            }

            public String getWorkAddrDetailInfo() {
                return workAddrDetailInfo;
            }

            public void setWorkAddrDetailInfo(String workAddrDetailInfo) {
                this.workAddrDetailInfo = workAddrDetailInfo;
            }

            public String getWorkTel() {
                return workTel;
            }

            public void setWorkTel(String workTel) {
                this.workTel = workTel;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getHasWork() {
                return hasWork;
            }

            public void setHasWork(String hasWork) {
                this.hasWork = hasWork;
            }

            public String getHasWork_msg() {
                return hasWork_msg;
            }

            public void setHasWork_msg(String hasWork_msg) {
                this.hasWork_msg = hasWork_msg;
            }

            public String getMonthlyIncome_msg() {
                return monthlyIncome_msg;
            }

            public void setMonthlyIncome_msg(String monthlyIncome_msg) {
                this.monthlyIncome_msg = monthlyIncome_msg;
            }

            public String getIncomeResource() {
                return incomeResource;
            }

            public void setIncomeResource(String incomeResource) {
                this.incomeResource = incomeResource;
            }

            public String getMonthlyIncome() {
                return monthlyIncome;
            }

            public void setMonthlyIncome(String monthlyIncome) {
                this.monthlyIncome = monthlyIncome;
            }

            public String getIncomeResource_msg() {
                return incomeResource_msg;
            }

            public void setIncomeResource_msg(String incomeResource_msg) {
                this.incomeResource_msg = incomeResource_msg;
            }
        }

        /**
         * Education details, where uniRec holds a code and uniRec_msg holds its label.
         */
        public static class EducationalInfoBean {
            /**
             * graduateDate : 2011-01-01
             * uniRec : 1
             * uniRec_msg : 本科学历
             * uniName : 清华大学
             */

            private String graduateDate;
            private String uniRec;
            private String uniRec_msg;
            private String uniName;

            /**
             * Returns the raw text, e.g. "2011-01-01". Parse it with a date format before
             * comparing dates.
             */
            public String getGraduateDate() {
                return graduateDate;
            }

            public void setGraduateDate(String graduateDate) {
                this.graduateDate = graduateDate;
            }

            public String getUniRec() {
                return uniRec;
            }

            public void setUniRec(String uniRec) {
                this.uniRec = uniRec;
            }

            public String getUniRec_msg() {
                return uniRec_msg;
            }

            public void setUniRec_msg(String uniRec_msg) {
                this.uniRec_msg = uniRec_msg;
            }

            public String getUniName() {
                return uniName;
            }

            public void setUniName(String uniName) {
                this.uniName = uniName;
            }
        }

        /**
         * Loan status as a code plus label pair, e.g. hasLoan "2" with its hasLoan_msg text in the
         * sample.
         */
        public static class DebtInfoBean {
            /**
             * hasLoan : 2
             * hasLoan_msg : 没有
             */

            private String hasLoan;
            private String hasLoan_msg;

            public String getHasLoan_msg() {
                return hasLoan_msg;
            }

            public void setHasLoan_msg(String hasLoan_msg) {
                this.hasLoan_msg = hasLoan_msg;
            }

            public String getHasLoan() {
                return hasLoan;
            }

            public void setHasLoan(String hasLoan) {
                this.hasLoan = hasLoan;
            }
        }

        /**
         * One contact. Every field keeps the c prefix, and createDate is plain text such as
         * "2016-02-12 19:05:00".
         */
        public static class ContactArrBean {
            /**
             * cRelation_msg :
             * cRelation : w
             * createDate : 2016-02-12 19:05:00
             */

            private String cSource;
            private String cPhone;
            /**
             * Can be an empty string, as in the sample, even when cRelation is set. An empty label
             * therefore does not mean the relation is missing.
             */
            private String cRelation_msg;
            private String cName;
            /**
             * Code for the relation, a single letter in the sample, kept as text.
             */
            private String cRelation;
            private String createDate;

            /**
             * Accessor names capitalise the c prefix, getCSource for cSource, and the other
             * accessors in this class do the same.
             */
            public String getCSource() {
                return cSource;
            }

            public void setCSource(String cSource) {
                this.cSource = cSource;
            }

            public String getCPhone() {
                return cPhone;
            }

            public void setCPhone(String cPhone) {
                this.cPhone = cPhone;
            }

            public String getCRelation_msg() {
                return cRelation_msg;
            }

            public void setCRelation_msg(String cRelation_msg) {
                this.cRelation_msg = cRelation_msg;
            }

            public String getCName() {
                return cName;
            }

            public void setCName(String cName) {
                this.cName = cName;
            }

            public String getCRelation() {
                return cRelation;
            }

            public void setCRelation(String cRelation) {
                this.cRelation = cRelation;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
