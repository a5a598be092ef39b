/*
 * Carries a single listing count, number_of_listings, which reads 0 until set because it is a
 * primitive int.
 */
package com.melvolix.hotels.airbnb;

import java.io.Serializable;

public class ListingsMetadata implements Serializable {

	private static final long serialVersionUID = 1L;
	private int number_of_listings;

	public int getNumber_of_listings() {
		return number_of_listings;
	}

	public void setNumber_of_listings(int number_of_listings) {
		this.number_of_listings = number_of_listings;
	}
	
}
