/*
 * Maps one row of the countryImages table to a bean holding a generated id, a country code and
 * several image URL and title strings. The JPA mapping sits on the getters, so the provider
 * accesses state through them. Setters store values as given, and no relation to other entities is
 * declared. Several rows may share a country code, since no uniqueness is declared.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "countryImages")
public class CountryImages implements Serializable
{

	private static final long serialVersionUID = 7212018885050653034L;
	private int imageId;
	private String countryCode;
	private String imageURL;
	private String imageSRCUrl;
	private String imageTitle;
	private String imageUrlSmall;

	/**
	 * AUTO leaves key generation to the provider; a new object holds 0 until one is assigned.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "imageId", insertable = true, updatable = true)
	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	@Column(name = "countryCode", insertable = true, updatable = true)
	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	@Column(name = "imageURL", insertable = true, updatable = true)
	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	@Column(name = "imageSRCUrl", insertable = true, updatable = true)
	public String getImageSRCUrl() {
		return imageSRCUrl;
	}

	public void setImageSRCUrl(String imageSRCUrl) {
		this.imageSRCUrl = imageSRCUrl;
	}

	@Column(name = "imageTitle", insertable = true, updatable = true)
	public String getImageTitle() {
		return imageTitle;
	}

	public void setImageTitle(String imageTitle) {
		this.imageTitle = imageTitle;
	}

	@Column(name = "imageUrlSmall", insertable = true, updatable = true)
	public String getImageUrlSmall() {
		return imageUrlSmall;
	}

	public void setImageUrlSmall(String imageUrlSmall) {
		this.imageUrlSmall = imageUrlSmall;
	}

	/**
	 * No-argument constructor that JPA uses to create instances for loaded rows.
	 */
	public CountryImages() {
	}
}
