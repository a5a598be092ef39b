/*
 * Embeddable composite key of a place code and an itinerary type; Itineraries embeds it as its id,
 * so one place can hold one itinerary text per itinerary type.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItinerarieId implements Serializable {

	private static final long serialVersionUID = -4675631186326077274L;

	private String placeCode;
	private String itineraryType;

	@Column(name = "placeCode", updatable = true, insertable = true)
	public String getPlaceCode() {
		return placeCode;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	@Column(name = "itineraryType", updatable = true, insertable = true)
	public String getItineraryType() {
		return itineraryType;
	}

	public void setItineraryType(String itineraryType) {
		this.itineraryType = itineraryType;
	}

}
