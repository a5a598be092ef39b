/*
 * JPA entity for the itinerary_activity table: one activity on a given day, with overview and
 * description text, distance and duration as strings, and three photo fields. Mapping is declared
 * on the getters, so the persistence provider reads and writes state through them. The key is the
 * generated itineraryID, while activityCode and dayNumber are plain columns here.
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
@Table(name = "itinerary_activity")
public class ItineraryActivity implements Serializable {

	private static final long serialVersionUID = -6655260633766719939L;

	private int itineraryID;
	private String activityCode;
	/**
	 * Primitive int, so an unset day reads as 0 rather than null.
	 */
	private int dayNumber;
	private String overview;

	private String description;
	/**
	 * Distance and duration are free text, not numbers, so no arithmetic or unit conversion
	 * happens here.
	 */
	private String distance;
	private String duration;
	/**
	 * Three fixed photo slots; each is its own column and any of them can be left null.
	 */
	private String photo1;
	private String photo2;
	private String photo3;

	/**
	 * AUTO lets the persistence provider choose how the id is generated; a new instance holds 0
	 * until the provider assigns the value on persist.
	 */
	@Column(name = "itineraryID", updatable = true, insertable = true)
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public int getItineraryID() {
		return itineraryID;
	}

	public void setItineraryID(int itineraryID) {
		this.itineraryID = itineraryID;
	}

	@Column(name = "activityCode", updatable = true, insertable = true)
	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	@Column(name = "dayNumber", updatable = true, insertable = true)
	public int getDayNumber() {
		return dayNumber;
	}

	public void setDayNumber(int dayNumber) {
		this.dayNumber = dayNumber;
	}

	@Column(name = "overview", updatable = true, insertable = true)
	public String getOverview() {
		return overview;
	}

	public void setOverview(String overview) {
		this.overview = overview;
	}

	@Column(name = "description", updatable = true, insertable = true)
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "distance", updatable = true, insertable = true)
	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	@Column(name = "duration", updatable = true, insertable = true)
	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	@Column(name = "photo1", updatable = true, insertable = true)
	public String getPhoto1() {
		return photo1;
	}

	public void setPhoto1(String photo1) {
		this.photo1 = photo1;
	}

	@Column(name = "photo2", updatable = true, insertable = true)
	public String getPhoto2() {
		return photo2;
	}

	public void setPhoto2(String photo2) {
		this.photo2 = photo2;
	}

	@Column(name = "photo3", updatable = true, insertable = true)
	public String getPhoto3() {
		return photo3;
	}

	public void setPhoto3(String photo3) {
		this.photo3 = photo3;
	}
}
