/*
 * Adds a question's answers, place name, timestamp and asker details to the inherited QnAData
 * fields; it declares only getters, so none of these fields is set by its own methods.
 */
package com.melvolix.comments.pojo;

import com.melvolix.response.pojo.QnAUserDetails;

import java.util.Date;
import java.util.List;

/**
 * One question with its answers.
 */
public class QuestionResponseVO extends QnAData {

	/**
	 * Fixes the serialization version, since this class inherits Serializable from QnAData.
	 */
	private static final long serialVersionUID = 1L;

	private List<AnswerResponseVO> answers;
	private String placeName;
	private Date timeStamp;
	private QnAUserDetails userDetails;

	public List<AnswerResponseVO> getAnswers() {
		return answers;
	}

	public String getPlaceName() {
		return placeName;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public QnAUserDetails getUserDetails() {
		return userDetails;
	}
}
