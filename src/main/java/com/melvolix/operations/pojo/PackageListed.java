/*
 * Read-only package entry with getters only: price, night count and id as ints, and strings for
 * title, image URL and places covered. placesCovered is one string, not a list.
 */
package com.melvolix.operations.pojo;

/**
 * One holiday package in a package list.
 */
public class PackageListed {

	private int actualPrice;
	private String imageUrl;
	private int noOfNights;
	private int packageId;
	private String placesCovered;
	private String title;

	public int getActualPrice() {
		return actualPrice;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getNoOfNights() {
		return noOfNights;
	}

	public int getPackageId() {
		return packageId;
	}

	public String getPlacesCovered() {
		return placesCovered;
	}

	public String getTitle() {
		return title;
	}
}
