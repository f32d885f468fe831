/*
 * Mutable holder for loan application answers: amounts, credit history, income, period, purpose
 * and repayment choices, plus the inherited entranceID and chanType. Each field is a String with
 * its own getter and setter. Amounts and periods therefore get no numeric type or range check
 * here, and each stays null until it is set.
 */
package com.brisaren.chaoka.entity;

public class FetchMoneyRequest extends BaseRequest{

    // 借款金额
    private String loanMoney;


    // 逾期金额
    private String overdueMoney;

    //信贷类型
    private String loanType;

    /**
     * Kept as a String rather than a boolean, so whatever text the caller sets is passed through
     * unchanged, and null means it was not set.
     */
    private String isHaveCreditRept;

    //征信逾期情况
    private String overdueSituation;

    //逾期账户
    private String overdueAccounts;

    //月收入来源
    private String incomeResource;

    //月收入
    private String monthlyIncome;

    //是否有其他贷款
    private String hasLoan;

    /**
     * Separate from loanMoney. Neither setter copies into the other, so callers must set each one
     * they need.
     */
    private String lendAmount;

    //贷款周期
    private String period;

    //贷款用途
    private String useForWhat;


    //还款方式
    private String repayType;

    /**
     * None of the accessors below trims, parses or validates, so empty strings and nulls pass
     * through exactly as given.
     */
    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getOverdueMoney() {
        return overdueMoney;
    }

    public void setOverdueMoney(String overdueMoney) {
        this.overdueMoney = overdueMoney;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getIsHaveCreditRept() {
        return isHaveCreditRept;
    }

    public void setIsHaveCreditRept(String isHaveCreditRept) {
        this.isHaveCreditRept = isHaveCreditRept;
    }

    public String getOverdueSituation() {
        return overdueSituation;
    }

    public void setOverdueSituation(String overdueSituation) {
        this.overdueSituation = overdueSituation;
    }

    public String getOverdueAccounts() {
        return overdueAccounts;
    }

    public void setOverdueAccounts(String overdueAccounts) {
        this.overdueAccounts = overdueAccounts;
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

    public String getLendAmount() {
        return lendAmount;
    }

    public void setLendAmount(String lendAmount) {
        this.lendAmount = lendAmount;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getUseForWhat() {
        return useForWhat;
    }

    public void setUseForWhat(String useForWhat) {
        this.useForWhat = useForWhat;
    }

    public String getRepayType() {
        return repayType;
    }

    /**
     * As with every other setter here, calling it again simply replaces the earlier value.
     */
    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }
}
