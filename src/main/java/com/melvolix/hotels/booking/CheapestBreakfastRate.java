/*
 * Serializable holder of a price, a cancellation_type string and a breakfast flag; price is a
 * Double and may be null.
 */
package com.melvolix.hotels.booking;

import java.io.Serializable;

public class CheapestBreakfastRate implements Serializable{
	
	private static final long serialVersionUID = 6873709290749866004L;
	
	private Double price;
	private String cancellation_type;
	private boolean breakfast_included;
	
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	/**
	 * The accessor names differ from the fields: getCancellationType reads cancellation_type,
	 * while setBreakfastInclude and getBreakfastStatus handle breakfast_included.
	 */
	public String getCancellationType() {
		return cancellation_type;
	}
	public void setCancellation_type(String cancellation_type) {
		this.cancellation_type = cancellation_type;
	}
	public boolean getBreakfastStatus() {
		return breakfast_included;
	}
	public void setBreakfastInclude(boolean breakfast_included) {
		this.breakfast_included = breakfast_included;
	}
	
	

}
