/*
 * Groups a place code, an attraction id and name, and two vote counts.
 */
package com.melvolix.response.pojo;

public class DestinationAttractionsVotesDetails {
	private String placeCode;
	private int attractionId;
	private String attractionName;
	private int upvote;
	private int downvote;
}
