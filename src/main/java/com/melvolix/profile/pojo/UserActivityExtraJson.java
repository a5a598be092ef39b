/*
 * Read-only holder for a place code, a question id, a review id and a list of uploaded photos. The
 * ids are primitive ints, so an id left unset reads as 0.
 */
package com.melvolix.profile.pojo;

import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.util.List;

/**
 * The JSON held in UserActivity.activityExtra.
 */
public class UserActivityExtraJson {

	private String placeCode;
	private int questionId;
	private int reviewId;
	private List<UserUploadedPhoto> userUploadedPhotoList;

	public String getPlaceCode() {
		return placeCode;
	}

	public int getQuestionId() {
		return questionId;
	}

	public int getReviewId() {
		return reviewId;
	}

	public List<UserUploadedPhoto> getUserUploadedPhotoList() {
		return userUploadedPhotoList;
	}
}
