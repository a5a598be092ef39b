/*
 * Holds one image URL string, readable only through its getter.
 */
package com.melvolix.content.pojo;

public class ToEatImages {

	private String imageurl;

	public String getImageurl() {
		return imageurl;
	}
}
