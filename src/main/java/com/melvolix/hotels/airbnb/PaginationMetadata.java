/*
 * Paging state of a listings result: whether another page exists, and an items offset. Both are
 * primitives, so an absent value reads as false and 0.
 */
package com.melvolix.hotels.airbnb;

import java.io.Serializable;

public class PaginationMetadata implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean has_next_page;
	private int items_offset;

	public boolean isHas_next_page() {
		return has_next_page;
	}

	public void setHas_next_page(boolean has_next_page) {
		this.has_next_page = has_next_page;
	}

	public int getItems_offset() {
		return items_offset;
	}

	public void setItems_offset(int items_offset) {
		this.items_offset = items_offset;
	}
}
