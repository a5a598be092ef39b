/*
 * Holds the data gathered for one hotel's detail view: two lists of MelvolixHotels (summaryhotel
 * and similarhotels), facility names, a BookingHotels description, and separate room and hotel
 * photo lists. Every member is a plain field with a getter and setter, and nothing is computed or
 * validated. Setters keep the reference they are given and getters return that same object, so
 * changing a returned list changes this object. Fields that were never set stay null.
 */
package com.melvolix.hotels.pojo;

import com.melvolix.content.pojo.BookingHotels;
import com.melvolix.content.pojo.BookingHotelsPhotos;
import com.melvolix.content.pojo.BookingRoomsPhotos;

import java.io.Serializable;
import java.util.List;

public class HotelDetails implements Serializable {
	
	/**
	 * Fixed at 1L; serialized copies written with a different value will not deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	
	private List<MelvolixHotels> summaryhotel;
	private List<MelvolixHotels> similarhotels;
	private List<String> topFacilities;
	private BookingHotels hotelDescription;
	private List<BookingRoomsPhotos> roomPhotos;
	private List<BookingHotelsPhotos> hotelPhotos;

	public List<MelvolixHotels> getSummaryhotel() {
		return summaryhotel;
	}

	public void setSummaryhotel(List<MelvolixHotels> summaryhotel) {
		this.summaryhotel = summaryhotel;
	}

	

	public List<MelvolixHotels> getSimilarhotels() {
		return similarhotels;
	}

	public void setSimilarhotels(List<MelvolixHotels> similarhotels) {
		this.similarhotels = similarhotels;
	}

	public BookingHotels getHotelDescription() {
		return hotelDescription;
	}

	public void setHotelDescription(BookingHotels hotelDescription) {
		this.hotelDescription = hotelDescription;
	}

	public List<String> getTopFacilities() {
		return topFacilities;
	}

	public void setTopFacilities(List<String> topFacilities) {
		this.topFacilities = topFacilities;
	}

	public List<BookingRoomsPhotos> getRoomPhotos() {
		return roomPhotos;
	}

	public void setRoomPhotos(List<BookingRoomsPhotos> roomPhotos) {
		this.roomPhotos = roomPhotos;
	}

	public List<BookingHotelsPhotos> getHotelPhotos() {
		return hotelPhotos;
	}

	public void setHotelPhotos(List<BookingHotelsPhotos> hotelPhotos) {
		this.hotelPhotos = hotelPhotos;
	}
}
