/*
 * JPA entity for the attractions_vote table, recording one vote of a given type by a user on an
 * attraction, together with the time it was cast. The class is also marked as a Spring Data
 * MongoDB document. State is mapped through the getters, where @Id is placed.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.data.mongodb.core.mapping.Document;

@Entity
@Document
@Table(name = "attractions_vote")

public class AttractionVote implements Serializable {
	private int updateId;
	private int attractionId;
	private int intUserId;
	private String voteType;
	private Timestamp timeStamp;

	/**
	 * The provider generates updateId under GenerationType.AUTO when the entity is persisted.
	 */
	@Column(name = "update_id", insertable = true, updatable = true)
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public int getUpdateId() {
		return updateId;
	}

	public void setUpdateId(int updateId) {
		this.updateId = updateId;
	}

	@Column(name = "attraction_id", insertable = true, updatable = true)
	public int getAttractionId() {
		return attractionId;
	}

	public void setAttractionId(int attractionId) {
		this.attractionId = attractionId;
	}

	@Column(name = "int_user_id", insertable = true, updatable = true)
	public int getIntUserId() {
		return intUserId;
	}

	public void setIntUserId(int intUserId) {
		this.intUserId = intUserId;
	}

	@Column(name = "vote_type", insertable = true, updatable = true)
	public String getVoteType() {
		return voteType;
	}

	public void setVoteType(String voteType) {
		this.voteType = voteType;
	}

	/**
	 * Held as java.sql.Timestamp, which keeps nanoseconds and maps to a SQL TIMESTAMP column.
	 */
	@Column(name = "time_stamp", insertable = true, updatable = true)
	public Timestamp getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}

}
