/*
 * JPA entity for the package_leads table, one row per lead with contact details, free-text
 * details, budget, status and dates. The @Id on getLeadNum selects property access, so the @Column
 * annotations on the getters give the snake_case column names. New leads are built through the
 * nine-argument constructor, which leaves leadNum for the provider to generate on persist.
 */
package com.melvolix.melvolixDbV2.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "package_leads")
public class PackageLeads implements Serializable{

	private static final long serialVersionUID = 5605401183213946619L;
	
	/**
	 * Generated key; 0 until the entity is persisted.
	 */
	private int leadNum;
	private String personName;
	private String emailId;
	private String contactNumber;
	private String currentLocation;
	private String details;
	/**
	 * Time stamp, status, budget and start date are all plain Strings, so no format or range is
	 * checked here.
	 */
	private String timeStamp;
	private String leadStatus;
	private String budget;
	private String startDate;
	
	/**
	 * GenerationType.AUTO lets the provider choose how keys are generated, so the key comes from
	 * the provider rather than from the caller.
	 */
	@Column(insertable=true, name = "lead_num", updatable=true)
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	public int getLeadNum() {
		return leadNum;
	}
	public void setLeadNum(int leadNum) {
		this.leadNum = leadNum;
	}
	@Column(insertable=true, name = "person_name", updatable=true)
	public String getPersonName() {
		return personName;
	}
	public void setPersonName(String personName) {
		this.personName = personName;
	}
	@Column(insertable=true, name = "email_id", updatable=true)
	public String getEmailId() {
		return emailId;
	}
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	@Column(insertable=true, name = "contact_number", updatable=true)
	public String getContactNumber() {
		return contactNumber;
	}
	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}
	@Column(insertable=true, name = "current_location", updatable=true)
	public String getCurrentLocation() {
		return currentLocation;
	}
	public void setCurrentLocation(String currentLocation) {
		this.currentLocation = currentLocation;
	}
	@Column(insertable=true, name = "details", updatable=true)
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	@Column(insertable=true, name = "time_stamp", updatable=true)
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	@Column(insertable=true, name = "lead_status", updatable=true)
	public String getLeadStatus() {
		return leadStatus;
	}
	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}
	@Column(insertable=true, name = "budget", updatable=true)
	public String getBudget() {
		return budget;
	}
	public void setBudget(String budget) {
		this.budget = budget;
	}
	@Column(insertable=true, name = "start_date", updatable=true)
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	/**
	 * No-argument constructor, which JPA requires once another constructor is declared. The
	 * provider uses it to create instances when loading rows.
	 */
	public PackageLeads()
	{
		
	}
	
	/**
	 * Takes nine Strings in field order, all fields except leadNum. Because every parameter has
	 * the same type, swapped arguments compile without complaint and land in the wrong columns.
	 */
	public PackageLeads(String personName, String emailId, String contactNumber,
			String currentLocation, String details, String timeStamp,
			String leadStatus, String budget, String startDate)
	{
		this.personName = personName;
		this.emailId = emailId;
		this.contactNumber = contactNumber;
		this.currentLocation = currentLocation;
		this.details = details;
		this.timeStamp = timeStamp;
		this.leadStatus = leadStatus;
		this.budget = budget;
		this.startDate = startDate;
	}	
}
