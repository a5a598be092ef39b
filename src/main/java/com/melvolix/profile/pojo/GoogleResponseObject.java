/*
 * Five string fields that this class only sets and never reads: it has setters and no getters, and
 * its field names keep their underscores, as in first_name and image_URL.
 */
package com.melvolix.profile.pojo;

/**
 * A Google sign-in account as sent to the backend.
 */
public class GoogleResponseObject {

	private String email;
	private String first_name;
	private String id;
	private String image_URL;
	private String last_name;

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage_URL(String image_URL) {
		this.image_URL = image_URL;
	}

	public void setLast_name(String last_name) {
		this.last_name = last_name;
	}
}
