/*
 * fromValue delegates to valueOf, so only exactly "A" or "D" parse.
 */
package com.melvolix.response.pojo;

public enum MelvolixSortOrder {

	A, D;

	public String value() {
		return name();
	}

	public static MelvolixSortOrder fromValue(String v) {
		return valueOf(v);
	}
}
