/*
 * Pairs a sort criterion with a sort order for Serializable transport; both start null, and
 * subclasses and the package can also reach the protected fields.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

public class MelvolixSortObject implements Serializable {

	private static final long serialVersionUID = -793849175470111776L;
	
	protected MelvolixSortCriterion sortCriterion;
	protected MelvolixSortOrder sortOrder;
	
	public MelvolixSortCriterion getSortCriterion() {
		return sortCriterion;
	}
	public void setSortCriterion(MelvolixSortCriterion sortCriterion) {
		this.sortCriterion = sortCriterion;
	}
	public MelvolixSortOrder getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(MelvolixSortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}
}
