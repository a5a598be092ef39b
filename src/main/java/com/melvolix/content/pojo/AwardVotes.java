/*
 * JPA entity for the awards_votes table, recording that a user voted for a URL, with the vote time
 * stored as text. Mapping runs through the getters, where @Id sits.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "awards_votes")
public class AwardVotes implements Serializable {

	private static final long serialVersionUID = 5L;

	private int row_id;
	private String url;
	private int int_user_id;
	private String votetimestamp;

	/**
	 * row_id is the primary key and is not generated, so the caller must assign a unique value
	 * before saving.
	 */
	@Column(name = "row_id", insertable = true, updatable = true, length = 100)
	@Id
	public int getRow_id() {
		return row_id;
	}

	public void setRow_id(int row_id) {
		this.row_id = row_id;
	}

	@Column(name = "url", insertable = true, updatable = true, length = 100)
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Column(name = "int_user_id", insertable = true, updatable = true, length = 100)
	public int getInt_user_id() {
		return int_user_id;
	}

	public void setInt_user_id(int int_user_id) {
		this.int_user_id = int_user_id;
	}

	/**
	 * votetimestamp is a String, so any parsing or ordering by time is left to callers.
	 */
	@Column(name = "votetimestamp", insertable = true, updatable = true, length = 100)
	public String getVotetimestamp() {
		return votetimestamp;
	}

	public void setVotetimestamp(String votetimestamp) {
		this.votetimestamp = votetimestamp;
	}

}
