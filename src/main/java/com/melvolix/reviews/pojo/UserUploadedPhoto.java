/*
 * Read-only record of an uploaded photo: its URL, place code, review id and uploader details.
 * reviewId is a primitive int, so an unset id reads as 0.
 */
package com.melvolix.reviews.pojo;

import com.melvolix.response.pojo.QnAUserDetails;

import java.io.Serializable;

public class UserUploadedPhoto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String photoUrl;
	private String placeCode;
	private int reviewId;
	private QnAUserDetails userDetails;

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getPlaceCode() {
		return placeCode;
	}

	public int getReviewId() {
		return reviewId;
	}

	public QnAUserDetails getUserDetails() {
		return userDetails;
	}
}
