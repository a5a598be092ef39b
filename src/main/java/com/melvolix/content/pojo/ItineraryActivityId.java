/*
 * Embeddable key pair of activity code and day number, mapped to the same column names that
 * ItineraryActivity keeps as plain columns, so the pair can identify one activity on one day.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItineraryActivityId implements Serializable {

	private static final long serialVersionUID = -6776434910821474407L;

	private String activityCode;
	private int dayNumber;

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

}
