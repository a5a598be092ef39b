/*
 * Groups one review with its uploaded photos and comments so they travel as one serializable unit.
 * The three parts are set independently, and nothing ties the lists to the review.
 */
package com.melvolix.response.pojo;

import com.melvolix.reviews.pojo.Review;
import com.melvolix.reviews.pojo.ReviewComment;
import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Marks the class as a Spring Data MongoDB mapped document, so the mapping layer can store it as a
 * collection entry and read it back.
 */
@Document
public class ReviewResponseVO implements Serializable {

	private static final long serialVersionUID = 8795569231022775393L;
	
	private Review review;
	
	private List<UserUploadedPhoto> uploadedPhotos;
	
	private List<ReviewComment> comments;

	public Review getReview() {
		return review;
	}

	public void setReview(Review review) {
		this.review = review;
	}

	public List<UserUploadedPhoto> getUploadedPhotos() {
		return uploadedPhotos;
	}

	public void setUploadedPhotos(List<UserUploadedPhoto> uploadedPhotos) {
		this.uploadedPhotos = uploadedPhotos;
	}

	public List<ReviewComment> getComments() {
		return comments;
	}

	public void setComments(List<ReviewComment> comments) {
		this.comments = comments;
	}
	
}
