/*
 * Maps a row of the user_activity table, which describes one activity with actor, verb, object and
 * target strings, extra text, an image URL, a title and a time, all tied to a user by internal
 * number and API id. Activities sort by their time through compareTo, newest first. JPA reads
 * columns through the annotated getters and generates activityId. The nested ActivityTypeEnum
 * pairs a numeric code with display text for each kind of activity.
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
@Table(name = "user_activity")
public class UserActivity implements Comparable<UserActivity> {
	private int activityId;		//auto-generated unique ID for every activity record
	private int intUserId;
	private String apiUserId;
	private String activityKey;
	private int activityRowId;
	private String actor;
	private String verb;
	private String entityType;
	private String object;
	private String target; 
	private String activityExtra;
	private String activityImageUrl;  
	private Timestamp timeStamp;
	private String activityTitle;
	
	@Column(name = "activityId" ,insertable = true, updatable = true)
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	public int getActivityId() {
		return activityId;
	}
	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}
	
	/**
	 * intUserId and activityRowId are primitive ints, so unset values are stored as 0 rather than
	 * null.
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
	
	@Column(name = "activityKey" ,insertable = true, updatable = true)
	public String getActivityKey() {
		return activityKey;
	}
	public void setActivityKey(String activityKey) {
		this.activityKey = activityKey;
	}
	
	@Column(name = "activityRowId" ,insertable = true, updatable = true)
	public int getActivityRowId() {
		return activityRowId;
	}
	public void setActivityRowId(int activityRowId) {
		this.activityRowId = activityRowId;
	}
	
	@Column(name = "actor" ,insertable = true, updatable = true)
	public String getActor() {
		return actor;
	}
	public void setActor(String actor) {
		this.actor = actor;
	}
	
	@Column(name = "verb" ,insertable = true, updatable = true)
	public String getVerb() {
		return verb;
	}
	public void setVerb(String verb) {
		this.verb = verb;
	}
	
	@Column(name = "entityType" ,insertable = true, updatable = true)
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	
	@Column(name = "object" ,insertable = true, updatable = true)
	public String getObject() {
		return object;
	}
	public void setObject(String object) {
		this.object = object;
	}
	
	@Column(name = "target" ,insertable = true, updatable = true)
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	
	@Column(name = "activityExtra" ,insertable = true, updatable = true)
	public String getActivityExtra() {
		return activityExtra;
	}
	public void setActivityExtra(String activityExtra) {
		this.activityExtra = activityExtra;
	}
	
	@Column(name = "activityImageUrl" ,insertable = true, updatable = true)
	public String getActivityImageUrl() {
		return activityImageUrl;
	}
	public void setActivityImageUrl(String activityImageUrl) {
		this.activityImageUrl = activityImageUrl;
	}
	
	/**
	 * The timeStamp property maps to the column activityTimestamp, not time_stamp as in the other
	 * entities here. compareTo orders activities by this value.
	 */
	@Column(name = "activityTimestamp" ,insertable = true, updatable = true)
	public Timestamp getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	@Column(name = "activityTitle" ,insertable = true, updatable = true)
	public String getActivityTitle() {
		return activityTitle;
	}
	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}
	
	// newest first
	@Override
	public int compareTo(UserActivity activity) {
		// Returns -1 when the other activity is older, so this one sorts ahead of it. With this
		// one at 10:00 and the other at 09:00, before() is true and -1 comes back, which gives
		// newest-first order under a natural-order sort. Equal times return 0, and anything else
		// returns 1. The other activity's timestamp must be non-null, because before() is called
		// on it.
		if ( activity.getTimeStamp().before(timeStamp))
			return -1;
		else if ( activity.getTimeStamp().equals(timeStamp))
			return 0;
		else
			return 1;
	}
	

	/**
	 * Codes run from 1 to 13 in declaration order, so each code equals ordinal()+1 as long as new
	 * constants are appended at the end. ADDED_COMMENT and ADDED_COMMENT_REVIEW both carry the
	 * text "added comment", so the text alone cannot tell them apart; use the code or the constant
	 * instead.
	 */
	public enum ActivityTypeEnum
	{
		ADDED_TO_WISHLIST(1,"added to wishlist"),
		ADDED_TO_VISITED(2,"added to visited"),
		ADDED_RATING(3,"added rating"),
		ADDED_QUESTION(4,"added question"),
		ADDED_ANSWER(5,"added answer"),
		ADDED_COMMENT(6,"added comment"),
		UPVOTED_QUESTION(7,"upvoted question"),
		UPVOTED_ANSWER(8,"upvoted answer"),
		UPVOTED_ATTRACTION(9,"upvoted attraction"),
		ADDED_REVIEW(10,"added review"),
		ADDED_PHOTO(11,"added photo"),
		UPVOTED_REVIEW(12,"upvoted review"),
		ADDED_COMMENT_REVIEW(13,"added comment");
		
		/**
		 * Both values are set once in the constructor and only read afterwards, so every constant
		 * keeps its code and text for the life of the program.
		 */
		private int code;
		private String text;
		
		ActivityTypeEnum(int code, String text) {
			this.code = code;
			this.text = text;
		}
		
		public int getCode(){
			return code;
		}
		
		public String getText(){
			return text;
		}
	}
}
