/*
 * Names the sort keys with lowercase string values; fromValue maps a string back to a constant by
 * an exact, case-sensitive match.
 */
package com.melvolix.response.pojo;

public enum MelvolixSortCriterion {

	RELEVANCE("relevance"), RATING("rating"), DISTANCE("distance"), WEATHER("weather");

	private final String value;

	private MelvolixSortCriterion(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * "Rating" or null matches no constant and throws IllegalArgumentException.
	 */
	public static MelvolixSortCriterion fromValue(String value) {
		for (MelvolixSortCriterion criterion : values()) {
			if (criterion.value.equals(value)) {
				return criterion;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
