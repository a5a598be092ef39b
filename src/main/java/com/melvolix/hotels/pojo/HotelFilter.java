/*
 * Holds the hotel filter choices the user picks: facilities, hotel type ids, a price range, a
 * review score and star ratings. Each field has a getter and a setter, and every setter replaces
 * the whole value, including a whole list.
 */
package com.melvolix.hotels.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The hotel filter the user picks; part of the MelvolixHotelRequestPojo passed in an Intent.
 */
public class HotelFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> hotelFacility;
	private List<Integer> hoteltypeIds;
	/**
	 * The price bounds are boxed Doubles, so an unset bound is null, while reviewScore is a
	 * primitive int that reads 0 until set.
	 */
	private Double maxPrice;
	private Double minPrice;
	private int reviewScore;
	private List<String> starRating;

	public List<String> getHotelFacility() {
		return hotelFacility;
	}

	/**
	 * The setter is named setHotelfacilities even though the getter is getHotelFacility, so
	 * callers must use this exact name.
	 */
	public void setHotelfacilities(List<String> hotelFacility) {
		this.hotelFacility = hotelFacility;
	}

	public List<Integer> getHoteltypeIds() {
		return hoteltypeIds;
	}

	/**
	 * The setter name is singular, setHoteltypeId, but it takes and stores the whole list of ids.
	 */
	public void setHoteltypeId(List<Integer> hoteltypeIds) {
		this.hoteltypeIds = hoteltypeIds;
	}

	public Double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Double maxPrice) {
		this.maxPrice = maxPrice;
	}

	public Double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice;
	}

	public int getReviewScore() {
		return reviewScore;
	}

	public void setReviewScore(int reviewScore) {
		this.reviewScore = reviewScore;
	}

	public List<String> getStarRating() {
		return starRating;
	}

	public void setStarRating(List<String> starRating) {
		this.starRating = starRating;
	}
}
