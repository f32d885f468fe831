/*
 * Holds the extra profile data a signed-in user submits, as plain string fields on top of
 * BaseRequest. It covers loan and credit history, overdue details, home address, email, loan
 * amount, income, industry and occupation. Every value is text and starts null; nothing here
 * validates or converts it.
 */
package com.brisaren.chaoka.entity;

/**
 * 保存已登录用户补充认证资料
 */

public class SaveSupplementInfoRequest extends BaseRequest{
	/**
	 * hasLoan 是否有贷款
	 * incomeResource 收入来源
	 * monthlyIncome 月收入
	 * loanType 是否有信用卡
	 * isHaveCreditRept 是否有信用报告
	 * overdueSituation 逾期情况
	 * overdueAccounts 逾期次数
	 * overdueMoney 逾期总额
	 * provinceCityDistrict /省市区编码
	 * liveAddrInfo 住宅城市信息
	 * liveAddrDetailInfo 住宅详细地址
	 */
	private String hasLoan;

	/**
	 * Stored as text even where the value is a yes/no choice; this class does not fix which codes
	 * are accepted.
	 */
	private String loanType;
	private String isHaveCreditRept;
	private String overdueSituation;
	/**
	 * A count kept as a string, so parse it first, e.g. Integer.parseInt("2"), before any
	 * arithmetic.
	 */
	private String overdueAccounts;
	/**
	 * An amount kept as a string; parsing it with BigDecimal rather than double keeps the decimals
	 * exact.
	 */
	private String overdueMoney;

	/**
	 * Comma-joined region codes for the home address, set together with liveAddrInfo and
	 * liveAddrDetailInfo.
	 */
	private String provinceCityDistrict;
	private String liveAddrInfo;
	private String liveAddrDetailInfo;

	/**
	 * This field, loanMoney, industry and occupation are not covered by the field list above.
	 */
	private String email;

	/**
	 * An amount as text, parsed the same way as overdueMoney.
	 */
	private String loanMoney;
	private String incomeResource;
	private String monthlyIncome;
	private String industry;
	private String occupation;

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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getLoanMoney() {
		return loanMoney;
	}

	public void setLoanMoney(String loanMoney) {
		this.loanMoney = loanMoney;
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

	public String getOverdueMoney() {
		return overdueMoney;
	}

	public void setOverdueMoney(String overdueMoney) {
		this.overdueMoney = overdueMoney;
	}

	public String getProvinceCityDistrict() {
		return provinceCityDistrict;
	}

	public void setProvinceCityDistrict(String provinceCityDistrict) {
		this.provinceCityDistrict = provinceCityDistrict;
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

	public String getHasLoan() {
		return hasLoan;
	}

	public void setHasLoan(String hasLoan) {
		this.hasLoan = hasLoan;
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
}
