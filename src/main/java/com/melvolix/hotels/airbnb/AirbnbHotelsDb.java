/*
 * JPA entity for the airbnb_hotels_v3 table, one row per hotel keyed by airbnbHotelID. Because @Id
 * sits on a getter, the provider reads and writes state through the getters and setters, so the
 * @Column and @Transient annotations on the getters decide which values reach the table. Three
 * values, currentCost, popularity and hotelFacilitiesList, are marked @Transient and live only in
 * memory. Every other value maps to a column named like its field.
 */
package com.melvolix.hotels.airbnb;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "airbnb_hotels_v3")
public class AirbnbHotelsDb implements Serializable {

	private static final long serialVersionUID = 1L;
	private String placeCode;
	private String cityID;
	private String cityName;
	private String hotelName;
	private String address;
	private String zip;
	private String hotelUrl;
	/**
	 * Numeric columns use primitives, so an unset value reads as 0 and a database NULL has no Java
	 * form here. Only currentCost, a Double, can hold null.
	 */
	private double reviewScore;
	private int numberOfReviews;
	private int ranking;
	private String currency;
	private int exactClass;
	/**
	 * Primary key with no generation strategy, so the caller must assign it before persisting. Two
	 * hotels with the same value map to the same row.
	 */
	private int airbnbHotelID;
	private String hotelType;
	private String bookDomesticWithoutCC;
	private String hotelDescription;
	private double latitude;
	private double longitude;
	/**
	 * Facilities are stored as a single String column. hotelFacilitiesList below is a separate
	 * transient list, and nothing in this class fills one from the other.
	 */
	private String hotelFacilities;
	
	private String mainPhoto;
	/**
	 * Of the fields from here to photosList, currentCost, hotelFacilitiesList and popularity are
	 * transient and never stored, while mainPhoto, maxPrice, minPrice and photosList are persisted
	 * columns.
	 */
	private Double currentCost;
	private List<String> hotelFacilitiesList;
	private int maxPrice;
	private int minPrice;
	private int popularity;
	private String photosList;
	
	@Transient
	public Double getCurrentCost() {
		return currentCost;
	}
	public void setCurrentCost(Double currentCost) {
		this.currentCost = currentCost;
	}
	/**
	 * Transient like currentCost; being an int, it reads 0 after every load.
	 */
	@Transient
	public int getPopularity() {
		return popularity;
	}
	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}
	@Column(insertable=true, name = "placeCode", updatable=true)
	public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}
	@Column(insertable=true, name = "cityID", updatable=true)
	public String getCityID() {
		return cityID;
	}
	public void setCityID(String cityID) {
		this.cityID = cityID;
	}
	@Column(insertable=true, name = "cityName", updatable=true)
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	@Column(insertable=true, name = "hotelName", updatable=true)
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	@Column(insertable=true, name = "address", updatable=true)
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	@Column(insertable=true, name = "zip", updatable=true)
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	@Column(insertable=true, name = "hotelUrl", updatable=true)
	public String getHotelUrl() {
		return hotelUrl;
	}
	public void setHotelUrl(String hotelUrl) {
		this.hotelUrl = hotelUrl;
	}
	@Column(insertable=true, name = "reviewScore", updatable=true)
	public double getReviewScore() {
		return reviewScore;
	}
	public void setReviewScore(double reviewScore) {
		this.reviewScore = reviewScore;
	}
	@Column(insertable=true, name = "numberOfReviews", updatable=true)
	public int getNumberOfReviews() {
		return numberOfReviews;
	}
	public void setNumberOfReviews(int numberOfReviews) {
		this.numberOfReviews = numberOfReviews;
	}
	@Column(insertable=true, name = "ranking", updatable=true)
	public int getRanking() {
		return ranking;
	}
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	@Column(insertable=true, name = "currency", updatable=true)
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	@Column(insertable=true, name = "exactClass", updatable=true)
	public int getExactClass() {
		return exactClass;
	}
	public void setExactClass(int exactClass) {
		this.exactClass = exactClass;
	}
	@Id
	@Column(insertable=true, name = "airbnbHotelID", updatable=true)
	public int getAirbnbHotelID() {
		return airbnbHotelID;
	}
	public void setAirbnbHotelID(int airbnbHotelID) {
		this.airbnbHotelID = airbnbHotelID;
	}
	@Column(insertable=true, name = "hotelType", updatable=true)
	public String getHotelType() {
		return hotelType;
	}
	public void setHotelType(String hotelType) {
		this.hotelType = hotelType;
	}
	@Column(insertable=true, name = "bookDomesticWithoutCC", updatable=true)
	public String getBookDomesticWithoutCC() {
		return bookDomesticWithoutCC;
	}
	public void setBookDomesticWithoutCC(String bookDomesticWithoutCC) {
		this.bookDomesticWithoutCC = bookDomesticWithoutCC;
	}
	@Column(insertable=true, name = "hotelDescription", updatable=true)
	public String getHotelDescription() {
		return hotelDescription;
	}
	public void setHotelDescription(String hotelDescription) {
		this.hotelDescription = hotelDescription;
	}
	@Column(insertable=true, name = "latitude", updatable=true)
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	@Column(insertable=true, name = "longitude", updatable=true)
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	/**
	 * Transient list view of facilities. Persisting the entity does not save it, so a change that
	 * must reach the table belongs in hotelFacilities.
	 */
	@Transient
	public List<String> getHotelFacilitiesList() {
		return hotelFacilitiesList;
	}
	public void setHotelFacilitiesList(List<String> hotelFacilitiesList) {
		this.hotelFacilitiesList = hotelFacilitiesList;
	}
	@Column(insertable=true, name = "hotelFacilities", updatable=true)
	public String getHotelFacilities() {
		return hotelFacilities;
	}
	public void setHotelFacilities(String hotelFacilities) {
		this.hotelFacilities = hotelFacilities;
	}
	@Column(insertable=true, name = "mainPhoto", updatable=true)
	public String getMainPhoto() {
		return mainPhoto;
	}
	public void setMainPhoto(String mainPhoto) {
		this.mainPhoto = mainPhoto;
	}
	@Column(insertable=true, name = "minPrice", updatable=true)
	public int getMinPrice() {
		return minPrice;
	}
	public void setMinPrice(int minPrice) {
		this.minPrice = minPrice;
	}
	@Column(insertable=true, name = "maxPrice", updatable=true)
	public int getMaxPrice() {
		return maxPrice;
	}
	public void setMaxPrice(int maxPrice) {
		this.maxPrice = maxPrice;
	}
	/**
	 * Photos are stored as one String column rather than a list, and this class has no list form
	 * of them.
	 */
	@Column(insertable=true, name = "photosList", updatable=true)
	public String getPhotosList() {
		return photosList;
	}
	public void setPhotosList(String photosList) {
		this.photosList = photosList;
	}
}
