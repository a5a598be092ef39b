/*
 * Serializable holder of three strings, a name plus prepayment and cancellation descriptions, each
 * null until set and returned unchanged.
 */
package com.melvolix.hotels.booking;

import java.io.Serializable;

public class PaymentTerms implements Serializable {

	/**
	 * Changing this ID makes objects serialized under the current value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -885843684906472287L;
	
	private String name;
	private String prepayment_description;
	private String cancellation_description;
	public String getPrepayment_description() {
		return prepayment_description;
	}
	public void setPrepayment_description(String prepayment_description) {
		this.prepayment_description = prepayment_description;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCancellation_description() {
		return cancellation_description;
	}
	public void setCancellation_description(String cancellation_description) {
		this.cancellation_description = cancellation_description;
	}
	
	
}
