package com.melvolix.comments.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A list of questions with their answers; passed between screens as an Intent extra.
 */
public class QnAResponseVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<QuestionResponseVO> questions;

	public List<QuestionResponseVO> getQuestions() {
		return questions;
	}
}
