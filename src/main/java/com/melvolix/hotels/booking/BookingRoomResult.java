/*
 * One entry of BookingRoomOuterResult's result list, holding check-in, check-out and
 * direct_payment strings, the hotel_id, and the BookingRoomBlocks offered.
 */
package com.melvolix.hotels.booking;

import java.util.List;

public class BookingRoomResult {
	
	/**
	 * Nothing here parses these dates, so their format is whatever the caller set.
	 */
	private String checkin;
	private String checkout;
	private String direct_payment;
	private List<BookingRoomBlocks> block;
	/**
	 * This is an int, so an instance whose hotel_id was never set reads as 0.
	 */
	private int hotel_id;
	
	
	public String getCheckin() {
		return checkin;
	}
	public void setCheckin(String checkin) {
		this.checkin = checkin;
	}
	public String getCheckout() {
		return checkout;
	}
	public void setCheckout(String checkout) {
		this.checkout = checkout;
	}
	public String getDirect_payment() {
		return direct_payment;
	}
	public void setDirect_payment(String direct_payment) {
		this.direct_payment = direct_payment;
	}
	public List<BookingRoomBlocks> getBlock() {
		return block;
	}
	public void setBlock(List<BookingRoomBlocks> block) {
		this.block = block;
	}
	public int getHotel_id() {
		return hotel_id;
	}
	public void setHotel_id(int hotel_id) {
		this.hotel_id = hotel_id;
	}
	
	

}
