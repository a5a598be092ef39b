/*
 * Carries one place's attributes as private fields behind plain getters and setters, with no
 * logic, validation or derived values of its own: a producer fills it through the setters and a
 * consumer reads the values back. It implements Serializable with a fixed serialVersionUID, so
 * instances can go through Java serialization. Primitive fields cannot show whether a value was
 * ever supplied, because an unset field and an explicit zero both read as 0. The boxed fields,
 * which include minDays and maxDays, can make that distinction through null.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

/**
 * Flat per-place value object. Every field starts at its type default: 0 or 0.0 for primitives,
 * and null for strings, lat and the boxed counts.
 */
public class RelevanceResponseVO implements Serializable {

	/**
	 * Java serialization checks this number on read. Changing it makes bytes written under the old
	 * number fail with InvalidClassException. Adding or removing fields while keeping the number
	 * stays readable, and fields absent from the stream are left at their defaults.
	 */
	private static final long serialVersionUID = 6718924608613888309L;

	private String placeCode;
	
	private String placeName;

	private int favorite;

	private int wishlist;

	private int beenThere;

	private int featured;

	private int freshness;

	/**
	 * Held as an opaque String; this class neither parses nor checks its content.
	 */
	private String cityBestTimeBitmap;

	/**
	 * Unlike lng, which is a primitive, lat can be null, so a reader can tell whether a latitude
	 * was ever supplied. lng cannot show that, because 0.0 is also a real coordinate.
	 */
	private Double lat;

	private double lng;

	private double roadDistanceMultiplier;

	private double popularity;
	
	private String countryCode;
	
	private String stateCode;
	
	private String stateName;
	
	private double placeRating;
	
	private String ideal_days;
	
	private String cityIntro;
	
	private String tagsList;
	
	private double nearestCityDistance;
	
	private String cityImagePath;
	
	private Integer numAttractions;
	
	private Integer numRestaurants;
	
	private Integer numPhotos;
	
	private Integer hotel_count;
	
	/**
	 * packageMinrate and hotelMinRate are primitives, so an unset rate and a rate set to 0 both
	 * read as 0.
	 */
	private int packageMinrate;
	
	private String type;

	/**
	 * minDays and maxDays are stored independently, with no ordering check between them, and
	 * either may be null on its own.
	 */
	private Integer minDays;

	private Integer maxDays;
	
	private int monetized;
	
	private int hotelMinRate;
	
	private String visaPolicy;
	
	private double flightPrice;
	
	private String budget;
	
	private String bestTimeObjective;
	
	private String cityIconName;
	
	
	
