/*
 * Sort criteria, each paired with a string key; fromValue maps a key back to its constant.
 */
package com.melvolix.hotels.pojo;

public enum HotelSortCriterion {

	    STAR_RATING("starRating"),
	    GUEST_RATING("guestRating"),
	    POPULARITY("popularity"),
	    PRICE("price");
	    private final String value;

	    HotelSortCriterion(String v) {
	        value = v;
	    }

	    public String value() {
	        return value;
	    }

	    public static HotelSortCriterion fromValue(String v) {
	        for (HotelSortCriterion c: HotelSortCriterion.values()) {
	            // The match is exact and case-sensitive: "price" gives PRICE, but "Price" or null
	            // ends in IllegalArgumentException.
	            if (c.value.equals(v)) {
	                return c;
	            }
	        }
	        throw new IllegalArgumentException(v);
	    }

}
