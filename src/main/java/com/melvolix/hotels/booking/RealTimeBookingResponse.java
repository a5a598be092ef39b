/*
 * Serializable pairing of city ID strings with a list of RealTimeBookingHotels, both stored and
 * returned by reference.
 */
package com.melvolix.hotels.booking;

import java.io.Serializable;
import java.util.List;

public class RealTimeBookingResponse implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private List<String> city_ids;
	/**
	 * Serializing an instance succeeds only if both lists and each of their elements are
	 * serializable.
	 */
	private List<RealTimeBookingHotels> hotels;
	
	public List<String> getCity_ids() {
		return city_ids;
	}
	public void setCity_ids(List<String> city_ids) {
		this.city_ids = city_ids;
	}
	public List<RealTimeBookingHotels> getHotels() {
		return hotels;
	}
	public void setHotels(List<RealTimeBookingHotels> hotels) {
		this.hotels = hotels;
	}
	

	

}
