/*
 * Bundles homepage item sections into one holder in which every field is a separately settable
 * list of HomepageItem, so a caller fills the sections it has and leaves the rest null. Getters
 * and setters pass the list reference straight through, with no copy, null check or default, so
 * the holder and its caller share one list object. No method reads across fields, so sections can
 * be set in any order and each stays independent.
 */
package com.melvolix.response.pojo;

import java.util.List;

/**
 * Unlike HomepageLists and the other holders beside it, this class does not implement
 * Serializable, so it cannot go through Java serialization as it stands.
 */
public class HomepageAllItems {
	
	/**
	 * Even the cover image is carried as a list, so a caller that expects one image has to pick an
	 * element and handle an empty or null list.
	 */
	private List<HomepageItem> coverImg;

	private List<HomepageItem> packages;
	
	/**
	 * The attr-prefixed lists from here to attrBeachesList, like the dest-prefixed ones after
	 * them, differ only by field name; nothing in the class keeps one item out of two lists at
	 * once.
	 */
	private List<HomepageItem> attrActivityList;

	private List<HomepageItem> attrReligiousList;

	private List<HomepageItem> attrRiversList;
	
	private List<HomepageItem> attrHeritageList;
	
	private List<HomepageItem> attrHillsList;
	
	private List<HomepageItem> attrBeachesList;
	
	private List<HomepageItem> destMetroList;
	
	private List<HomepageItem> destReligiousList;
	
	private List<HomepageItem> destWildlifeList;
	
	private List<HomepageItem> destHeritageList;
	
	private List<HomepageItem> destHillsList;
	
	private List<HomepageItem> destBeachesList;
	
	/**
	 * The remaining lists, from thisSeason through startArticle, follow the same pattern and have
	 * no tie to the attr or dest groups.
	 */
	private List<HomepageItem> thisSeason;
	
	private List<HomepageItem> featuredStoriesList;

	private List<HomepageItem> byCountry;

	private List<HomepageItem> byRegion;
	
	private List<HomepageItem> weekendGetawaysList;
	
	private List<HomepageItem> collectionsList;
	
	private List<HomepageItem> months;
		
	private List<HomepageItem> sponsors;
	
	private List<HomepageItem> themes;
	
	/**
	 * startArticle is also a list even though its name is singular, so code that takes its first
	 * item must check for null and empty first.
	 */
	private List<HomepageItem> startArticle;
	
	/**
	 * Returns the stored reference itself, so adding to or clearing the result also changes this
	 * object's section; the same holds for every getter here.
	 */
	public List<HomepageItem> getCollectionsList() {
		return collectionsList;
	}

	/**
	 * Keeps the caller's list as given: passing null clears the section, and later changes to the
	 * caller's list show through here.
	 */
	public void setCollectionsList(List<HomepageItem> collectionsList) {
		this.collectionsList = collectionsList;
	}

	public List<HomepageItem> getWeekendGetawaysList() {
		return weekendGetawaysList;
	}

	public void setWeekendGetawaysList(List<HomepageItem> weekendGetawaysList) {
		this.weekendGetawaysList = weekendGetawaysList;
	}

	public List<HomepageItem> getByRegion() {
		return byRegion;
	}

	public void setByRegion(List<HomepageItem> byRegion) {
		this.byRegion = byRegion;
	}

	public List<HomepageItem> getByCountry() {
		return byCountry;
	}

	public void setByCountry(List<HomepageItem> byCountry) {
		this.byCountry = byCountry;
	}

	public List<HomepageItem> getFeaturedStoriesList() {
		return featuredStoriesList;
	}

	public void setFeaturedStoriesList(List<HomepageItem> featuredStoriesList) {
		this.featuredStoriesList = featuredStoriesList;
	}

	public List<HomepageItem> getThisSeason() {
		return thisSeason;
	}

	public void setThisSeason(List<HomepageItem> thisSeason) {
		this.thisSeason = thisSeason;
	}

	public List<HomepageItem> getDestBeachesList() {
		return destBeachesList;
	}

	public void setDestBeachesList(List<HomepageItem> destBeachesList) {
		this.destBeachesList = destBeachesList;
	}

	public List<HomepageItem> getDestHillsList() {
		return destHillsList;
	}

	public void setDestHillsList(List<HomepageItem> destHillsList) {
		this.destHillsList = destHillsList;
	}

	public List<HomepageItem> getDestHeritageList() {
		return destHeritageList;
	}

	public void setDestHeritageList(List<HomepageItem> destHeritageList) {
		this.destHeritageList = destHeritageList;
	}

	public List<HomepageItem> getDestWildlifeList() {
		return destWildlifeList;
	}

	public void setDestWildlifeList(List<HomepageItem> destWildlifeList) {
		this.destWildlifeList = destWildlifeList;
	}

	public List<HomepageItem> getDestReligiousList() {
		return destReligiousList;
	}

	public void setDestReligiousList(List<HomepageItem> destReligiousList) {
		this.destReligiousList = destReligiousList;
	}

	public List<HomepageItem> getDestMetroList() {
		return destMetroList;
	}

	public void setDestMetroList(List<HomepageItem> destMetroList) {
		this.destMetroList = destMetroList;
	}

	public List<HomepageItem> getAttrBeachesList() {
		return attrBeachesList;
	}

	public void setAttrBeachesList(List<HomepageItem> attrBeachesList) {
		this.attrBeachesList = attrBeachesList;
	}

	public List<HomepageItem> getAttrHillsList() {
		return attrHillsList;
	}

	public void setAttrHillsList(List<HomepageItem> attrHillsList) {
		this.attrHillsList = attrHillsList;
	}

	public List<HomepageItem> getAttrHeritageList() {
		return attrHeritageList;
	}

	public void setAttrHeritageList(List<HomepageItem> attrHeritageList) {
		this.attrHeritageList = attrHeritageList;
	}

	public List<HomepageItem> getAttrRiversList() {
		return attrRiversList;
	}

	public void setAttrRiversList(List<HomepageItem> attrRiversList) {
		this.attrRiversList = attrRiversList;
	}

	public List<HomepageItem> getAttrReligiousList() {
		return attrReligiousList;
	}

	public void setAttrReligiousList(List<HomepageItem> attrReligiousList) {
		this.attrReligiousList = attrReligiousList;
	}

	public List<HomepageItem> getAttrActivityList() {
		return attrActivityList;
	}

	public void setAttrActivityList(List<HomepageItem> attrActivityList) {
		this.attrActivityList = attrActivityList;
	}

	public List<HomepageItem> getPackages() {
		return packages;
	}

	public void setPackages(List<HomepageItem> packages) {
		this.packages = packages;
	}

	public List<HomepageItem> getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(List<HomepageItem> coverImg) {
		this.coverImg = coverImg;
	}

	public List<HomepageItem> getStartArticle() {
		return startArticle;
	}

	public void setStartArticle(List<HomepageItem> startArticle) {
		this.startArticle = startArticle;
	}

	public List<HomepageItem> getMonths() {
		return months;
	}

	public void setMonths(List<HomepageItem> months) {
		this.months = months;
	}

	public List<HomepageItem> getSponsors() {
		return sponsors;
	}

	public void setSponsors(List<HomepageItem> sponsors) {
		this.sponsors = sponsors;
	}

	public List<HomepageItem> getThemes() {
		return themes;
	}

	public void setThemes(List<HomepageItem> themes) {
		this.themes = themes;
	}

}
