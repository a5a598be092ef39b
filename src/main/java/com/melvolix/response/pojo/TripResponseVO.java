/*
 * Bundles what is shown for one trip: its overview, its destinations, a single top review plus a
 * list of top reviews, a total review count and one linked package. It is a Serializable holder
 * with no logic, so every part is set and read independently.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.TripDestinations;
import com.melvolix.content.pojo.TripOverview;
import com.melvolix.operations.pojo.PackageListed;

import java.io.Serializable;
import java.util.List;

public class TripResponseVO implements Serializable {

	private static final long serialVersionUID = 3234608103094305521L;
	
	private TripOverview tripOverview;
	
	private List<TripDestinations> tripDestinations;
	
	private ReviewResponseVO topReview;
	
	/**
	 * Independent of topReview; setting one never changes the other.
	 */
	private List<ReviewResponseVO> topNReviews;
	
	/**
	 * Plain int defaulting to 0; it is not derived from the topNReviews list.
	 */
	private int totalReviewCount;
	
	/**
	 * A single package reference, null when no package has been set.
	 */
	private PackageListed linkedPackage;

	public TripOverview getTripOverview() {
		return tripOverview;
	}

	public void setTripOverview(TripOverview tripOverview) {
		this.tripOverview = tripOverview;
	}

	public List<TripDestinations> getTripDestinations() {
		return tripDestinations;
	}

	public void setTripDestinations(List<TripDestinations> tripDestinations) {
		this.tripDestinations = tripDestinations;
	}

	public ReviewResponseVO getTopReview() {
		return topReview;
	}

	public void setTopReview(ReviewResponseVO topReview) {
		this.topReview = topReview;
	}

	public List<ReviewResponseVO> getTopNReviews() {
		return topNReviews;
	}

	public void setTopNReviews(List<ReviewResponseVO> topNReviews) {
		this.topNReviews = topNReviews;
	}

	public int getTotalReviewCount() {
		return totalReviewCount;
	}

	public void setTotalReviewCount(int totalReviewCount) {
		this.totalReviewCount = totalReviewCount;
	}

	public PackageListed getLinkedPackage() {
		return linkedPackage;
	}

	public void setLinkedPackage(PackageListed linkedPackage) {
		this.linkedPackage = linkedPackage;
	}
	
	
	
}
