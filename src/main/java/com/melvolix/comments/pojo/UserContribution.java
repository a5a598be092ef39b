/*
 * Groups one user's contributed answers and questions, each as a QnAResponseVO, with a list of
 * their reviews; unlike the QnAResponseVO it holds, this class is not Serializable.
 */
package com.melvolix.comments.pojo;

import com.melvolix.response.pojo.ReviewResponseVO;

import java.util.List;

/**
 * What one user has written: answers, questions and reviews.
 */
public class UserContribution {

	private QnAResponseVO contributedAnswers;
	private QnAResponseVO contributedQuestions;
	private List<ReviewResponseVO> contributedReview;

	public QnAResponseVO getContributedAnswers() {
		return contributedAnswers;
	}

	public QnAResponseVO getContributedQuestions() {
		return contributedQuestions;
	}

	public List<ReviewResponseVO> getContributedReview() {
		return contributedReview;
	}
}
