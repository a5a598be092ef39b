/*
 * Maps one destination_seo row, keyed by a place code, to a JPA entity holding a place's SEO name,
 * page meta title and description, per-section meta titles and one link. The mapping annotations
 * sit on the getters, so the provider works through the accessors. Every column declares length =
 * 100, which limits each value only in schemas the provider generates.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "destination_seo")
public class DestinationSEO implements Serializable{

	/**
	 * Identifies the serialized form; a stream written with a different value fails to
	 * deserialize.
	 */
	private static final long serialVersionUID = -3513981702918353375L;
	
	
	private String placeCode;
	private String placeNameSeo;
	private String metaTitle;
	private String metaDesc;
	
	/**
	 * Each of these four titles belongs to one section page and is kept in its own column next to
	 * the general metaTitle.
	 */
	private String placesToVisitMetaTitle;
	private String foodMetaTitle;
	private String photosMetaTitle;
	private String bestTimeMetaTitle;
	
	/**
	 * Held as text with the same 100-character limit as the other columns.
	 */
	private String statePTVLink;
	
	/**
	 * The key is assigned by the caller because no generator is declared. Unlike CountryOverview's
	 * key, it does not declare nullable = false, although a primary key column is generally
	 * created NOT NULL anyway.
	 */
	@Column(name = "placeCode", length = 100,
			insertable = true, updatable = true)
	@Id
	public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}
	
	@Column(name = "placeNameSeo", length = 100,
			insertable = true, updatable = true)
	public String getPlaceNameSeo() {
		return placeNameSeo;
	}
	public void setPlaceNameSeo(String placeNameSeo) {
		this.placeNameSeo = placeNameSeo;
	}
	
	@Column(name = "metaTitle", length = 100,
			insertable = true, updatable = true)
	public String getMetaTitle() {
		return metaTitle;
	}
	public void setMetaTitle(String metaTitle) {
		this.metaTitle = metaTitle;
	}
	
	/**
	 * A description longer than 100 characters does not fit a column generated from this mapping,
	 * because the length is the same as for the titles.
	 */
	@Column(name = "metaDesc", length = 100,
			insertable = true, updatable = true)
	public String getMetaDesc() {
		return metaDesc;
	}
	public void setMetaDesc(String metaDesc) {
		this.metaDesc = metaDesc;
	}
	
	@Column(name = "placesToVisitMetaTitle", length = 100,
			insertable = true, updatable = true)
	public String getPlacesToVisitMetaTitle() {
		return placesToVisitMetaTitle;
	}
	public void setPlacesToVisitMetaTitle(String placesToVisitMetaTitle) {
		this.placesToVisitMetaTitle = placesToVisitMetaTitle;
	}
	
	@Column(name = "foodMetaTitle", length = 100,
			insertable = true, updatable = true)
	public String getFoodMetaTitle() {
		return foodMetaTitle;
	}
	public void setFoodMetaTitle(String foodMetaTitle) {
		this.foodMetaTitle = foodMetaTitle;
	}
	
	@Column(name = "photosMetaTitle", length = 100,
			insertable = true, updatable = true)
	public String getPhotosMetaTitle() {
		return photosMetaTitle;
	}
	public void setPhotosMetaTitle(String photosMetaTitle) {
		this.photosMetaTitle = photosMetaTitle;
	}
	
	@Column(name = "bestTimeMetaTitle", length = 100,
			insertable = true, updatable = true)
	public String getBestTimeMetaTitle() {
		return bestTimeMetaTitle;
	}
	public void setBestTimeMetaTitle(String bestTimeMetaTitle) {
		this.bestTimeMetaTitle = bestTimeMetaTitle;
	}
	
	@Column(name = "statePTVLink", length = 100,
			insertable = true, updatable = true)
	public String getStatePTVLink() {
		return statePTVLink;
	}
	public void setStatePTVLink(String statePTVLink) {
		this.statePTVLink = statePTVLink;
	}

}
