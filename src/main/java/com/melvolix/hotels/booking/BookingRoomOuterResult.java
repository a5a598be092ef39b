/*
 * Top-level wrapper around a list of BookingRoomResult entries; the list is null until setResult
 * assigns one.
 */
package com.melvolix.hotels.booking;

import java.util.List;

public class BookingRoomOuterResult {
	
	private List<BookingRoomResult>	result;

	public List<BookingRoomResult> getResult() {
		return result;
	}

	public void setResult(List<BookingRoomResult> result) {
		this.result = result;
	}
	
	

}
