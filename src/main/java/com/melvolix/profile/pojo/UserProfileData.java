/*
 * Maps one row of the users_data_complete table to a Java object through JPA: a user's ids,
 * sign-in source, personal details, photo state, last login, tokens and place codes. Every mapping
 * annotation sits on a getter, so the provider reads and writes state through the getter and
 * setter pairs, not the fields directly. Renaming a getter therefore renames the persistent
 * property and breaks its mapping. The class holds no logic: each setter stores its argument as
 * given and each getter returns it. The same objects are also carried inside response types such
 * as AtAGlanceAdditionalData's friend lists.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "users_data_complete")
public class UserProfileData implements Serializable {
	
	/**
	 * Fixed serialization version. Changing it makes instances serialized under the old value fail
	 * to deserialize into this class.
	 */
	private static final long serialVersionUID = 5483323403127321145L;
	
	/**
	 * Primary key value. It stays 0 until the provider assigns a generated id on persist, or until
	 * a load or a caller sets it.
	 */
	private int intUserID; //pk
	private String apiUserID;
	private String userLoginVia;
	private String firstName;
	private String lastName;
	private String gender;
	private String emailID;
	private String language;
	private String birthday;
	private String currentLocation;
	private String hometown;
	private String work;
	private String blog;
	private String twitter;
	private String travelQuote;
	/**
	 * Stored in column photo_uploaded. Its getter uses the get prefix instead of is, which
	 * JavaBeans also accepts for a boolean property.
	 */
	private boolean photoUpdated;
	private String photoName;
	private boolean firstLoginPrompt;
	private Timestamp lastLogin;
	private String deviceId;
	private String fbToken;
	private String hometownPlaceCode;
	private String currentPlaceCode;
	private boolean mailSent;
	
	public UserProfileData() {
	}
	
	@Column(name="int_user_id", insertable=true, updatable=true)	
	@GeneratedValue(strategy=GenerationType.AUTO)
	@Id
	public int getIntUserID() {
		return intUserID;
	}
	
	@Column(name="api_user_id", insertable=true, updatable=true)	
	public String getApiUserID() {
		return apiUserID;
	}

	@Column(name="user_login_via", insertable=true, updatable=true)
	public String getUserLoginVia() {
		return userLoginVia;
	}

	@Column(name="user_first_name", insertable=true, updatable=true)
	public String getFirstName() {
		return firstName;
	}

	@Column(name="user_last_name", insertable=true, updatable=true)
	public String getLastName() {
		return lastName;
	}

	@Column(name="user_gender", insertable=true, updatable=true)
	public String getGender() {
		return gender;
	}

	@Column(name="user_email_id", insertable=true, updatable=true)
	public String getEmailID() {
		return emailID;
	}

	@Column(name="user_location_name", insertable=true, updatable=true)
	public String getCurrentLocation() {
		return currentLocation;
	}

	@Column(name="user_hometown", insertable=true, updatable=true)
	public String getHometown() {
		return hometown;
	}
	
	@Column(name="user_language", insertable=true, updatable=true)
	public String getLanguage() {
		return language;
	}

	@Column(name="user_work", insertable=true, updatable=true)
	public String getWork() {
		return work;
	}

	@Column(name="user_blog", insertable=true, updatable=true)
	public String getBlog() {
		return blog;
	}
	
	/**
	 * With updatable=false this column is left out of UPDATE statements. A value is written only
	 * when the row is first inserted, and later changes to a stored entity are not saved.
	 */
	@Column(name="user_twitter", insertable=true, updatable=false)
	public String getTwitter() {
		return twitter;
	}

	/**
	 * Like twitter, this column is insert-only: edits made after the row exists never reach the
	 * table.
	 */
	@Column(name="user_quote", insertable=true, updatable=false)
	public String getTravelQuote() {
		return travelQuote;
	}

	@Column(name="photo_uploaded", insertable=true, updatable=true)
	public boolean getPhotoUpdated() {
		return photoUpdated;
	}

	@Column(name="first_login_prompt", insertable=true, updatable=true)
	public boolean isFirstLoginPrompt() {
		return firstLoginPrompt;
	}

	@Column(name="photo_name", insertable=true, updatable=true)
	public String getPhotoName() {
		return photoName;
	}

	@Column(name="last_login", insertable=true, updatable=true)
	public Timestamp getLastLogin() {
		return lastLogin;
	}

	@Column(name="device_id", insertable=true, updatable=true)
	public String getDeviceId() {
		return deviceId;
	}
	
	@Column(name="birthday", insertable=true, updatable=true)
	public String getBirthday() {
		return birthday;
	}
	
	@Column(name="fb_token", insertable=true, updatable=true)
	public String getFbToken() {
		return fbToken;
	}
	
	
	@Column(name="hometown_place_code", insertable=true, updatable=true)
	public String getHometownPlaceCode() {
		return hometownPlaceCode;
	}

	@Column(name="current_place_code", insertable=true, updatable=true)
	public String getCurrentPlaceCode() {
		return currentPlaceCode;
	}
	
	/**
	 * The column name is mailSent exactly as written, unlike the snake_case names used for the
	 * other columns.
	 */
	@Column(name="mailSent", insertable=true, updatable=true)
	public boolean isMailSent() {
		return mailSent;
	}
	
	/** Setter Methods start here **/	
	
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Under property access the provider calls this setter to fill in the key when it loads or
	 * generates it.
	 */
	public void setIntUserID(int intUserID) {
		this.intUserID = intUserID;
	}
	
	public void setApiUserID(String apiUserID) {
		this.apiUserID = apiUserID;
	}	

	public void setUserLoginVia(String userLoginVia) {
		this.userLoginVia = userLoginVia;
	}
	
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setEmailID(String emailID) {
		this.emailID = emailID;
	}

	public void setCurrentLocation(String currentLocation) {
		this.currentLocation = currentLocation;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}
	
	public void setLanguage(String language) {
		this.language = language;
	}

	public void setWork(String work) {
		this.work = work;
	}

	public void setBlog(String blog) {
		this.blog = blog;
	}
	
	/**
	 * Accepted on any instance, but because the column is not updatable the new value only
	 * persists if the row has not been inserted yet.
	 */
	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	/**
	 * Same insert-only rule as setTwitter, because the user_quote column is also marked
	 * updatable=false.
	 */
	public void setTravelQuote(String travelQuote) {
		this.travelQuote = travelQuote;
	}

	public void setPhotoUpdated(boolean photoUpdated) {
		this.photoUpdated = photoUpdated;
	}
	
	public void setFirstLoginPrompt(boolean firstLoginPrompt) {
		this.firstLoginPrompt = firstLoginPrompt;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	public void setLastLogin(Timestamp lastLogin) {
		this.lastLogin = lastLogin;
	}

	public void setFbToken(String fbToken) {
		this.fbToken = fbToken;
	}
	
	public void setHometownPlaceCode(String hometownPlaceCode) {
		this.hometownPlaceCode = hometownPlaceCode;
	}

	public void setCurrentPlaceCode(String currentPlaceCode) {
		this.currentPlaceCode = currentPlaceCode;
	}
	
	public void setMailSent(boolean mailSent) {
		this.mailSent = mailSent;
	}
	/**
	 * Static, so JPA does not treat it as a persistent property despite the get prefix. It only
	 * returns the serialization version.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
