package com.melvolix.comments.pojo;

import java.io.Serializable;

/**
 * A stored question or answer (an answer's parentId is its question), as addQnAData returns it.
 * QnAResponseVO passes questions and answers in an Intent, so this is Serializable.
 */
public class QnAData implements Serializable {

	private static final long serialVersionUID = 1L;

	private int dataId;
	private String dataText;
	private String destination;
	private int downvote;
	private int parentId;
	private int upvote;

	public int getDataId() {
		return dataId;
	}

	public String getDataText() {
		return dataText;
	}

	public String getDestination() {
		return destination;
	}

	public int getDownvote() {
		return downvote;
	}

	public void setDownvote(int downvote) {
		this.downvote = downvote;
	}

	public int getParentId() {
		return parentId;
	}

	public int getUpvote() {
		return upvote;
	}

	public void setUpvote(int upvote) {
		this.upvote = upvote;
	}
}
