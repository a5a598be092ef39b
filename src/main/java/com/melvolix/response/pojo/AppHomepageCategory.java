/*
 * One named group of homepage items.
 */
package com.melvolix.response.pojo;

import java.util.List;

public class AppHomepageCategory {
	private String category;
	private List<HomepageItem> items;
	
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public List<HomepageItem> getItems() {
		return items;
	}
	public void setItems(List<HomepageItem> items) {
		this.items = items;
	}
	
	/**
	 * Returns true when either the category name or the item list is empty. Both fields must be
	 * non-null first, or this throws NullPointerException.
	 */
	public boolean isEmpty() {
		return category.isEmpty() || items.isEmpty();
	}
	
}
