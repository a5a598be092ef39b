/*
 * JPA entity for the lead_agents table, one row per agent with contact details, daily and monthly
 * limits, an OTP flag and a lead mode. Keys and columns are declared on getters, so the provider
 * accesses state through these properties. The agent_id key has no generator, so callers must set
 * it before persisting. LeadRule stores an int in a column of the same name.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "lead_agents")
public class LeadAgent implements Serializable {

	private static final long serialVersionUID = -8330042325881371145L;

	private int agentId;
	private String agentCode;
	private String companyName;
	private String agentName;
	private String emailId;
	private String contactNumber;
	private String companyWebsite;
	private String travelSegment;
	private String address;
	/**
	 * Limits are primitive ints, so an unset limit is 0; nothing in this class ties the daily
	 * limit to the monthly one.
	 */
	private int dailyLimit;
	private int monthlyLimit;
	private String imageUrl;
	/**
	 * A boolean property may use an is-prefixed getter, which is how this column gets mapped from
	 * isOtpRequired.
	 */
	private boolean otpRequired;
	/**
	 * Lead mode is free text; no set of allowed values is enforced here.
	 */
	private String leadMode;

	@Id
	@Column(name = "agent_id", updatable = true, insertable = true)
	public int getAgentId() {
		return agentId;
	}

	public void setAgentId(int agentId) {
		this.agentId = agentId;
	}

	@Column(name = "agent_code", updatable = true, insertable = true)
	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	@Column(name = "company_name", updatable = true, insertable = true)
	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	@Column(name = "agent_name", updatable = true, insertable = true)
	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	@Column(name = "email_id", updatable = true, insertable = true)
	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	@Column(name = "contact_number", updatable = true, insertable = true)
	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	@Column(name = "company_website", updatable = true, insertable = true)
	public String getCompanyWebsite() {
		return companyWebsite;
	}

	public void setCompanyWebsite(String companyWebsite) {
		this.companyWebsite = companyWebsite;
	}

	@Column(name = "travel_segment", updatable = true, insertable = true)
	public String getTravelSegment() {
		return travelSegment;
	}

	public void setTravelSegment(String travelSegment) {
		this.travelSegment = travelSegment;
	}

	@Column(name = "address", updatable = true, insertable = true)
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Column(name = "daily_limit", updatable = true, insertable = true)
	public int getDailyLimit() {
		return dailyLimit;
	}

	public void setDailyLimit(int dailyLimit) {
		this.dailyLimit = dailyLimit;
	}

	@Column(name = "monthly_limit", updatable = true, insertable = true)
	public int getMonthlyLimit() {
		return monthlyLimit;
	}

	public void setMonthlyLimit(int monthlyLimit) {
		this.monthlyLimit = monthlyLimit;
	}

	/**
	 * Column names mix camelCase here and for otpRequired with snake_case elsewhere, so renaming a
	 * property must keep each annotation's name matching the table.
	 */
	@Column(name = "imageUrl", updatable = true, insertable = true)
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Column(name = "otpRequired", updatable = true, insertable = true)
	public boolean isOtpRequired() {
		return otpRequired;
	}

	public void setOtpRequired(boolean otpRequired) {
		this.otpRequired = otpRequired;
	}

	@Column(name = "lead_mode", updatable = true, insertable = true)
	public String getLeadMode() {
		return leadMode;
	}

	public void setLeadMode(String leadMode) {
		this.leadMode = leadMode;
	}

}
