/*
 * Describes one room's occupancy as an adult count and a list of children's ages.
 */
package com.melvolix.hotels.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelRoom implements Serializable {

	private static final long serialVersionUID = 6885819844956221467L;
	private int adultsCount;
    private List<Integer> childrenAge;
	public int getAdultsCount() {
		return adultsCount;
	}
	public void setAdultsCount(int adultsCount) {
		this.adultsCount = adultsCount;
	}
	public List<Integer> getChildrenAge() {
		// Creates the list on first read so callers always get a list they can add to; after
		// setChildrenAge(null), the next call starts a fresh empty list.
		if (childrenAge == null) {
            childrenAge = new ArrayList<Integer>();
        }
		return this.childrenAge;
	}
	public void setChildrenAge(List<Integer> childrenAge) {
		this.childrenAge = childrenAge;
	}
    
    
    
    
}
