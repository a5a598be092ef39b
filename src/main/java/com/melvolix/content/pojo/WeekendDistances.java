/*
 * Maps one row of the weekend_distances table: a pair of place codes, held in the embedded
 * WeekendDistancesId key, together with a distance and a driving time between them. Rows are found
 * and compared by that key, so two instances with equal codes stand for the same row.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "weekend_distances")
public class WeekendDistances implements Serializable {

	private static final long serialVersionUID = 57313307855461449L;
	
	@EmbeddedId
	private WeekendDistancesId weekendDistancesId;
	/**
	 * Double rather than double, so a missing value stays null instead of becoming 0.
	 */
	private Double distance;
	private Double drivingTime;
	
	public WeekendDistancesId getWeekendDistancesId() {
		return weekendDistancesId;
	}
	public void setWeekendDistancesId(WeekendDistancesId weekendDistancesId) {
		this.weekendDistancesId = weekendDistancesId;
	}
	@Column(insertable=true, name = "distance", updatable=true)
	public Double getDistance() {
		return distance;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	@Column(insertable=true, name = "drivingTime", updatable=true)
	public Double getDrivingTime() {
		return drivingTime;
	}
	public void setDrivingTime(Double drivingTime) {
		this.drivingTime = drivingTime;
	}
}
