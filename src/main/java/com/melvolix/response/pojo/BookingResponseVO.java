/*
 * Serializable response for one hotel view: hotel details and photos, nearby attractions, room
 * details, a hotel summary and room photos. Each part is set and read through plain accessors,
 * with no checks or copying.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.BookingHotels;
import com.melvolix.content.pojo.BookingHotelsPhotos;
import com.melvolix.content.pojo.BookingRooms;
import com.melvolix.content.pojo.BookingRoomsPhotos;
import com.melvolix.content.pojo.HotelSummary;
import com.melvolix.content.pojo.ToDoAttractions;

import java.io.Serializable;
import java.util.List;

public class BookingResponseVO implements Serializable {

	private static final long serialVersionUID = 8770653306726161103L;
	/**
	 * These fields have no access modifier, so any class in com.melvolix.response.pojo can read or
	 * replace them directly without going through the setters.
	 */
	BookingHotels hotelDetails;
	List<BookingHotelsPhotos> hotelPhotos;
	List<ToDoAttractions> nearbyAttractions;
	List<BookingRooms> roomDetails;
	HotelSummary hotelSummary;
	/**
	 * Room photos are one flat list kept beside roomDetails. Nothing in this class links a photo
	 * to a particular room.
	 */
	List<BookingRoomsPhotos> roomPhotos;
	
	public BookingHotels getHotelDetails() {
		return hotelDetails;
	}
	public void setHotelDetails(BookingHotels hotelDetails) {
		this.hotelDetails = hotelDetails;
	}
	public List<BookingHotelsPhotos> getHotelPhotos() {
		return hotelPhotos;
	}
	public void setHotelPhotos(List<BookingHotelsPhotos> hotelPhotos) {
		this.hotelPhotos = hotelPhotos;
	}
	public List<ToDoAttractions> getNearbyAttractions() {
		return nearbyAttractions;
	}
	public void setNearbyAttractions(List<ToDoAttractions> nearbyAttractions) {
		this.nearbyAttractions = nearbyAttractions;
	}
	public List<BookingRooms> getRoomDetails() {
		return roomDetails;
	}
	public void setRoomDetails(List<BookingRooms> roomDetails) {
		this.roomDetails = roomDetails;
	}
	public HotelSummary getHotelSummary() {
		return hotelSummary;
	}
	public void setHotelSummary(HotelSummary hotelSummary) {
		this.hotelSummary = hotelSummary;
	}
	public List<BookingRoomsPhotos> getRoomPhotos() {
		return roomPhotos;
	}
	public void setRoomPhotos(List<BookingRoomsPhotos> roomPhotos) {
		this.roomPhotos = roomPhotos;
	}
	
}
