/*
 * JPA entity for one row of the booking_hotels table, keyed by hotel_id. Every mapping annotation
 * sits on a getter, so the provider reads and writes each column through the matching get/set
 * pair, and the private fields carry no mapping of their own. The class has no logic beyond these
 * accessors, and it also implements Serializable so instances can be written out as plain Java
 * objects.
 */
package com.melvolix.hotels.booking;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The implicit public no-argument constructor is what the JPA provider uses to create an instance
 * before calling the setters.
 */
@Entity
@Table(name="booking_hotels")
public class BookingHotel implements Serializable {

	/**
	 * Java deserialization checks this fixed value, so changing it makes BookingHotel objects
	 * serialized earlier fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5L;

	private int hotelID;
	private String placeCode;
	private String cityID;
	private String cityName;
	private String bookingHotelID;
	private String hotelName;
	private String hotelURL;
	private String pagename;
	private String address;
	private String zip;
	/**
	 * Because these are Double, they hold null when the column is NULL, and unboxing them to
	 * double without a check throws NullPointerException.
	 */
	private Double minrate;
	private Double maxrate;
	private String currencyCode;
	private String overview;
	private String photoID;
	private String photoURL;
	
	/**
	 * These four are primitive ints, so a NULL in their columns cannot be passed to their setters,
	 * and a value never set is stored as 0.
	 */
	private int classCategory; 
	private int nrRooms; 
	private int hotelTypeID; 
	private int bookDomesticWithoutCC; 
	private Double latitude;
	private Double longitude;
	
	@Column(name = "hotel_id", insertable = true,updatable = true)
	@Id
	public int getHotelID() {
		return hotelID;
	}
	public void setHotelID(int hotelID) {
		this.hotelID = hotelID;
	}
	
	/**
	 * Setting insertable and updatable to true matches the JPA defaults, so each mapped column is
	 * written on both insert and update.
	 */
	@Column(name = "placeCode", insertable = true,updatable = true)
	public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}
	
	@Column(name = "city_id", insertable = true,updatable = true)
	public String getCityID() {
		return cityID;
	}
	public void setCityID(String cityID) {
		this.cityID = cityID;
	}
	
	@Column(name = "city_name", insertable = true,updatable = true)
	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	@Column(name = "booking_hotel_id", insertable = true,updatable = true)
	public String getBookingHotelID() {
		return bookingHotelID;
	}
	public void setBookingHotelID(String bookingHotelID) {
		this.bookingHotelID = bookingHotelID;
	}
	
	@Column(name = "hotel_name", insertable = true,updatable = true)
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	
	@Column(name = "hotel_url", insertable = true,updatable = true)
	public String getHotelURL() {
		return hotelURL;
	}
	public void setHotelURL(String hotelURL) {
		this.hotelURL = hotelURL;
	}
	
	@Column(name = "pagename", insertable = true,updatable = true)
	public String getPagename() {
		return pagename;
	}
	public void setPagename(String pagename) {
		this.pagename = pagename;
	}
	
	@Column(name = "address", insertable = true,updatable = true)
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	@Column(name = "zip", insertable = true,updatable = true)
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	
	@Column(name = "minrate", insertable = true,updatable = true)
	public Double getMinrate() {
		return minrate;
	}
	public void setMinrate(Double minrate) {
		this.minrate = minrate;
	}
	
	@Column(name = "maxrate", insertable = true,updatable = true)
	public Double getMaxrate() {
		return maxrate;
	}
	public void setMaxrate(Double maxrate) {
		this.maxrate = maxrate;
	}
	
	@Column(name = "currencyCode", insertable = true,updatable = true)
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
	/**
	 * The property is classCategory but the column is named class, so JPQL queries use
	 * classCategory while native SQL uses class.
	 */
	@Column(name = "class", insertable = true,updatable = true)
	public int getClassCategory() {
		return classCategory;
	}
	public void setClassCategory(int classCategory) {
		this.classCategory = classCategory;
	}
	
	
	@Column(name = "nr_rooms", insertable = true,updatable = true)
	public int getNrRooms() {
		return nrRooms;
	}
	public void setNrRooms(int nrRooms) {
		this.nrRooms = nrRooms;
	}
	
	
	@Column(name = "hoteltype_id", insertable = true,updatable = true)
	public int getHotelTypeID() {
		return hotelTypeID;
	}
	public void setHotelTypeID(int hotelTypeID) {
		this.hotelTypeID = hotelTypeID;
	}
	
	/**
	 * This is held as an int rather than a boolean, so whatever integer the column holds passes
	 * through unchanged.
	 */
	@Column(name = "book_domestic_without_cc_details", insertable = true,updatable = true)
	public int getBookDomesticWithoutCC() {
		return bookDomesticWithoutCC;
	}
	public void setBookDomesticWithoutCC(int bookDomesticWithoutCC) {
		this.bookDomesticWithoutCC = bookDomesticWithoutCC;
	}
	
	
	/**
	 * No range check is made here, so any Double is stored as given, including a latitude outside
	 * -90 to 90.
	 */
	@Column(name = "latitude", insertable = true,updatable = true)
	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	
	@Column(name = "longitude", insertable = true,updatable = true)
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	
	@Column(name = "overview", insertable = true,updatable = true)
	public String getOverview() {
		return overview;
	}
	public void setOverview(String overview) {
		this.overview = overview;
	}
	
	@Column(name = "photo_id", insertable = true,updatable = true)
	public String getPhotoID() {
		return photoID;
	}
	public void setPhotoID(String photoID) {
		this.photoID = photoID;
	}
	
	@Column(name = "photo_url", insertable = true,updatable = true)
	public String getPhotoURL() {
		return photoURL;
	}
	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	

	
	
	
}
