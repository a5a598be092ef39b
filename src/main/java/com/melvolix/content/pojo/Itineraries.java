/*
 * JPA entity for the itineraries table whose identity is the embedded ItinerarieId pair of place
 * code and itinerary type, with the itinerary text as its only other column.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "itineraries")
public class Itineraries implements Serializable {

	private static final long serialVersionUID = -928478967872943116L;

	/**
	 * Setting a different ItinerarieId makes the entity stand for another row, not a changed
	 * column of the same row.
	 */
	@EmbeddedId
	private ItinerarieId itinerarieId;

	private String itineraryText;

	public ItinerarieId getItinerarieId() {
		return itinerarieId;
	}

	public void setItinerarieId(ItinerarieId itinerarieId) {
		this.itinerarieId = itinerarieId;
	}

	@Column(name = "itineraryText", updatable = true, insertable = true)
	public String getItineraryText() {
		return itineraryText;
	}

	public void setItineraryText(String itineraryText) {
		this.itineraryText = itineraryText;
	}

}
