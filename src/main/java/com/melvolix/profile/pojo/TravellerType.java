/*
 * Maps a row of the user_type table. The row links a user, by internal number and API id, to a
 * type string, an actor string and a time, with a generated row id as the primary key.
 */
package com.melvolix.profile.pojo;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "user_type")
public class TravellerType {

	private int rowID;
	private int intUserId;
	private String apiUserId;
	private String typeOfUser;
	private String actor;
	private Timestamp timeOfDay;
	
	@Column(name = "rowID", insertable = true, updatable = true)
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	public int getRowID() {
		return rowID;
	}
	public void setRowID(int rowID) {
		this.rowID = rowID;
	}
	
	/**
	 * intUserId is a primitive int, so an unset value is written as 0 rather than null. The class
	 * declares no constructor, so only the implicit no-argument one exists, and all fields are
	 * filled through setters.
	 */
	@Column(name = "intUserId" ,insertable = true, updatable = true)
	public int getIntUserId() {
		return intUserId;
	}
	public void setIntUserId(int intUserId) {
		this.intUserId = intUserId;
	}
	
	@Column(name = "apiUserId" ,insertable = true, updatable = true)
	public String getApiUserId() {
		return apiUserId;
	}
	public void setApiUserId(String apiUserId) {
		this.apiUserId = apiUserId;
	}
	
	@Column(name = "typeOfUser" ,insertable = true, updatable = true)
	public String getTypeOfUser() {
		return typeOfUser;
	}
	public void setTypeOfUser(String typeOfUser) {
		this.typeOfUser = typeOfUser;
	}
	
	@Column(name = "actor" ,insertable = true, updatable = true)
	public String getActor() {
		return actor;
	}
	public void setActor(String actor) {
		this.actor = actor;
	}
	
	@Column(name = "timeOfDay" ,insertable = true, updatable = true)
	public Timestamp getTimeOfDay() {
		return timeOfDay;
	}
	public void setTimeOfDay(Timestamp timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	
}
