/*
 * Pairs a numeric id with a place object. FbTaggedPlaces keeps a list of these entries under its
 * data field.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;

public class FbPlaceData implements Serializable{

	private static final long serialVersionUID = -4780998740597724356L;
	private Long id;
	private FbPlaceObject place;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public FbPlaceObject getPlace() {
		return place;
	}

	public void setPlace(FbPlaceObject place) {
		this.place = place;
	}
}
