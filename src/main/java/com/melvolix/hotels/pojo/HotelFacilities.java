/*
 * JPA entity that maps one row of the HotelFacilities table: a generated id, a facility name, a
 * timestamp and a many-to-one link to an MMTHotels row through the hotelId column. The mapping
 * annotations sit on the getters rather than the fields, so the persistence provider reads and
 * writes state through these getter and setter pairs.
 */
package com.melvolix.hotels.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "HotelFacilities")
public class HotelFacilities implements Serializable {

	private static final long serialVersionUID = -552767579935736531L;

	private Integer facilityId;
	private MMTHotels mmtHotels;
	private String facilityName;
	private Timestamp timeStamp;

	/**
	 * AUTO lets the provider choose how ids are generated; leave the id null on new rows so that
	 * it is assigned on persist.
	 */
	@Column(insertable = true, name = "facilityId", updatable = true)
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Id
	public Integer getFacilityId() {
		return facilityId;
	}

	public void setFacilityId(Integer facilityId) {
		this.facilityId = facilityId;
	}

	@Column(insertable = true, name = "facilityName", updatable = true)
	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	@Column(insertable = true, name = "timeStamp", updatable = true)
	public Timestamp getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * No-argument constructor that the persistence provider uses to build instances when it loads
	 * rows.
	 */
	public HotelFacilities() {

	}

	public HotelFacilities(String facilityName) {
		this.facilityName = facilityName;
	}


	@JoinColumn(name = "hotelId")
	@ManyToOne
	public MMTHotels getMmtHotels() {
		return mmtHotels;
	}

	public void setMmtHotels(MMTHotels mmtHotels) {
		this.mmtHotels = mmtHotels;
	}



}
