/*
 * Wrapper whose only state is a list of RealTimeBookingHotels, which is null until setResult
 * assigns one.
 */
package com.melvolix.hotels.booking;

import java.util.List;

public class RealTimeBookingOuterResponse {
	
	private List<RealTimeBookingHotels>	result;

	public List<RealTimeBookingHotels> getResult() {
		return result;
	}

	public void setResult(List<RealTimeBookingHotels> result) {
		this.result = result;
	}

}
