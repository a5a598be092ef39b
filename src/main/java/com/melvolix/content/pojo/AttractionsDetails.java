package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.data.mongodb.core.mapping.Document;

@Entity
@Document
@Table(name = "todoattractions_additional_data")
public class AttractionsDetails implements Serializable {

	/**
	 * Version id for serialization; keep it fixed while the class stays compatible.
	 */
	private static final long serialVersionUID = -7314947830626956072L;

	/**
	 * Primary key. As a primitive int it reads 0 until set, so callers must set it before saving
	 * or the row is stored under 0.
	 */
	private int attractionId;
	private String bestTime;
	private String bestNearbyDest;
	private String attractionTips;
	private String recommendedDuration;
	private String attractionSampleItinerary;
	private String attractionTimings;
	private String attractionEntryFee;
	private String whereToStay;
	/**
	 * howToReach is a general field kept beside the four per-mode fields below it. The entity does
	 * not relate them, so each is read and written on its own.
	 */
	private String howToReach;
	private String howToReachAir;
	private String howToReachRail;
	private String howToReachRoad;
	private String howToReachSea;
	private String attractionSightseeing;
	private String attractionActivities;
	private String attractionShopping;
	private String attractionLocalExperience;
	private String attractionNightlife;
	private String attractionCuisine;
	private String attractionNearbyRestaurants;

	/**
	 * The fields from here on follow the same one-property-per-column pattern. Their getters
	 * appear in a different order from these declarations, which has no effect because the mapping
	 * goes by property name.
	 */
	private String attractionTravelAround;
	private String attractionVideoLink;
	private String attractionBlog;
	private String attractionTrivia;
	private String attractionObjInfo;
	private String attractionObjInfoText;

	/**
	 * nullable = false only shapes generated schema; the primitive int can never be null in Java
	 * anyway.
	 */
	@Column(name = "attractionId", insertable = true, updatable = true, nullable = false)
	@Id
	public int getAttractionId() {
		return attractionId;
	}

	public void setAttractionId(int attractionId) {
		this.attractionId = attractionId;
	}

	/**
	 * No length is given on any String column in this class, so schema generation uses the JPA
	 * default of 255 characters for each.
	 */
	@Column(name = "bestTime", insertable = true, updatable = true)
	public String getBestTime() {
		return bestTime;
	}

	/**
	 * Each setter stores the value as given, with no trimming, length check or null check before
	 * the provider writes it.
	 */
	public void setBestTime(String bestTime) {
		this.bestTime = bestTime;
	}

	@Column(name = "bestNearbyDest", insertable = true, updatable = true)
	public String getBestNearbyDest() {
		return bestNearbyDest;
	}

	public void setBestNearbyDest(String bestNearbyDest) {
		this.bestNearbyDest = bestNearbyDest;
	}

	@Column(name = "attractionTips", insertable = true, updatable = true)
	public String getAttractionTips() {
		return attractionTips;
	}

	public void setAttractionTips(String attractionTips) {
		this.attractionTips = attractionTips;
	}

	@Column(name = "recommendedDuration", insertable = true, updatable = true)
	public String getRecommendedDuration() {
		return recommendedDuration;
	}

	public void setRecommendedDuration(String recommendedDuration) {
		this.recommendedDuration = recommendedDuration;
	}

	@Column(name = "attractionSampleItinerary", insertable = true, updatable = true)
	public String getAttractionSampleItinerary() {
		return attractionSampleItinerary;
	}

	public void setAttractionSampleItinerary(String attractionSampleItinerary) {
		this.attractionSampleItinerary = attractionSampleItinerary;
	}

	@Column(name = "attractionTimings", insertable = true, updatable = true)
	public String getAttractionTimings() {
		return attractionTimings;
	}

	public void setAttractionTimings(String attractionTimings) {
		this.attractionTimings = attractionTimings;
	}

	@Column(name = "attractionEntryFee", insertable = true, updatable = true)
	public String getAttractionEntryFee() {
		return attractionEntryFee;
	}

	public void setAttractionEntryFee(String attractionEntryFee) {
		this.attractionEntryFee = attractionEntryFee;
	}

	@Column(name = "whereToStay", insertable = true, updatable = true)
	public String getWhereToStay() {
		return whereToStay;
	}

	public void setWhereToStay(String whereToStay) {
		this.whereToStay = whereToStay;
	}

	/**
	 * The four per-mode howToReach columns follow whereToStay here, while the general howToReach
	 * column is mapped further down, next to trivia.
	 */
	@Column(name = "howToReachAir", insertable = true, updatable = true)
	public String getHowToReachAir() {
		return howToReachAir;
	}

	public void setHowToReachAir(String howToReachAir) {
		this.howToReachAir = howToReachAir;
	}

	@Column(name = "howToReachRail", insertable = true, updatable = true)
	public String getHowToReachRail() {
		return howToReachRail;
	}

