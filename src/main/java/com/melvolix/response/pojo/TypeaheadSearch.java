/*
 * Wraps a list of SearchResults as the autocomplete payload. The list is null until set and is
 * stored as given.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;
import java.util.List;

public class TypeaheadSearch implements Serializable {

	private List<SearchResults> autocompleteList;
	
	
	public List<SearchResults> getAutocompleteList() {
		return autocompleteList;
	}

	public void setAutocompleteList(List<SearchResults> autocompleteList) {
		this.autocompleteList = autocompleteList;
	}


}
