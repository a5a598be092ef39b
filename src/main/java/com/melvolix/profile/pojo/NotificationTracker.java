/*
 * Maps a row of the notification_tracker table holding a registration id, a numeric message id,
 * the server's response text and a timestamp. The primary key is generated, and JPA reads every
 * column through the annotated getters.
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
@Table(name = "notification_tracker")
public class NotificationTracker {
	
	private int id;
	private String gcmRegId;
	private int gcmMessageId;
	private String serverResponse;
	private Timestamp timeStamp;
	
	/**
	 * The id is generated with the AUTO strategy, so it stays 0 on a new object until the provider
	 * assigns it on persist. Setting it by hand before persisting is not needed.
	 */
	@Column(name = "id", insertable = true, updatable = true)
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	@Column(name = "gcmRegId", insertable = true, updatable = true)
	public String getGcmRegId() {
		return gcmRegId;
	}
	public void setGcmRegId(String gcmRegId) {
		this.gcmRegId = gcmRegId;
	}
	/**
	 * gcmMessageId is a primitive int, so an unset value is stored as 0 rather than null.
	 */
	@Column(name = "gcmMessageId", insertable = true, updatable = true)
	public int getGcmMessageId() {
		return gcmMessageId;
	}
	public void setGcmMessageId(int gcmMessageId) {
		this.gcmMessageId = gcmMessageId;
	}
	@Column(name = "serverResponse", insertable = true, updatable = true)
	public String getServerResponse() {
		return serverResponse;
	}
	public void setServerResponse(String serverResponse) {
		this.serverResponse = serverResponse;
	}
	@Column(name = "time_stamp", insertable = true, updatable = true)
	public Timestamp getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	/**
	 * Sets only the registration id and the message id. serverResponse and timeStamp stay null,
	 * and id stays 0 until it is generated.
	 */
	public NotificationTracker(String gcmRegId, int gcmMessageId) {
		super();
		this.gcmRegId = gcmRegId;
		this.gcmMessageId = gcmMessageId;
	}
	
	/**
	 * No-argument constructor that JPA needs to build instances when loading rows.
	 */
	public NotificationTracker() {
		super();
	}
	
	
}
