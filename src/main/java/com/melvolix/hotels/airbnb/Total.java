/*
 * Holds a total price as a numeric amount, its formatted text and a currency, matching Rate field
 * for field. Nothing here keeps amount and amount_formatted consistent.
 */
package com.melvolix.hotels.airbnb;

import java.io.Serializable;

public class Total implements Serializable {

	private static final long serialVersionUID = 1L;
	private Double amount;
	private String amount_formatted;
	private String currency;
	
	public Double getAmount() {
		return amount;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public String getAmount_formatted() {
		return amount_formatted;
	}
	public void setAmount_formatted(String amount_formatted) {
		this.amount_formatted = amount_formatted;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