	public String getPlaceCode() {
		return placeCode;
	}
	public int getFavorite() {
		return favorite;
	}
	public int getWishlist() {
		return wishlist;
	}
	public int getBeenThere() {
		return beenThere;
	}
	public int getFeatured() {
		return featured;
	}
	public int getFreshness() {
		return freshness;
	}
	public String getCityBestTimeBitmap() {
		return cityBestTimeBitmap;
	}
	/**
	 * Returns the boxed value, so assigning it to a primitive double before setLat has been called
	 * throws NullPointerException on unboxing.
	 */
	public Double getLat() {
		return lat;
	}
	public double getLng() {
		return lng;
	}
	public double getRoadDistanceMultiplier() {
		return roadDistanceMultiplier;
	}
	public double getPopularity() {
		return popularity;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}
	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}
	public void setWishlist(int wishlist) {
		this.wishlist = wishlist;
	}
	public void setBeenThere(int beenThere) {
		this.beenThere = beenThere;
	}
	public void setFeatured(int featured) {
		this.featured = featured;
	}
	public void setFreshness(int freshness) {
		this.freshness = freshness;
	}
	public void setCityBestTimeBitmap(String cityBestTimeBitmap) {
		this.cityBestTimeBitmap = cityBestTimeBitmap;
	}
	/**
	 * Takes a primitive and autoboxes it, so once this has been called, lat cannot return to null
	 * through this class.
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLng(double lng) {
		this.lng = lng;
	}
	public void setRoadDistanceMultiplier(double roadDistanceMultiplier) {
		this.roadDistanceMultiplier = roadDistanceMultiplier;
	}
	public void setPopularity(double popularity) {
		this.popularity = popularity;
	}
	public String getCityIconName() {
		return cityIconName;
	}
	public void setCityIconName(String cityIconName) {
		this.cityIconName = cityIconName;
	}
	public String getTagsList() {
		return tagsList;
	}
	public void setTagsList(String tagsList) {
		this.tagsList = tagsList;
	}
	public double getNearestCityDistance() {
		return nearestCityDistance;
	}
	public void setNearestCityDistance(double nearestCityDistance) {
		this.nearestCityDistance = nearestCityDistance;
	}
	public String getPlaceName() {
		return placeName;
	}
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getStateCode() {
		return stateCode;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public String getStateName() {
		return stateName;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	public String getCityImagePath() {
		return cityImagePath;
	}
	public void setCityImagePath(String cityImagePath) {
		this.cityImagePath = cityImagePath;
	}
	public double getPlaceRating() {
		return placeRating;
	}
	public void setPlaceRating(double placeRating) {
		this.placeRating = placeRating;
	}
	/**
	 * Under JavaBeans naming this accessor pair exposes the property as ideal_days, keeping the
	 * underscore; hotel_count follows the same pattern.
	 */
	public String getIdeal_days() {
		return ideal_days;
	}
	public void setIdeal_days(String ideal_days) {
		this.ideal_days = ideal_days;
	}
	public String getCityIntro() {
		return cityIntro;
	}
	public void setCityIntro(String cityIntro) {
		this.cityIntro = cityIntro;
	}
	public Integer getNumAttractions() {
		return numAttractions;
	}
	public void setNumAttractions(Integer numAttractions) {
		this.numAttractions = numAttractions;
	}
	public Integer getNumRestaurants() {
		return numRestaurants;
	}
	public void setNumRestaurants(Integer numRestaurants) {
		this.numRestaurants = numRestaurants;
	}
	public Integer getNumPhotos() {
		return numPhotos;
	}
	public void setNumPhotos(Integer numPhotos) {
		this.numPhotos = numPhotos;
	}
	public Integer getHotel_count() {
		return hotel_count;
	}
	public void setHotel_count(Integer hotel_count) {
		this.hotel_count = hotel_count;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Integer getMinDays() {
		return minDays;
	}
	public void setMinDays(Integer minDays) {
		this.minDays = minDays;
	}
	public Integer getMaxDays() {
		return maxDays;
	}
	public void setMaxDays(Integer maxDays) {
		this.maxDays = maxDays;
	}
	public int getPackageMinrate() {
		return packageMinrate;
	}
	public void setPackageMinrate(int packageMinrate) {
		this.packageMinrate = packageMinrate;
	}
	public int getMonetized() {
		return monetized;
	}
	public void setMonetized(int monetized) {
		this.monetized = monetized;
	}
	public int getHotelMinRate() {
		return hotelMinRate;
	}
	public void setHotelMinRate(int hotelMinRate) {
		this.hotelMinRate = hotelMinRate;
	}
	public String getVisaPolicy() {
		return visaPolicy;
	}
	public void setVisaPolicy(String visaPolicy) {
		this.visaPolicy = visaPolicy;
	}
	public double getFlightPrice() {
		return flightPrice;
	}
	public void setFlightPrice(double flightPrice) {
		this.flightPrice = flightPrice;
	}
	public String getBudget() {
		return budget;
	}
	public void setBudget(String budget) {
		this.budget = budget;
	}
	public String getBestTimeObjective() {
		return bestTimeObjective;
	}
	public void setBestTimeObjective(String bestTimeObjective) {
		this.bestTimeObjective = bestTimeObjective;
	}
	/**
	 * Static accessor for the serialization constant; because it is static, bean introspection
	 * does not treat it as an instance property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	
	
}
