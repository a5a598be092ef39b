/*
 * Wraps one listing entry as three parts, Listing, Location and Pricing, with plain accessors.
 * Each part is null until set, and Pricing carries the rate and total amounts.
 */
package com.melvolix.hotels.airbnb;

import java.io.Serializable;

public class AirbnbHotels implements Serializable  {

	private static final long serialVersionUID = 1L;

	private Listing listing;
	private Location location;
	private Pricing pricing;
	
	public Location getLocation() {
		return location;
	}
	public void setLocation(Location location) {
		this.location = location;
	}
	public Listing getListing() {
		return listing;
	}
	public void setListing(Listing listing) {
		this.listing = listing;
	}
	public Pricing getPricing() {
		return pricing;
	}
	public void setPricing(Pricing pricing) {
		this.pricing = pricing;
	}
}
