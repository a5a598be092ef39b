/*
 * One review with its place code, id, text, type name, timestamp, vote counts and author details.
 * Only the upvote and downvote counts have setters, so they alone can change after the review is
 * built.
 */
package com.melvolix.reviews.pojo;

import com.melvolix.response.pojo.QnAUserDetails;

import java.io.Serializable;
import java.util.Date;

/**
 * One review of a place; ReviewResponseVO is Serializable, so this is too.
 */
public class Review implements Serializable {

	/**
	 * Fixes the serialization version; the QnAUserDetails field is written with the review, so its
	 * type must be Serializable whenever it is set.
	 */
	private static final long serialVersionUID = 1L;

	private int downvote;
	private String placeCode;
	private int reviewId;
	private String reviewText;
	/**
	 * Held as a plain String, not typed as ReviewTypeEnum.
	 */
	private String reviewTypeName;
	private Date timeStamp;
	private int upvote;
	private QnAUserDetails userDetails;

	public int getDownvote() {
		return downvote;
	}

	public void setDownvote(int downvote) {
		this.downvote = downvote;
	}

	public String getPlaceCode() {
		return placeCode;
	}

	public int getReviewId() {
		return reviewId;
	}

	public String getReviewText() {
		return reviewText;
	}

	public String getReviewTypeName() {
		return reviewTypeName;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public int getUpvote() {
		return upvote;
	}

	public void setUpvote(int upvote) {
		this.upvote = upvote;
	}

	public QnAUserDetails getUserDetails() {
		return userDetails;
	}

	public enum ReviewTypeEnum {
		ATTRACTION, COUNTRY, DESTINATION, STATE
	}
}
