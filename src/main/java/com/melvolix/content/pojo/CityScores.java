/*
 * Maps the city_scores table, one row per place code, holding integer counters for favorite,
 * wishlist, been-there, featured and freshness, read and written by the JPA provider through the
 * getters and setters.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "city_scores")
public class CityScores implements Serializable{

	private static final long serialVersionUID = 4671895053806119571L;

	private String placeCode;
	
	/**
	 * In a new instance each counter starts at 0, and that 0 is what gets stored if its setter is
	 * never called.
	 */
	private int favorite;

	private int wishlist;

	private int beenThere;

	private int featured;
	
	private int freshness;

	/**
	 * The key is the place code itself, set by the caller rather than generated; a second instance
	 * with the same code refers to the same row and cannot add another.
	 */
	@Id
	@Column(name = "placeCode", insertable = true, updatable = true)
	public String getPlaceCode() {
		return this.placeCode;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	@Column(name = "favorite", insertable = true, updatable = true)
	public int getFavorite() {
		return this.favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	@Column(name = "wishlist", insertable = true, updatable = true)
	public int getWishlist() {
		return this.wishlist;
	}

	public void setWishlist(int wishlist) {
		this.wishlist = wishlist;
	}

	@Column(name = "beenThere", insertable = true, updatable = true)
	public int getBeenThere() {
		return this.beenThere;
	}

	public void setBeenThere(int beenThere) {
		this.beenThere = beenThere;
	}

	@Column(name = "featured", insertable = true, updatable = true)
	public int getFeatured() {
		return this.featured;
	}

	public void setFeatured(int featured) {
		this.featured = featured;
	}

	@Column(name = "freshness", insertable = true, updatable = true)
	public int getFreshness() {
		return this.freshness;
	}

	public void setFreshness(int freshness) {
		this.freshness = freshness;
	}

}
