/*
 * Serializable bundle of extra at-a-glance content: current events, featured posts, a top
 * question, a top review and a list of top reviews. It also carries friends' wishlist, visited and
 * rating lists, total question and review counts, and destination flags. Every field is
 * independent, with no code here deriving one from another. The wishlist and visited lists hold
 * whole UserProfileData entities, so every mapped profile field travels with them.
 */
package com.melvolix.response.pojo;

import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.content.pojo.Event;
import com.melvolix.content.pojo.FeaturedPost;
import com.melvolix.profile.pojo.UserProfileData;

import java.io.Serializable;
import java.util.List;

public class AtAGlanceAdditionalData implements Serializable {

	private static final long serialVersionUID = 9058297441920888880L;
	private List<Event> currentEvents;
	private List<FeaturedPost> featuredPosts;
	private QuestionResponseVO topQuestion;
	private List<UserProfileData> friendsWishlist;
	private List<UserProfileData> friendsVisited;
	/**
	 * Friends' ratings use UserProfileRating, unlike the two lists above, which reuse the profile
	 * entity directly.
	 */
	private List<UserProfileRating> friendsRating;
	/**
	 * A single review kept apart from topNReviews. No code here puts it into that list or checks
	 * that it is there.
	 */
	private ReviewResponseVO topReview;
	private List<ReviewResponseVO> topNReviews;
	/**
	 * The counts are set separately from the question and review objects, so they can be any int
	 * regardless of what those hold. They read 0 when never set.
	 */
	private int totalQuestionCount;
	private int totalReviewCount;
	/**
	 * Destination flags are null until a caller sets them.
	 */
	private DestinationFlags destinationFlags;
	
	
	public DestinationFlags getDestinationFlags() {
		return destinationFlags;
	}
	public void setDestinationFlags(DestinationFlags destinationFlags) {
		this.destinationFlags = destinationFlags;
	}
	public List<Event> getCurrentEvents() {
		return currentEvents;
	}
	public void setCurrentEvents(List<Event> currentEvents) {
		this.currentEvents = currentEvents;
	}
	public List<FeaturedPost> getFeaturedPosts() {
		return featuredPosts;
	}
	public void setFeaturedPosts(List<FeaturedPost> featuredPosts) {
		this.featuredPosts = featuredPosts;
	}
	public QuestionResponseVO getTopQuestion() {
		return topQuestion;
	}
	public void setTopQuestion(QuestionResponseVO topQuestion) {
		this.topQuestion = topQuestion;
	}
	public List<UserProfileData> getFriendsWishlist() {
		return friendsWishlist;
	}
	public void setFriendsWishlist(List<UserProfileData> friendsWishlist) {
		this.friendsWishlist = friendsWishlist;
	}
	public List<UserProfileData> getFriendsVisited() {
		return friendsVisited;
	}
	public void setFriendsVisited(List<UserProfileData> friendsVisited) {
		this.friendsVisited = friendsVisited;
	}
	public List<UserProfileRating> getFriendsRating() {
		return friendsRating;
	}
	public void setFriendsRating(List<UserProfileRating> friendsRating) {
		this.friendsRating = friendsRating;
	}
	public ReviewResponseVO getTopReview() {
		return topReview;
	}
	public void setTopReview(ReviewResponseVO topReview) {
		this.topReview = topReview;
	}
	public List<ReviewResponseVO> getTopNReviews() {
		return topNReviews;
	}
	public void setTopNReviews(List<ReviewResponseVO> topNReviews) {
		this.topNReviews = topNReviews;
	}
	public int getTotalQuestionCount() {
		return totalQuestionCount;
	}
	public void setTotalQuestionCount(int totalQuestionCount) {
		this.totalQuestionCount = totalQuestionCount;
	}
	public int getTotalReviewCount() {
		return totalReviewCount;
	}
	public void setTotalReviewCount(int totalReviewCount) {
		this.totalReviewCount = totalReviewCount;
	}
	
}
