/*
 * A read-only homepage entry of four strings, category, image, link and title, each with a getter.
 */
package com.melvolix.response.pojo;

public class HomepageItem {

	private String category;
	private String image;
	private String link;
	private String title;

	public String getCategory() {
		return category;
	}

	public String getImage() {
		return image;
	}

	public String getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}
}
