/*
 * Holds flags and ratings tied to one state code as plain fields with accessors and no logic.
 * Every field is set independently of the others.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

public class StateFlags implements Serializable {
	
	private static final long serialVersionUID = 6704616678575411748L;

	private String stateCode;
	
	private boolean hasRated;
	
	private int rating;
	
	private boolean inWishlist;
	
	private int totalRating;

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	/**
	 * The is-prefixed accessor makes hasRated a boolean bean property. rating is stored separately
	 * and reads 0 when unset, whatever hasRated says.
	 */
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

	public boolean isInWishlist() {
		return inWishlist;
	}

	public void setInWishlist(boolean inWishlist) {
		this.inWishlist = inWishlist;
	}

	public int getTotalRating() {
		return totalRating;
	}

	public void setTotalRating(int totalRating) {
		this.totalRating = totalRating;
	}
	
	

}
