/*
 * Adds nothing to AbstractStaticDataSearchResponse; everything it has is inherited.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public class StaticHotelFacilitiesSearchResponse extends AbstractStaticDataSearchResponse {
}