	public void setHowToReachRail(String howToReachRail) {
		this.howToReachRail = howToReachRail;
	}

	@Column(name = "howToReachRoad", insertable = true, updatable = true)
	public String getHowToReachRoad() {
		return howToReachRoad;
	}

	public void setHowToReachRoad(String howToReachRoad) {
		this.howToReachRoad = howToReachRoad;
	}

	@Column(name = "howToReachSea", insertable = true, updatable = true)
	public String getHowToReachSea() {
		return howToReachSea;
	}

	public void setHowToReachSea(String howToReachSea) {
		this.howToReachSea = howToReachSea;
	}

	@Column(name = "attractionSightseeing", insertable = true, updatable = true)
	public String getAttractionSightseeing() {
		return attractionSightseeing;
	}

	public void setAttractionSightseeing(String attractionSightseeing) {
		this.attractionSightseeing = attractionSightseeing;
	}

	@Column(name = "attractionActivities", insertable = true, updatable = true)
	public String getAttractionActivities() {
		return attractionActivities;
	}

	public void setAttractionActivities(String attractionActivities) {
		this.attractionActivities = attractionActivities;
	}

	@Column(name = "attractionShopping", insertable = true, updatable = true)
	public String getAttractionShopping() {
		return attractionShopping;
	}

	public void setAttractionShopping(String attractionShopping) {
		this.attractionShopping = attractionShopping;
	}

	@Column(name = "attractionLocalExperience", insertable = true, updatable = true)
	public String getAttractionLocalExperience() {
		return attractionLocalExperience;
	}

	public void setAttractionLocalExperience(String attractionLocalExperience) {
		this.attractionLocalExperience = attractionLocalExperience;
	}

	@Column(name = "attractionNightlife", insertable = true, updatable = true)
	public String getAttractionNightlife() {
		return attractionNightlife;
	}

	public void setAttractionNightlife(String attractionNightlife) {
		this.attractionNightlife = attractionNightlife;
	}

	@Column(name = "attractionCuisine", insertable = true, updatable = true)
	public String getAttractionCuisine() {
		return attractionCuisine;
	}

	public void setAttractionCuisine(String attractionCuisine) {
		this.attractionCuisine = attractionCuisine;
	}

	@Column(name = "attractionNearbyRestaurants", insertable = true, updatable = true)
	public String getAttractionNearbyRestaurants() {
		return attractionNearbyRestaurants;
	}

	public void setAttractionNearbyRestaurants(String attractionNearbyRestaurants) {
		this.attractionNearbyRestaurants = attractionNearbyRestaurants;
	}

	@Column(name = "attractionTravelAround", insertable = true, updatable = true)
	public String getAttractionTravelAround() {
		return attractionTravelAround;
	}

	public void setAttractionTravelAround(String attractionTravelAround) {
		this.attractionTravelAround = attractionTravelAround;
	}

	/**
	 * attractionVideoLink and attractionBlog are plain strings; nothing here checks that they hold
	 * valid links.
	 */
	@Column(name = "attractionVideoLink", insertable = true, updatable = true)
	public String getAttractionVideoLink() {
		return attractionVideoLink;
	}

	public void setAttractionVideoLink(String attractionVideoLink) {
		this.attractionVideoLink = attractionVideoLink;
	}

	@Column(name = "attractionBlog", insertable = true, updatable = true)
	public String getAttractionBlog() {
		return attractionBlog;
	}

	public void setAttractionBlog(String attractionBlog) {
		this.attractionBlog = attractionBlog;
	}

	@Column(name = "attractionTrivia", insertable = true, updatable = true)
	public String getAttractionTrivia() {
		return attractionTrivia;
	}

	public void setAttractionTrivia(String attractionTrivia) {
		this.attractionTrivia = attractionTrivia;
	}

	/**
	 * Mapped to its own howToReach column. Changing it does not change the per-mode columns, and
	 * they do not change it.
	 */
	@Column(name = "howToReach", insertable = true, updatable = true)
	public String getHowToReach() {
		return howToReach;
	}

	public void setHowToReach(String howToReach) {
		this.howToReach = howToReach;
	}

	/**
	 * attractionObjInfo and attractionObjInfoText are separate columns, and the entity sets
	 * neither from the other.
	 */
	@Column(name = "attractionObjInfo", insertable = true, updatable = true)
	public String getAttractionObjInfo() {
		return attractionObjInfo;
	}

	public void setAttractionObjInfo(String attractionObjInfo) {
		this.attractionObjInfo = attractionObjInfo;
	}

	@Column(name = "attractionObjInfoText", insertable = true, updatable = true)
	public String getAttractionObjInfoText() {
		return attractionObjInfoText;
	}

	public void setAttractionObjInfoText(String attractionObjInfoText) {
		this.attractionObjInfoText = attractionObjInfoText;
	}

}
