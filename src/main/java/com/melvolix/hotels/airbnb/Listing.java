/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.melvolix.hotels.airbnb;

public class Listing {
}
