/*
 * Mutable holder for one entry of BookingRoomResult's block list, carrying a name, occupancy,
 * BookingPrice values, refund, deposit and breakfast flags, and text fields. It has no logic: each
 * getter returns exactly what its setter stored, and unset fields keep the Java defaults of null,
 * 0 or false.
 */
package com.melvolix.hotels.booking;

import java.util.List;

public class BookingRoomBlocks {
	
	/**
	 * The snake_case accessors give bean properties that match the field names: getRack_rate
	 * yields rack_rate and isDeposit_required yields deposit_required.
	 */
	private String name;
	private BookingPrice rack_rate;
	private int max_occupancy;
	private String taxes;
	private String block_id;
	private boolean refundable;
	private boolean deposit_required;
	/**
	 * The list reference is stored and returned as is, so changes made through
	 * getIncremental_price alter this object's own list.
	 */
	private List<BookingPrice> incremental_price;
	private boolean breakfast_included;
	private int room_id;
	/**
	 * photos is a single String, not a list.
	 */
	private String photos;
	private String room_description;
	/**
	 * refundable_until and taxes stay raw strings, and nothing here parses them into dates or
	 * numbers.
	 */
	private String refundable_until;
	private BookingPrice min_price;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public BookingPrice getRack_rate() {
		return rack_rate;
	}
	public void setRack_rate(BookingPrice rack_rate) {
		this.rack_rate = rack_rate;
	}
	public int getMax_occupancy() {
		return max_occupancy;
	}
	public void setMax_occupancy(int max_occupancy) {
		this.max_occupancy = max_occupancy;
	}
	public String getTaxes() {
		return taxes;
	}
	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}
	public String getBlock_id() {
		return block_id;
	}
	public void setBlock_id(String block_id) {
		this.block_id = block_id;
	}
	public boolean isRefundable() {
		return refundable;
	}
	public void setRefundable(boolean refundable) {
		this.refundable = refundable;
	}
	public boolean isDeposit_required() {
		return deposit_required;
	}
	public void setDeposit_required(boolean deposit_required) {
		this.deposit_required = deposit_required;
	}
	public List<BookingPrice> getIncremental_price() {
		return incremental_price;
	}
	public void setIncremental_price(List<BookingPrice> incremental_price) {
		this.incremental_price = incremental_price;
	}
	public boolean isBreakfast_included() {
		return breakfast_included;
	}
	public void setBreakfast_included(boolean breakfast_included) {
		this.breakfast_included = breakfast_included;
	}
	public int getRoom_id() {
		return room_id;
	}
	public void setRoom_id(int room_id) {
		this.room_id = room_id;
	}
	public String getPhotos() {
		return photos;
	}
	public void setPhotos(String photos) {
		this.photos = photos;
	}
	public String getRoom_description() {
		return room_description;
	}
	public void setRoom_description(String room_description) {
		this.room_description = room_description;
	}
	public String getRefundable_until() {
		return refundable_until;
	}
	public void setRefundable_until(String refundable_until) {
		this.refundable_until = refundable_until;
	}
	public BookingPrice getMin_price() {
		return min_price;
	}
	public void setMin_price(BookingPrice min_price) {
		this.min_price = min_price;
	}
	
	
	
	
	

}
