/*
 * An image URL and its description, both strings that can be read and replaced through a getter
 * and setter each.
 */
package com.melvolix.content.pojo;

public class StateFoodImages {

	private String imageDesc;
	private String imageURL;

	public String getImageDesc() {
		return imageDesc;
	}

	public void setImageDesc(String imageDesc) {
		this.imageDesc = imageDesc;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
}
