/*
 * Carries one hotel search: place and country codes, check-in and checkout dates, rooms, filter,
 * sort and page number. Every field except countryCode can be both read and set.
 */
package com.melvolix.hotels.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A hotel search: place, dates, rooms, filter, sort and page. Passed between screens as an Intent extra.
 */
public class MelvolixHotelRequestPojo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both dates are plain strings, and this class checks no format or order between them.
	 */
	private String checkInDate;
	private String checkoutDate;
	/**
	 * countryCode has a setter but no getter in this class.
	 */
	private String countryCode;
	private HotelFilter filter;
	/**
	 * pageNum is a primitive int, so a page that is never set reads as 0.
	 */
	private int pageNum;
	private String placeCode;
	/**
	 * Java serialization of this request also writes its HotelRoom, HotelSort and HotelFilter
	 * values, so those types must be Serializable whenever they are set. Otherwise writing the
	 * request throws NotSerializableException.
	 */
	private List<HotelRoom> rooms;
	private HotelSort sort;

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckoutDate() {
		return checkoutDate;
	}

	public void setCheckoutDate(String checkoutDate) {
		this.checkoutDate = checkoutDate;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public HotelFilter getFilter() {
		return filter;
	}

	public void setFilter(HotelFilter filter) {
		this.filter = filter;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public String getPlaceCode() {
		return placeCode;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	public List<HotelRoom> getRooms() {
		return rooms;
	}

	public void setRooms(List<HotelRoom> rooms) {
		this.rooms = rooms;
	}

	public HotelSort getSort() {
		return sort;
	}

	public void setSort(HotelSort sort) {
		this.sort = sort;
	}
}
