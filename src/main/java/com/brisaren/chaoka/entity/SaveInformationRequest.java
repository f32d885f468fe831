/*
 * Gathers a full profile as flat string fields on top of BaseRequest: personal details, two
 * numbered contacts, home and work addresses, education, work, income, debt and the expected
 * amount. Contacts are spread over cname1/cphone1/crelation1 and cname2/cphone2/crelation2 rather
 * than held in a list. A list such as contactArr in PersonInfoResponse must be unpacked by hand,
 * taking at most two entries. Every field starts null and holds whatever string was set; nothing
 * here checks format or requires a value.
 */
package com.brisaren.chaoka.entity;

public class SaveInformationRequest extends BaseRequest{
    private String industry;
    private String occupation;
    private String marriage;
    private String email;
    /**
     * The three fields ending in 1 describe the first contact together.
     */
    private String cname1;
    private String cphone1;
    private String crelation1;
    /**
     * Second contact. This class lets these stay null while the first contact is set.
     */
    private String cname2;
    private String cphone2;
    private String crelation2;
    /**
     * The home address has three parts: this city text, liveAddrDetailInfo for the detail, and the
     * region codes in provinceCityDistrict.
     */
    private String liveAddrInfo;
    private String liveAddrDetailInfo;
    private String uniName;
    private String uniRec;
    /**
     * Named graduateData here, while PersonInfoResponse uses graduateDate, so copying between them
     * needs an explicit mapping.
     */
    private String graduateData;
    private String hasWork;
    private String company;
    /**
     * Work address mirrors the home one, with the text here, the detail in workAddrDetailInfo and
     * the codes in workProvinceCityDistrict.
     */
    private String workAddrInfo;
    private String workAddrDetailInfo;
    private String workTel;
    /**
     * A text code, as in the profile reply, where monthlyIncome "3" pairs with a label; this class
     * has no field for the label.
     */
    private String monthlyIncome;
    private String incomeResource;
    private String hasLoan;
    private String expectAmount;
    /**
     * Comma-joined region codes for the home address, e.g. "110000,110100,110101".
     */
    private String provinceCityDistrict;
    /**
     * Separate code string for the work address, so home and work regions can differ.
     */
    private String workProvinceCityDistrict;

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

    public String getUniRec() {
        return uniRec;
    }

    public void setUniRec(String uniRec) {
        this.uniRec = uniRec;
    }

    public String getGraduateData() {
        return graduateData;
    }

    public void setGraduateData(String graduateData) {
        this.graduateData = graduateData;
    }

    public String getUniName() {
        return uniName;
    }

    public void setUniName(String uniName) {
        this.uniName = uniName;
    }

    public String getHasWork() {
        return hasWork;
    }

    public void setHasWork(String hasWork) {
        this.hasWork = hasWork;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getWorkTel() {
        return workTel;
    }

    public void setWorkTel(String workTel) {
        this.workTel = workTel;
    }

    public String getWorkAddrInfo() {
        return workAddrInfo;
    }

    public void setWorkAddrInfo(String workAddrInfo) {
        this.workAddrInfo = workAddrInfo;
    }

    public String getWorkAddrDetailInfo() {
        return workAddrDetailInfo;
    }

    public void setWorkAddrDetailInfo(String workAddrDetailInfo) {
        this.workAddrDetailInfo = workAddrDetailInfo;
    }

    public String getExpectAmount() {
        return expectAmount;
    }

    public void setExpectAmount(String expectAmount) {
        this.expectAmount = expectAmount;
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

    public String getHasLoan() {
        return hasLoan;
    }

    public void setHasLoan(String hasLoan) {
        this.hasLoan = hasLoan;
    }

    public String getCname1() {
        return cname1;
    }

    public void setCname1(String cname1) {
        this.cname1 = cname1;
    }

    public String getCphone1() {
        return cphone1;
    }

    public void setCphone1(String cphone1) {
        this.cphone1 = cphone1;
    }

    public String getCrelation1() {
        return crelation1;
    }

    public void setCrelation1(String crelation1) {
        this.crelation1 = crelation1;
    }

    public String getCname2() {
        return cname2;
    }

    public void setCname2(String cname2) {
        this.cname2 = cname2;
    }

    public String getCphone2() {
        return cphone2;
    }

    public void setCphone2(String cphone2) {
        this.cphone2 = cphone2;
    }

    public String getCrelation2() {
        return crelation2;
    }

    public void setCrelation2(String crelation2) {
        this.crelation2 = crelation2;
    }

    public String getLiveAddrInfo() {
        return liveAddrInfo;
    }

    public void setLiveAddrInfo(String liveAddrInfo) {
        this.liveAddrInfo = liveAddrInfo;
    }

    public String getLiveAddrDetailInfo() {
        return liveAddrDetailInfo;
    }

    public void setLiveAddrDetailInfo(String liveAddrDetailInfo) {
        this.liveAddrDetailInfo = liveAddrDetailInfo;
    }

    public String getWorkProvinceCityDistrict() {
        return workProvinceCityDistrict;
    }

    public void setWorkProvinceCityDistrict(String workProvinceCityDistrict) {
        this.workProvinceCityDistrict = workProvinceCityDistrict;
    }

    public String getProvinceCityDistrict() {
        return provinceCityDistrict;
    }

    public void setProvinceCityDistrict(String provinceCityDistrict) {
        this.provinceCityDistrict = provinceCityDistrict;
    }
}
