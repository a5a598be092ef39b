/*
 * JPA entity for the autoListDetails table, describing one generated list page keyed by its page
 * URL, with filter values, page text, an image and counters. Mapping runs through the getters,
 * where @Id is. The edit timestamp is not persisted; callers fill it in, and compareTo uses it so
 * summaries can be sorted by edit time.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "autoListDetails")
public class AutoListSummary implements Serializable, Comparable<AutoListSummary> {

	private static final long serialVersionUID = -6991538837298881982L;
	private String popularity;
	private String category;
	private String region;
	private String regionType;
	private String pageUrl;
	private String pageTitle;
	private int numPlaces;
	private String pageDescription;
	private String headingText;
	private String imageUrl;
	private String tags;
	private int searchQueries;
	private String redirectTo;
	private Timestamp editTimestamp;

	/**
	 * Four properties map to differently named columns: popularity, category and region go to
	 * popularityFilter, categoryFilter and regionFilter, and headingText goes to h1Text. Native
	 * SQL must use the column names.
	 */
	@Column(name = "popularityFilter", insertable = true, updatable = true)
	public String getPopularity() {
		return this.popularity;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	@Column(name = "categoryFilter", insertable = true, updatable = true)
	public String getCategory() {
		return this.category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	@Column(name = "regionFilter", insertable = true, updatable = true)
	public String getRegion() {
		return this.region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	@Column(name = "regionType", insertable = true, updatable = true)
	public String getRegionType() {
		return this.regionType;
	}

	public void setRegionType(String regionType) {
		this.regionType = regionType;
	}

	/**
	 * pageUrl is the assigned primary key, so each page URL maps to at most one row and must be
	 * set before saving.
	 */
	@Column(name = "pageURL", insertable = true, updatable = true)
	@Id
	public String getPageUrl() {
		return this.pageUrl;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	@Column(name = "pageTitle", insertable = true, updatable = true)
	public String getPageTitle() {
		return this.pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	@Column(name = "numPlaces", insertable = true, updatable = true)
	public int getNumPlaces() {
		return this.numPlaces;
	}

	public void setNumPlaces(int numPlaces) {
		this.numPlaces = numPlaces;
	}

	@Column(name = "pageDescription", insertable = true, updatable = true)
	public String getPageDescription() {
		return this.pageDescription;
	}

	public void setPageDescription(String pageDescription) {
		this.pageDescription = pageDescription;
	}

	@Column(name = "h1Text", insertable = true, updatable = true)
	public String getHeadingText() {
		return this.headingText;
	}

	public void setHeadingText(String headingText) {
		this.headingText = headingText;
	}

	@Column(name = "imageUrl", insertable = true, updatable = true)
	public String getImageUrl() {
		return this.imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Column(name = "tags", insertable = true, updatable = true)
	public String getTags() {
		return this.tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	@Column(name = "searchQueries", insertable = true, updatable = true)
	public int getSearchQueries() {
		return this.searchQueries;
	}

	public void setSearchQueries(int searchQueries) {
		this.searchQueries = searchQueries;
	}

	@Column(name = "redirectTo", insertable = true, updatable = true)
	public String getRedirectTo() {
		return this.redirectTo;
	}

	public void setRedirectTo(String redirectTo) {
		this.redirectTo = redirectTo;
	}

	@Transient
	public Timestamp getEditTimestamp() {
		return this.editTimestamp;
	}

	public void setEditTimestamp(Timestamp editTimestamp) {
		this.editTimestamp = editTimestamp;
	}

	/**
	 * Orders summaries by editTimestamp, earliest first. If this one was edited at 10:00 and the
	 * other at 11:00, Timestamp.compareTo returns a negative number, so sorting puts this one
	 * ahead. Both timestamps must be set, since a null timestamp here throws NullPointerException.
	 * Two summaries with equal timestamps compare as 0 even when their page URLs differ, so a
	 * sorted set built on this order keeps only one of them.
	 */
	@Override
	public int compareTo(AutoListSummary autoList) {
		return this.getEditTimestamp().compareTo(autoList.getEditTimestamp());
	}

}
