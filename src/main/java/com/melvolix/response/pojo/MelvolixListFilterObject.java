/*
 * Carries the filter and sort choices for a list query as a Serializable value: a region, several
 * tag and category strings, a flight-price range and a nested MelvolixSortObject. Most filters are
 * free-form strings that are not parsed or checked here, so the code that reads them settles their
 * format. RegionCodeEnum sits alongside and pairs each region code with display text, but region
 * is a plain String and nothing here ties the two together.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

public class MelvolixListFilterObject implements Serializable {

	/**
	 * Each constant carries a code and a label, and the code is not always the constant name:
	 * NORTHEAST has code "NORTH-EAST", so RegionCodeEnum.valueOf("NORTH-EAST") throws, and a
	 * lookup by code has to compare getCode() values.
	 */
	public enum RegionCodeEnum {

		ALL("ALL", "All Regions"), INDIA("INDIA", "India"), NORTH("NORTH", "North India"), EAST("EAST", "East India"), SOUTH("SOUTH", "South India"), WEST(
				"WEST", "West India"), CENTRAL("CENTRAL", "Central India"), NORTHEAST("NORTH-EAST", "North-East India"), NORTHAMERICA("NORTH-AMERICA",
				"North America"), SOUTHAMERICA("SOUTH-AMERICA", "South America"), EUROPE("EUROPE", "All Europe"), NORTHERNEUROPE("NORTHERN-EUROPE",
				"Northern Europe"), WESTERNEUROPE("WESTERN-EUROPE", "Western Europe"), SOUTHERNEUROPE("SOUTHERN-EUROPE", "Southern Europe"), EASTERNEUROPE(
				"EASTERN-EUROPE", "Eastern Europe"), MIDDLEEAST("MIDDLE-EAST", "Middle East"), AFRICA("AFRICA", "Africa"), ASIA("ASIA", "Asia"), SOUTHEASTASIA(
				"SOUTHEAST-ASIA", "SouthEast Asia"), SOUTHASIA("SOUTH-ASIA", "South Asia"), PACIFICISLANDS("PACIFIC-ISLANDS", "The Pacific Islands");

		private String code;
		private String text;

		RegionCodeEnum(String code, String text) {
			this.code = code;
			this.text = text;
		}

		public String getCode() {
			return code;
		}

		/**
		 * Each enum constant exists once per class loader, so this setter, like setText, changes
		 * the code that every user of that constant sees.
		 */
		public void setCode(String code) {
			this.code = code;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

	private static final long serialVersionUID = -3250738208154877782L;

	private String region;
	private String distance;
	/**
	 * The nested sort object is Serializable too, so the whole filter serializes; it is null until
	 * set, and readers must allow for that.
	 */
	private MelvolixSortObject melvolixSortObject;
	private String bestTimeVisitBitmap;
	private String popularityTags;
	private String activityTags;
	private String categoryTags;
	private String numberOfDays;
	private String mapBox;
	private String visaCategory;
	/**
	 * The price bounds are primitives that start at 0.0, so an unset bound cannot be told apart
	 * from an explicit zero, and nothing here checks that the minimum is not above the maximum.
	 */
	private double minFlightPrice;	
	private double maxFlightPrice;
	private String budgetCategory;

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public MelvolixSortObject getMelvolixSortObject() {
		return melvolixSortObject;
	}

	public void setMelvolixSortObject(MelvolixSortObject melvolixSortObject) {
		this.melvolixSortObject = melvolixSortObject;
	}

	public String getBestTimeVisitBitmap() {
		return bestTimeVisitBitmap;
	}

	public void setBestTimeVisitBitmap(String bestTimeVisitBitmap) {
		this.bestTimeVisitBitmap = bestTimeVisitBitmap;
	}

	public String getPopularityTags() {
		return popularityTags;
	}

	public void setPopularityTags(String popularityTags) {
		this.popularityTags = popularityTags;
	}

	public String getActivityTags() {
		return activityTags;
	}

	public void setActivityTags(String activityTags) {
		this.activityTags = activityTags;
	}

	public String getCategoryTags() {
		return categoryTags;
	}

	public void setCategoryTags(String categoryTags) {
		this.categoryTags = categoryTags;
	}

	public String getNumberOfDays() {
		return numberOfDays;
	}

	public void setNumberOfDays(String numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	public String getMapBox() {
		return mapBox;
	}

	public void setMapBox(String mapBox) {
		this.mapBox = mapBox;
	}

	public String getVisaCategory() {
		return visaCategory;
	}

	public void setVisaCategory(String visaCategory) {
		this.visaCategory = visaCategory;
	}

	public double getMinFlightPrice() {
		return minFlightPrice;
	}

	public void setMinFlightPrice(double minFlightPrice) {
		this.minFlightPrice = minFlightPrice;
	}

	public double getMaxFlightPrice() {
		return maxFlightPrice;
	}

	public void setMaxFlightPrice(double maxFlightPrice) {
		this.maxFlightPrice = maxFlightPrice;
	}

	public String getBudgetCategory() {
		return budgetCategory;
	}

	public void setBudgetCategory(String budgetCategory) {
		this.budgetCategory = budgetCategory;
	}

}
