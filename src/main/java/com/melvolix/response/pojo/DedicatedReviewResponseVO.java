/*
 * Pairs one review response with a ReviewVote in a serializable holder; either side is null until
 * its setter is called, and neither is checked against the other.
 */
package com.melvolix.response.pojo;

import com.melvolix.reviews.pojo.ReviewVote;

import java.io.Serializable;

public class DedicatedReviewResponseVO implements Serializable {

    private static final long serialVersionUID = -4696691224413864447L;
    private ReviewResponseVO reviewResponse;
    private ReviewVote reviewVote;


    public ReviewResponseVO getReviewResponse() {
        return reviewResponse;
    }

    public void setReviewResponse(ReviewResponseVO reviewResponse) {
        this.reviewResponse = reviewResponse;
    }

    public ReviewVote getReviewVote() {
        return reviewVote;
    }

    public void setReviewVote(ReviewVote reviewVote) {
        this.reviewVote = reviewVote;
    }
}
