/*
 * Holds three lists of AirbnbHotelsDb rows, grouped as budget, non-budget and top review score.
 * Setters store the given list reference and getters return it unchanged, so callers share the
 * same list. Each list is null until it is set.
 */
package com.melvolix.hotels.airbnb;

import java.io.Serializable;
import java.util.List;

public class AirbnbHotelSummary implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<AirbnbHotelsDb> hotelsBudget;
	private List<AirbnbHotelsDb> hotelsNonBudget;
	private List<AirbnbHotelsDb> topReviewScore;
	
	public List<AirbnbHotelsDb> getHotelsBudget() {
		return hotelsBudget;
	}
	public void setHotelsBudget(List<AirbnbHotelsDb> hotelsBudget) {
		this.hotelsBudget = hotelsBudget;
	}
	public List<AirbnbHotelsDb> getHotelsNonBudget() {
		return hotelsNonBudget;
	}
	public void setHotelsNonBudget(List<AirbnbHotelsDb> hotelsNonBudget) {
		this.hotelsNonBudget = hotelsNonBudget;
	}
	public List<AirbnbHotelsDb> getTopReviewScore() {
		return topReviewScore;
	}
	public void setTopReviewScore(List<AirbnbHotelsDb> topReviewScore) {
		this.topReviewScore = topReviewScore;
	}
}
