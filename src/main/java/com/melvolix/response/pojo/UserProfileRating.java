/*
 * Pairs profile data with an Integer rating; because the rating is boxed, null marks an absent
 * rating as distinct from 0.
 */
package com.melvolix.response.pojo;

import com.melvolix.profile.pojo.UserProfileData;

import java.io.Serializable;

public class UserProfileRating implements Serializable {

	private static final long serialVersionUID = -186241687874078501L;
	
	/**
	 * Both fields are package-private, so code in this package can read or write them without
	 * going through the accessors.
	 */
	UserProfileData userData;
	
	Integer rating;

	
	public UserProfileData getUserData() {
		return userData;
	}

	public void setUserData(UserProfileData userData) {
		this.userData = userData;
	}

	public Integer getRating() {
		return rating;
	}

	public void setRating(Integer rating) {
		this.rating = rating;
	}
	
	
	
	

}
