/*
 * Holds one cab enquiry as a row of cab_leads: contact name, phone and email, from and to places,
 * and pickup date, time and duration. Every value, including the date, time and duration, is a
 * plain String, so this class neither parses nor checks its format. The JPA provider generates the
 * key and reads state through the annotated getters.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cab_leads")
public class CabLeads implements Serializable{


	private static final long serialVersionUID = -319059773364843516L;
	
	private int rowId;
	private String name;
	private String phone;
	private String email;
	private String fromDest;
	private String toDest;
	/**
	 * Stored as text, so sorting or comparing pickup dates follows the string format callers use,
	 * not date order.
	 */
	private String pickupDate;
	private String duration;
	private String pickupTime;

	/**
	 * With GenerationType.AUTO the provider picks the key strategy and fills rowId when the entity
	 * is persisted; a new instance holds 0 until then, so code must not rely on the id before
	 * saving.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "rowId", insertable = true, updatable = true)
	public int getRowId() {
		return this.rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	@Column(name = "name", insertable = true, updatable = true)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@Column(name = "phone", insertable = true, updatable = true)
	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	@Column(name = "email", insertable = true, updatable = true)
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	@Column(name = "fromDest", insertable = true, updatable = true)
	public String getFromDest() {
		return this.fromDest;
	}

	public void setFromDest(String fromDest) {
		this.fromDest = fromDest;
	}
	
	@Column(name = "toDest", insertable = true, updatable = true)
	public String getToDest() {
		return this.toDest;
	}

	public void setToDest(String toDest) {
		this.toDest = toDest;
	}
	
	@Column(name = "pickupDate", insertable = true, updatable = true)
	public String getPickupDate() {
		return this.pickupDate;
	}

	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}
	
	@Column(name = "duration", insertable = true, updatable = true)
	public String getDuration() {
		return this.duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
	
	@Column(name = "pickupTime", insertable = true, updatable = true)
	public String getPickupTime() {
		return this.pickupTime;
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}
}
