/*
 * Holds one work entry made of employer, location and position named objects, and turns it into a
 * display line in toString.
 */
package com.melvolix.profile.pojo;

public class FBWork {
	private FBNameObject employer;
	private FBNameObject location;
	private FBNameObject position;

	public FBNameObject getEmployer() {
		return employer;
	}

	public void setEmployer(FBNameObject employer) {
		this.employer = employer;
	}

	public FBNameObject getLocation() {
		return location;
	}

	public void setLocation(FBNameObject location) {
		this.location = location;
	}

	public FBNameObject getPosition() {
		return position;
	}

	public void setPosition(FBNameObject position) {
		this.position = position;
	}

	/**
	 * Without a position, only the employer name is returned; otherwise a position named Engineer
	 * and an employer named X give "Engineer at X". employer must be non-null, because both
	 * branches call getName on it.
	 */
	public String toString() {
		if (position == null) {
			return employer.getName();
		} else {
			return position.getName() + " at " + employer.getName();
		}
	}

}
