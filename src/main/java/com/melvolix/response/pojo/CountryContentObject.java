/*
 * Bundles one country response into a single serializable object: overview, top destinations,
 * travel and visa sections, images, packages, posts, reviews, questions, activities, attractions
 * and festivals. It has no behaviour beyond paired getters and setters, so the order of setting
 * does not matter, and each field keeps whatever reference was last passed, null included.
 * Serializing it succeeds only if every non-null object reachable from its fields is itself
 * serializable.
 */
package com.melvolix.response.pojo;

import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.content.pojo.BestTimeCountry;
import com.melvolix.content.pojo.CityListData;
import com.melvolix.content.pojo.CountryImages;
import com.melvolix.content.pojo.CountryOverview;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.Event;
import com.melvolix.content.pojo.FeaturedPost;
import com.melvolix.content.pojo.GettingAroundCountry;
import com.melvolix.content.pojo.ToReachCountry;
import com.melvolix.content.pojo.VisaCountry;
import com.melvolix.operations.pojo.PackageListed;

import java.io.Serializable;
import java.util.List;

public class CountryContentObject implements Serializable{

	/**
	 * Fixed serialization id; keep it when adding fields so older serialized instances still
	 * deserialize, with fields missing from the stream coming back as null, 0 or false.
	 */
	private static final long serialVersionUID = 3200445275842896396L;

