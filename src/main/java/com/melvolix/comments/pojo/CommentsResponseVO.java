/*
 * Holds a comment's text and the details of the user attached to it, each with a getter and
 * setter; the fixed serialVersionUID keeps the serialized form's version number steady.
 */
package com.melvolix.comments.pojo;

import com.melvolix.response.pojo.QnAUserDetails;

import java.io.Serializable;

/**
 * One comment on an answer.
 */
public class CommentsResponseVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dataText;
	private QnAUserDetails userDetails;

	public String getDataText() {
		return dataText;
	}

	public void setDataText(String dataText) {
		this.dataText = dataText;
	}

	public QnAUserDetails getUserDetails() {
		return userDetails;
	}

	public void setUserDetails(QnAUserDetails userDetails) {
		this.userDetails = userDetails;
	}
}
