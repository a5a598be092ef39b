package com.melvolix.response.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Filter for packages and booking hotels, sent as JSON; passed between screens as an Intent extra.
 * A review score stays null, and out of the JSON, until set.
 */
public class PackageFilters implements Serializable {

	private static final long serialVersionUID = 1L;

	private int maxDays;
	private int maxPrice;
	private int minDays;
	private int minPrice;
	private List<String> hotelfacilities;
	private List<Integer> hoteltypeId;
	private Integer reviewScore;
	private String sortby;
	private List<Integer> stars;

	public int getMaxDays() {
		return maxDays;
	}

	public void setMaxDays(int maxDays) {
		this.maxDays = maxDays;
	}

	public int getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(int maxPrice) {
		this.maxPrice = maxPrice;
	}

	public int getMinDays() {
		return minDays;
	}

	public void setMinDays(int minDays) {
		this.minDays = minDays;
	}

	public int getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(int minPrice) {
		this.minPrice = minPrice;
	}

	public void setHotelfacilities(List<String> hotelfacilities) {
		this.hotelfacilities = hotelfacilities;
	}

	public void setHoteltypeId(List<Integer> hoteltypeId) {
		this.hoteltypeId = hoteltypeId;
	}

	public void setReviewScore(int reviewScore) {
		this.reviewScore = reviewScore;
	}

	public void setSortby(String sortby) {
		this.sortby = sortby;
	}

	public void setStars(List<Integer> stars) {
		this.stars = stars;
	}

	/**
	 * Hotel filters hold prices as Double; the package filter keeps whole numbers.
	 */
	public void setMaxPrice(Double maxPrice) {
		this.maxPrice = maxPrice.intValue();
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice.intValue();
	}
}
