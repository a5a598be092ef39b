/*
 * Holds a single name string, readable only through its getter.
 */
package com.melvolix.profile.pojo;

public class FBNameObject {

	private String name;

	public String getName() {
		return name;
	}
}
