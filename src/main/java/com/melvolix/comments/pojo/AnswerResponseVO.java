/*
 * Extends the QnAData fields with the answer's comment list and the user details attached to it,
 * both read-only through getters.
 */
package com.melvolix.comments.pojo;

import com.melvolix.response.pojo.QnAUserDetails;

import java.util.List;

/**
 * One answer to a question, with its comments.
 */
public class AnswerResponseVO extends QnAData {

	private static final long serialVersionUID = 1L;

	private List<CommentsResponseVO> comments;
	private QnAUserDetails userDetails;

	public List<CommentsResponseVO> getComments() {
		return comments;
	}

	public QnAUserDetails getUserDetails() {
		return userDetails;
	}
}
