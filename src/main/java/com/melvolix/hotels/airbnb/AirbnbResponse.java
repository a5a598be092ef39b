/*
 * Top-level shape of a listings search result: the listings themselves plus pagination and count
 * metadata. Field and accessor names keep their snake_case spelling, and a field-name-based mapper
 * such as Gson matches JSON keys by these exact names, so renaming one would change the key it
 * reads and writes.
 */
package com.melvolix.hotels.airbnb;

import java.io.Serializable;
import java.util.List;

public class AirbnbResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<AirbnbHotels> listings;
	private PaginationMetadata pagination_metadata;
	private ListingsMetadata listings_metadata;
	
	public List<AirbnbHotels> getListings() {
		return listings;
	}
	
	public void setListings(List<AirbnbHotels> listings) {
		this.listings = listings;
	}
	public PaginationMetadata getPagination_metadata() {
		return pagination_metadata;
	}
	public void setPagination_metadata(PaginationMetadata pagination_metadata) {
		this.pagination_metadata = pagination_metadata;
	}

	public ListingsMetadata getListings_metadata() {
		return listings_metadata;
	}

	public void setListings_metadata(ListingsMetadata listings_metadata) {
		this.listings_metadata = listings_metadata;
	}
}
