/*
 * Collects an identifier, profile data, login state, recently browsed places, recommended posts
 * and a last destination into one holder with plain accessors and no logic. Unlike several sibling
 * holders, it does not implement Serializable.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.FeaturedPost;

import java.util.LinkedHashSet;
import java.util.List;

public class UserRecommendations {
	
	private String uuid;
	
	private UserProfileDataResponse userData;
	
	/**
	 * The accessor pair isLoggedIn and setLoggedIn gives the bean property the name loggedIn, not
	 * isLoggedIn.
	 */
	private boolean isLoggedIn;
	
	/**
	 * A LinkedHashSet keeps insertion order and ignores duplicates. Adding a place that is already
	 * present leaves it at its first position, so the order reflects first insertion, not the
	 * latest. The setter requires this concrete set type.
	 */
	private LinkedHashSet<String> recentlyBrowsedPlaces;
	
	private List<FeaturedPost> recommendedPosts;
	
	private MelvolixListResponseVO lastDestination;
	
	public boolean isLoggedIn() {
		return isLoggedIn;
	}

	public void setLoggedIn(boolean isLoggedIn) {
		this.isLoggedIn = isLoggedIn;
	}

	public UserProfileDataResponse getUserData() {
		return userData;
	}

	public void setUserData(UserProfileDataResponse userData) {
		this.userData = userData;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public LinkedHashSet<String> getRecentlyBrowsedPlaces() {
		return recentlyBrowsedPlaces;
	}

	public void setRecentlyBrowsedPlaces(LinkedHashSet<String> recentlyBrowsedPlaces) {
		this.recentlyBrowsedPlaces = recentlyBrowsedPlaces;
	}

	public List<FeaturedPost> getRecommendedPosts() {
		return recommendedPosts;
	}

	public void setRecommendedPosts(List<FeaturedPost> recommendedPosts) {
		this.recommendedPosts = recommendedPosts;
	}

	public MelvolixListResponseVO getLastDestination() {
		return lastDestination;
	}

	public void setLastDestination(MelvolixListResponseVO lastDestination) {
		this.lastDestination = lastDestination;
	}

	
	
	

}
