/*
 * Carries one hotel result set: the MelvolixHotels list, a HotelFiltersCount, a hotel count, and
 * the adult and day counts of the search. All values are independent fields, and nothing here ties
 * hotelsCount to the size of hotelList, so whatever fills this object must keep them consistent.
 */
package com.melvolix.hotels.pojo;

import com.melvolix.hotels.booking.HotelFiltersCount;

import java.io.Serializable;
import java.util.List;

public class HotelMapMarkers implements Serializable {

	/**
	 * These are boxed Integers, so unset values are null rather than 0.
	 */
	private Integer adults;
	private Integer noOfDays;
	private Integer hotelsCount;
	private List<MelvolixHotels> hotelList;
	private HotelFiltersCount hotelFiltersCount;
	

	public Integer getAdults() {
		return adults;
	}
	public void setAdults(Integer adults) {
		this.adults = adults;
	}
	public Integer getNoOfDays() {
		return noOfDays;
	}
	public void setNoOfDays(Integer noOfDays) {
		this.noOfDays = noOfDays;
	}
	
	public Integer getHotelsCount() {
		return hotelsCount;
	}
	public void setHotelsCount(Integer hotelsCount) {
		this.hotelsCount = hotelsCount;
	}
	
	public List<MelvolixHotels> getHotelList() {
		return hotelList;
	}
	public void setHotelList(List<MelvolixHotels> hotelList) {
		this.hotelList = hotelList;
	}
	public HotelFiltersCount getHotelFiltersCount() {
		return hotelFiltersCount;
	}
	public void setHotelFiltersCount(HotelFiltersCount hotelFiltersCount) {
		this.hotelFiltersCount = hotelFiltersCount;
	}
	

	

}
