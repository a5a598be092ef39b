/*
 * Holds a location id and name. The accessors are named getLocationID and getLocationName rather
 * than after the fields id and name.
 */
package com.melvolix.profile.pojo;

public class Location {
	private Long id;
	private String name;

	public void setLocationID(Long id) {
		this.id = id;
	}

	public Long getLocationID() {
		return id;
	}

	public void setLocationName(String name) {
		this.name = name;
	}

	public String getLocationName() {
		return name;
	}
}
