/*
 * Holds a place code with distance, relevance and popularity scores; only relevance takes part in
 * its natural ordering.
 */
package com.melvolix.response.pojo;

public class RelevanceJson implements Comparable<RelevanceJson> {

	private String	placeCode;

	private double	distance;

	private double	relevance;

	private double	popularity;

	public String getPlaceCode() {

		return placeCode;
	}

	public double getDistance() {

		return distance;
	}

	public double getRelevance() {

		return relevance;
	}

	public void setPlaceCode(String placeCode) {

		this.placeCode = placeCode;
	}

	public void setDistance(double distance) {

		this.distance = distance;
	}

	public void setRelevance(double relevance) {

		this.relevance = relevance;
	}

	public double getPopularity() {

		return popularity;
	}

	public void setPopularity(double popularity) {

		this.popularity = popularity;
	}

	// Orders by descending relevance
	@Override
	public int compareTo(RelevanceJson o) {

		// The arguments are swapped, so relevance 0.9 against 0.4 gives -1 and the 0.9 item sorts
		// first; equal relevance returns 0 whatever the other fields hold, and NaN sorts ahead of
		// all numbers.
		return Double.compare(o.relevance, this.relevance);
	}

}
