/*
 * Serializable pair that holds a QnAData entry together with a QnAUserDetails object. Both are set
 * and read through plain accessors, and nothing here checks them for null.
 */
package com.melvolix.response.pojo;

import com.melvolix.comments.pojo.QnAData;

import java.io.Serializable;

public class AddQnADataResponse implements Serializable	{
	
	private static final long serialVersionUID = -8222628903112599547L;
	
	private QnAData qnaData;
	private QnAUserDetails userDetails;
	
	public QnAData getQnaData() {
		return qnaData;
	}
	public void setQnaData(QnAData qnaData) {
		this.qnaData = qnaData;
	}
	public QnAUserDetails getUserDetails() {
		return userDetails;
	}
	public void setUserDetails(QnAUserDetails userDetails) {
		this.userDetails = userDetails;
	}
	
}
