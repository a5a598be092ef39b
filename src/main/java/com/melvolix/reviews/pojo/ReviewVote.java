/*
 * Holds one vote type string, readable only through its getter.
 */
package com.melvolix.reviews.pojo;

public class ReviewVote {

	private String voteType;

	public String getVoteType() {
		return voteType;
	}
}
