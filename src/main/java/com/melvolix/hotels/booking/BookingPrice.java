/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.melvolix.hotels.booking;

public class BookingPrice {
}
