/*
 * A place with a code, a name and coordinates, each field readable and settable.
 */
package com.melvolix.content.pojo;

public class AllCities {

	/**
	 * The coordinates are boxed Doubles, so an unset one stays null rather than 0.0, and unboxing
	 * it then throws NullPointerException.
	 */
	private Double latitude;
	private Double longitude;
	private String placeCode;
	private String placeName;

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getPlaceCode() {
		return placeCode;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
}
