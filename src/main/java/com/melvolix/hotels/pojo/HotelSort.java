package com.melvolix.hotels.pojo;

import java.io.Serializable;

/**
 * The sort of hotel data by defined criterion.
 * 
 * <p>Contains:
 * <ul>
 * <li>sort criterion: star rating, guest rating, popularity, price</li>
 * <li>sort order: ascending, descending</li>
 * </ul>
 *
 */

public class HotelSort implements Serializable {

	private static final long serialVersionUID = -4401849415063689562L;
	/**
	 * Both fields start null and nothing here defaults them, so callers must handle a missing
	 * order or criterion.
	 */
	protected HotelSortOrder order;
    protected HotelSortCriterion value;
    
	public HotelSortCriterion getValue() {
		return value;
	}
	public void setValue(HotelSortCriterion value) {
		this.value = value;
	}
	public HotelSortOrder getOrder() {
		return order;
	}
	public void setOrder(HotelSortOrder order) {
		this.order = order;
	}
    

}