	private CountryOverview countryOverview;
	/**
	 * List fields are stored and returned as the same reference, so a caller that mutates a
	 * returned list changes this object too.
	 */
	private List<CityListData> topDests;	
	private BestTimeCountry bestTimeCountry;	
	private List<ToReachCountry> toReachList;	
	private List<GettingAroundCountry> gettingAroundList;
	private VisaCountry visaInfo;
	/**
	 * Two fields share the EntitySectionForImages type; which list a section lands in is decided
	 * only by the setter the caller uses, not by the element type.
	 */
	private List<EntitySectionForImages> entitySectionForImagesList;
	private List<EntitySectionForImages> countryBestTimeForVisitList;
	private List<CountryImages> countryImages;
	private List<String> nearbyCountries;
	private List<PackageListed> packageList;
	private List<FeaturedPost> featuredPosts;
    private CountryFlags countryFlags;
	/**
	 * The single top review is held apart from the topNReviews list; nothing here keeps them
	 * consistent, so it may or may not also be an element of that list.
	 */
	private ReviewResponseVO topReview;
	private List<ReviewResponseVO> topNReviews;
	/**
	 * Counts are primitive ints, so an unset count reads as 0 and cannot be told apart from a real
	 * zero.
	 */
	private int totalReviewCount;
    private int totalQuestionCount;
	private QuestionResponseVO topQuestion;
    /**
     * topActivities and attractions share the AttractionsOverviewVO type and are filled
     * independently.
     */
    private List<AttractionsOverviewVO> topActivities;
	private List<AttractionsOverviewVO> attractions;
	/**
	 * festivals and allFestivals are independent lists; nothing here requires one to be a subset
	 * of the other.
	 */
	private List<Event> festivals;
    private List<Event> allFestivals;
	
	
	public CountryOverview getCountryOverview() {
		return countryOverview;
	}
	public void setCountryOverview(CountryOverview countryOverview) {
		this.countryOverview = countryOverview;
	}
	public List<CityListData> getTopDests() {
		return topDests;
	}
	public void setTopDests(List<CityListData> topDests) {
		this.topDests = topDests;
	}
	public BestTimeCountry getBestTimeCountry() {
		return bestTimeCountry;
	}
	public void setBestTimeCountry(BestTimeCountry bestTimeCountry) {
		this.bestTimeCountry = bestTimeCountry;
	}
	public List<ToReachCountry> getToReachList() {
		return toReachList;
	}
	public void setToReachList(List<ToReachCountry> toReachList) {
		this.toReachList = toReachList;
	}
	public List<GettingAroundCountry> getGettingAroundList() {
		return gettingAroundList;
	}
	public void setGettingAroundList(List<GettingAroundCountry> gettingAroundList) {
		this.gettingAroundList = gettingAroundList;
	}
	public VisaCountry getVisaInfo() {
		return visaInfo;
	}
	public void setVisaInfo(VisaCountry visaInfo) {
		this.visaInfo = visaInfo;
	}
	public List<EntitySectionForImages> getEntitySectionForImagesList() {
		return entitySectionForImagesList;
	}
	public void setEntitySectionForImagesList(
			List<EntitySectionForImages> entitySectionForImagesList) {
		this.entitySectionForImagesList = entitySectionForImagesList;
	}
	public List<EntitySectionForImages> getCountryBestTimeForVisitList() {
		return countryBestTimeForVisitList;
	}
	public void setCountryBestTimeForVisitList(
			List<EntitySectionForImages> countryBestTimeForVisitList) {
		this.countryBestTimeForVisitList = countryBestTimeForVisitList;
	}
	public List<CountryImages> getCountryImages() {
		return countryImages;
	}
	public void setCountryImages(List<CountryImages> countryImages) {
		this.countryImages = countryImages;
	}
	public List<String> getNearbyCountries() {
		return nearbyCountries;
	}
	public void setNearbyCountries(List<String> nearbyCountries) {
		this.nearbyCountries = nearbyCountries;
	}
	public List<PackageListed> getPackageList() {
		return packageList;
	}
	public void setPackageList(List<PackageListed> packageList) {
		this.packageList = packageList;
	}
	public List<FeaturedPost> getFeaturedPosts() {
		return featuredPosts;
	}
	public void setFeaturedPosts(List<FeaturedPost> featuredPosts) {
		this.featuredPosts = featuredPosts;
	}
	public CountryFlags getCountryFlags() {
		return countryFlags;
	}
	public void setCountryFlags(CountryFlags countryFlags) {
		this.countryFlags = countryFlags;
	}
	public ReviewResponseVO getTopReview() {
		return topReview;
	}
	public void setTopReview(ReviewResponseVO topReview) {
		this.topReview = topReview;
	}
	/**
	 * Returns the stored list, or null when it was never set, so callers should check for null
	 * before iterating.
	 */
	public List<ReviewResponseVO> getTopNReviews() {
		return topNReviews;
	}
	public void setTopNReviews(List<ReviewResponseVO> topNReviews) {
		this.topNReviews = topNReviews;
	}
	/**
	 * Returns 0 when setTotalReviewCount was never called.
	 */
	public int getTotalReviewCount() {
		return totalReviewCount;
	}
	public void setTotalReviewCount(int totalReviewCount) {
		this.totalReviewCount = totalReviewCount;
	}
    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }
    public void setTotalQuestionCount(int totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }
	/**
	 * topQuestion uses QuestionResponseVO from the comments package, while reviews use
	 * ReviewResponseVO from this package.
	 */
	public QuestionResponseVO getTopQuestion() {
		return topQuestion;
	}
	public void setTopQuestion(QuestionResponseVO topQuestion) {
		this.topQuestion = topQuestion;
	}
    public List<AttractionsOverviewVO> getTopActivities() {
        return topActivities;
    }
    public void setTopActivities(List<AttractionsOverviewVO> topActivities) {
        this.topActivities = topActivities;
    }
	public List<AttractionsOverviewVO> getAttractions() {
		return attractions;
	}
	public void setAttractions(List<AttractionsOverviewVO> attractions) {
		this.attractions = attractions;
	}
	public List<Event> getFestivals() {
		return festivals;
	}
	public void setFestivals(List<Event> festivals) {
		this.festivals = festivals;
	}
    /**
     * Null until setAllFestivals is called.
     */
    public List<Event> getAllFestivals() {
        return allFestivals;
    }
    public void setAllFestivals(List<Event> allFestivals) {
        this.allFestivals = allFestivals;
    }
    
}
