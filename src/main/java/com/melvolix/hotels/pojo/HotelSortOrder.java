/*
 * Two order constants, A and D, converted to and from their exact names.
 */
package com.melvolix.hotels.pojo;

public enum HotelSortOrder {
    A,
    D;

    public String value() {
        return name();
    }

    public static HotelSortOrder fromValue(String v) {
        return valueOf(v);
    }

}
