/*
 * Holds one destination name as the query's only field, with a getter and a setter.
 */
package com.melvolix.content.pojo;

public class AffiliatePackageQuery {

	private String destinationName;

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}
}
