/*
 * Holds per-country flags and two rating numbers as a serializable bean; fields start as false, 0
 * or null and change only through the setters.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

public class CountryFlags implements Serializable {
	
	/**
	 * Fixed serialization id; DestinationFlags uses the same value, which does not clash because
	 * the id is only compared for the same class.
	 */
	private static final long serialVersionUID = 6704616678575411748L;
	
	private String countryCode;
	private boolean inVisited;
	private boolean inWishlist;
	private boolean hasRated;
	/**
	 * rating reads 0 both when set to 0 and when never set; hasRated is the separate boolean.
	 */
	private int rating;
	private int totalRating;

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public boolean isInVisited() {
		return inVisited;
	}

	public void setInVisited(boolean inVisited) {
		this.inVisited = inVisited;
	}

	public boolean isInWishlist() {
		return inWishlist;
	}

	public void setInWishlist(boolean inWishlist) {
		this.inWishlist = inWishlist;
	}

	public boolean isHasRated() {
		return hasRated;
	}

	public void setHasRated(boolean hasRated) {
		this.hasRated = hasRated;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public int getTotalRating() {
		return totalRating;
	}

	public void setTotalRating(int totalRating) {
		this.totalRating = totalRating;
	}
}
