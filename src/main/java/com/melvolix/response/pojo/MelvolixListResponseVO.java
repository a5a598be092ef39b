/*
 * One list entry, read-only except for the wishlist flag, which is the only field with a setter,
 * so the entry can be marked or unmarked in place.
 */
package com.melvolix.response.pojo;

/**
 * One destination, state or trip in a list; type holds a ListTypeEnum name.
 */
public class MelvolixListResponseVO {

	/**
	 * distance is boxed and may be null, unlike the primitive latitude and longitude, which read
	 * 0.0 when unset.
	 */
	private Double distance;
	private String id;
	private String idealNumberDays;
	private String imageUrl;
	private double latitude;
	private double longitude;
	private String mainTag;
	private String name;
	/**
	 * numAttractions is a boxed Integer, so unboxing a null value throws NullPointerException.
	 */
	private Integer numAttractions;
	private String placeCode;
	/**
	 * rating is a long, so it holds whole numbers only.
	 */
	private long rating;
	private String tags;
	private String type;
	private boolean inWishlist;

	public Double getDistance() {
		return distance;
	}

	public String getId() {
		return id;
	}

	public String getIdealNumberDays() {
		return idealNumberDays;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getMainTag() {
		return mainTag;
	}

	public String getName() {
		return name;
	}

	public Integer getNumAttractions() {
		return numAttractions;
	}

	public String getPlaceCode() {
		return placeCode;
	}

	public long getRating() {
		return rating;
	}

	public String getTags() {
		return tags;
	}

	public String getType() {
		return type;
	}

	public boolean isInWishlist() {
		return inWishlist;
	}

	public void setInWishlist(boolean inWishlist) {
		this.inWishlist = inWishlist;
	}

	public enum ListTypeEnum {
		/**
		 * Each constant carries a display text; for example, STATE.getText() returns "State" while
		 * STATE.name() is "STATE".
		 */
		DESTINATION("Destination"), STATE("State"), TRIP("Trip");

		private final String text;

		ListTypeEnum(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
