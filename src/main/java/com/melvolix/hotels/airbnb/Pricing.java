/*
 * Price details for one listing: a Total and a Rate, each with an amount, formatted text and a
 * currency, plus a rate type and two price factors. The class only stores values; nothing here
 * computes one value from another.
 */
package com.melvolix.hotels.airbnb;

import java.io.Serializable;

public class Pricing implements Serializable{

	private static final long serialVersionUID = 1L;
	private Total total;
	private Rate rate;
	private String rate_type;
	/**
	 * Boxed Double, so an absent factor stays null rather than 0.
	 */
	private Double monthly_price_factor;
	private Double weekly_price_factor;
	public Total getTotal() {
		return total;
	}
	public void setTotal(Total total) {
		this.total = total;
	}
	public Rate getRate() {
		return rate;
	}
	public void setRate(Rate rate) {
		this.rate = rate;
	}
	public String getRate_type() {
		return rate_type;
	}
	public void setRate_type(String rate_type) {
		this.rate_type = rate_type;
	}
	public Double getMonthly_price_factor() {
		return monthly_price_factor;
	}
	public void setMonthly_price_factor(Double monthly_price_factor) {
		this.monthly_price_factor = monthly_price_factor;
	}
	public Double getWeekly_price_factor() {
		return weekly_price_factor;
	}
	public void setWeekly_price_factor(Double weekly_price_factor) {
		this.weekly_price_factor = weekly_price_factor;
	}
}
