/*
 * A comment's text and its author's details, both settable. Java serialization writes the details
 * too, so QnAUserDetails must be Serializable whenever it is set, or writing fails.
 */
package com.melvolix.reviews.pojo;

import com.melvolix.response.pojo.QnAUserDetails;

import java.io.Serializable;

public class ReviewComment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String commentText;
	private QnAUserDetails userDetails;

	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public QnAUserDetails getUserDetails() {
		return userDetails;
	}

	public void setUserDetails(QnAUserDetails userDetails) {
		this.userDetails = userDetails;
	}
}
