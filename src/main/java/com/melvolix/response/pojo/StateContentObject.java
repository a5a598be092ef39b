/*
 * Gathers everything shown for one state into a single Serializable holder: an overview,
 * destination and attraction lists, images, reviews, a top question, posts, packages, flags and
 * festival lists. It does no work itself; a builder sets each part through its setter and a
 * consumer reads the parts back. Each part is independent, so nothing keeps counts in step with
 * the lists or the flags' state code in step with the overview. The list getters return the stored
 * list itself, not a copy.
 */
package com.melvolix.response.pojo;

import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.content.pojo.AutoListSummary;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.Event;
import com.melvolix.content.pojo.FeaturedPost;
import com.melvolix.content.pojo.StateFoodImages;
import com.melvolix.content.pojo.StateImage;
import com.melvolix.content.pojo.StateOverview;
import com.melvolix.operations.pojo.PackageListed;

import java.io.Serializable;
import java.util.List;

public class StateContentObject implements Serializable {

	/**
	 * Serializing an instance also serializes every non-null list and element it holds. Each
	 * referenced element class and list implementation must therefore be Serializable, or writing
	 * fails with NotSerializableException.
	 */
	private static final long serialVersionUID = -8042529066938886369L;
	
	private StateOverview stateOverview;
	
	private List<String> topDestinations;
	
	/**
	 * attractions, topAttractions, topActivity, topAttrT2 and topActivityT2 share one element
	 * type. Whoever fills the object decides which items go into which list; this class does not.
	 */
	private List<AttractionsOverviewVO> attractions;
	
	private List<AttractionsOverviewVO> topAttractions;
	
	private List<AttractionsOverviewVO> topActivity;
	
	private List<StateImage> stateImages;
	
	private List<StateFoodImages> stateFoodImages;
	
	/**
	 * topNReviews and topReview are separate fields. Setting the list does not pick or update the
	 * single top review, and either may be null while the other is set.
	 */
	private List<ReviewResponseVO> topNReviews;
	
	private QuestionResponseVO topQuestion;
	
	/**
	 * Defaults to 0 and is set on its own; it is not derived from the size of topNReviews.
	 */
	private int totalReviewCount;
	
	private List<String> nearbyStates;
	
	private List<FeaturedPost> stateFeaturedPost;
	
	private ReviewResponseVO topReview;
	
	private List<AutoListSummary> stateRelatedPosts;

	private List<PackageListed> packages;
	
	/**
	 * Carries its own stateCode and totalRating, and nothing here checks them against
	 * stateOverview or against this object's totalRating field.
	 */
	private StateFlags stateFlags;
	
	private List<AttractionsOverviewVO> topAttrT2;
	
	private List<AttractionsOverviewVO> topActivityT2;
	
	/**
	 * Plain int defaulting to 0. It is kept apart from the totalRating in StateFlags, and this
	 * class never synchronises the two.
	 */
	private int totalRating;
	
	private List<EntitySectionForImages> entitySections;
	
	//Festivals
	private List<Event> festivals;
	
	/**
	 * allFestivals and festivals are independent lists; nothing here makes one a subset of the
	 * other.
	 */
	private List<Event> allFestivals;
	
	public StateOverview getStateOverview() {
		return stateOverview;
	}

	public void setStateOverview(StateOverview stateOverview) {
		this.stateOverview = stateOverview;
	}

	public List<String> getTopDestinations() {
		return topDestinations;
	}

	public void setTopDestinations(List<String> topDestinations) {
		this.topDestinations = topDestinations;
	}

	public List<AttractionsOverviewVO> getTopAttractions() {
		return topAttractions;
	}

	public void setTopAttractions(List<AttractionsOverviewVO> topAttractions) {
		this.topAttractions = topAttractions;
	}

	public List<AttractionsOverviewVO> getTopActivity() {
		return topActivity;
	}

	public void setTopActivity(List<AttractionsOverviewVO> topActivity) {
		this.topActivity = topActivity;
	}

	public List<StateImage> getStateImages() {
		return stateImages;
	}

	public void setStateImages(List<StateImage> stateImages) {
		this.stateImages = stateImages;
	}

	public List<StateFoodImages> getStateFoodImages() {
		return stateFoodImages;
	}

	public void setStateFoodImages(List<StateFoodImages> stateFoodImages) {
		this.stateFoodImages = stateFoodImages;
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

	public int getTotalReviewCount() {
		return totalReviewCount;
	}

	public void setTotalReviewCount(int totalReviewCount) {
		this.totalReviewCount = totalReviewCount;
	}

	public List<String> getNearbyStates() {
		return nearbyStates;
	}

	public void setNearbyStates(List<String> nearbyStates) {
		this.nearbyStates = nearbyStates;
	}

	public List<FeaturedPost> getStateFeaturedPost() {
		return stateFeaturedPost;
	}

	public void setStateFeaturedPost(List<FeaturedPost> stateFeaturedPost) {
		this.stateFeaturedPost = stateFeaturedPost;
	}

	public List<AutoListSummary> getStateRelatedPosts() {
		return stateRelatedPosts;
	}

	public void setStateRelatedPosts(List<AutoListSummary> stateRelatedPosts) {
		this.stateRelatedPosts = stateRelatedPosts;
	}

	public List<PackageListed> getPackages() {
		return packages;
	}

	/**
	 * Stores the given list reference, so any later change the caller makes to that list is
	 * visible through this object.
	 */
	public void setPackages(List<PackageListed> packages) {
		this.packages = packages;
	}

	public StateFlags getStateFlags() {
		return stateFlags;
	}

	public void setStateFlags(StateFlags stateFlags) {
		this.stateFlags = stateFlags;
	}

	public List<AttractionsOverviewVO> getTopAttrT2() {
		return topAttrT2;
	}

	public void setTopAttrT2(List<AttractionsOverviewVO> topAttrT2) {
		this.topAttrT2 = topAttrT2;
	}

	public List<AttractionsOverviewVO> getTopActivityT2() {
		return topActivityT2;
	}

	public void setTopActivityT2(List<AttractionsOverviewVO> topActivityT2) {
		this.topActivityT2 = topActivityT2;
	}

	public int getTotalRating() {
		return totalRating;
	}

	public void setTotalRating(int totalRating) {
		this.totalRating = totalRating;
	}

	
	public List<AttractionsOverviewVO> getAttractions() {
		return attractions;
	}

	public void setAttractions(List<AttractionsOverviewVO> attractions) {
		this.attractions = attractions;
	}
	public QuestionResponseVO getTopQuestion() {
		return topQuestion;
	}

	public void setTopQuestion(QuestionResponseVO topQuestion) {
		this.topQuestion = topQuestion;
	}

	public List<EntitySectionForImages> getEntitySections() {
		return entitySections;
	}

	public void setEntitySections(List<EntitySectionForImages> entitySections) {
		this.entitySections = entitySections;
	}

	public List<Event> getFestivals() {
		return festivals;
	}

	public void setFestivals(List<Event> festivals) {
		this.festivals = festivals;
	}

	public List<Event> getAllFestivals() {
		return allFestivals;
	}

	public void setAllFestivals(List<Event> allFestivals) {
		this.allFestivals = allFestivals;
	}
	
	
	
}
