/*
 * Maps one row of the busInfo table: a source and destination pair with a bus category, a price
 * and a count, exposed through getters and setters that the JPA provider uses because @Id is
 * placed on a getter.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "busInfo")
public class BusInfo implements Serializable{
	
	private static final long serialVersionUID = -2201922363778050459L;
	
	private int rowId;
	private String source;
	private String destination;
	private String busCategory;
	private int busPrice;
	private int busCount;
	
	/**
	 * The caller assigns this key, since nothing generates it; rows are told apart by rowId alone,
	 * so the same source, destination and category can appear in several rows.
	 */
	@Id
	@Column(name = "rowId", insertable = true, updatable = true)
	public int getRowId() {
		return this.rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
	
	@Column(name = "source", insertable = true, updatable = true)
	public String getSource() {
		return this.source;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
	@Column(name = "destination", insertable = true, updatable = true)
	public String getDestination() {
		return this.destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}
	
	@Column(name = "busCategory", insertable = true, updatable = true)
	public String getBusCategory() {
		return this.busCategory;
	}

	public void setBusCategory(String busCategory) {
		this.busCategory = busCategory;
	}
	
	@Column(name = "busPrice", insertable = true, updatable = true)
	public int getBusPrice() {
		return this.busPrice;
	}

	public void setBusPrice(int busPrice) {
		this.busPrice = busPrice;
	}
	
	@Column(name = "busCount", insertable = true, updatable = true)
	public int getBusCount() {
		return this.busCount;
	}

	public void setBusCount(int busCount) {
		this.busCount = busCount;
	}
	
}
