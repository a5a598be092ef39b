/*
 * Flags for one attraction, marked as a Spring Data MongoDB document: whether it has been rated
 * and with what value, whether it is in a wishlist, and a total rating. Plain accessors only, with
 * no validation.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

@Document
public class AttractionFlags implements Serializable {

	private static final long serialVersionUID = 6704616678575411748L;
	
	private String attractionId;
	private boolean hasRated;
	/**
	 * Reads 0 until it is set. No code links it to hasRated, so a caller must set both for them to
	 * agree.
	 */
	private int rating;
	private boolean inWishlist;
	private int totalRating;
	
	public String getAttractionId() {
		return attractionId;
	}
	public void setAttractionId(String attractionId) {
		this.attractionId = attractionId;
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
