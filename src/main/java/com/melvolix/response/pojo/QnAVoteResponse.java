/*
 * Carries one vote for a QnA item as Serializable data: an int id that is 0 when unset and a vote
 * type string stored without any check.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

public class QnAVoteResponse implements Serializable{
	
	private static final long serialVersionUID = 4943086874966783688L;
	
	private int qnaData_id;
	
	private String vote_type;

	public int getQnaData_id() {
		return qnaData_id;
	}

	public void setQnaData_id(int qnaData_id) {
		this.qnaData_id = qnaData_id;
	}

	public String getVote_type() {
		return vote_type;
	}

	public void setVote_type(String vote_type) {
		this.vote_type = vote_type;
	}
	
}
