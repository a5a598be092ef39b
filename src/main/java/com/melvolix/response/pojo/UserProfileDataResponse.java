/*
 * Read-only bundle of a UserProfileData and five string lists: browsed, recommended, user tags,
 * visited and wishlist. Each list has a getter only, and any of them stays null if never filled.
 */
package com.melvolix.response.pojo;

import com.melvolix.profile.pojo.UserProfileData;

import java.util.List;

public class UserProfileDataResponse {

	private List<String> browsed;
	private List<String> recommended;
	private UserProfileData userProfileData;
	private List<String> userTags;
	private List<String> visited;
	private List<String> wishlist;

	public List<String> getBrowsed() {
		return browsed;
	}

	public List<String> getRecommended() {
		return recommended;
	}

	public UserProfileData getUserProfileData() {
		return userProfileData;
	}

	public List<String> getUserTags() {
		return userTags;
	}

	public List<String> getVisited() {
		return visited;
	}

	public List<String> getWishlist() {
		return wishlist;
	}
}
