/*
 * Gathers the content for one destination area into a single serializable object: the area record,
 * stay, eat and reach sections, attractions and activities, stays, itineraries, images, packages,
 * related posts, and nearby, similar and top areas. It is a plain bean with paired accessors and
 * no logic, so fields can be set in any order, and each holds the last reference given, null
 * included. Serializing it needs every non-null object reachable from its fields to be
 * serializable as well.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.AirbnbStay;
import com.melvolix.content.pojo.AreaListData;
import com.melvolix.content.pojo.AtAGlanceImages;
import com.melvolix.content.pojo.AutoListSummary;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.Itineraries;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.content.pojo.ToEatDesc;
import com.melvolix.content.pojo.ToEatImages;
import com.melvolix.content.pojo.ToEatRestaurants;
import com.melvolix.content.pojo.ToReach;
import com.melvolix.content.pojo.ToStay;
import com.melvolix.operations.pojo.PackageListed;

import java.io.Serializable;
import java.util.List;

public class DestinationAreaContentObject implements Serializable{

	/**
	 * Fixed serialization id; changing a field's declared type breaks reading instances serialized
	 * before, while fields added later read back as null or false.
	 */
	private static final long serialVersionUID = -6873250796705192337L;

    private AreaListData areaListData;
    /**
     * toStay and toEatDesc are single objects, unlike most sections here, which are lists.
     */
    private ToStay toStay;
    private ToEatDesc toEatDesc;
    private List<ToDoAttractions> nearbyAttractions;
    /**
     * similarPlaces holds plain strings rather than area objects.
     */
    private List<String> similarPlaces;
    private List<ToReach> toReach;
    private List<AutoListSummary> relatedPosts;
    private List<PackageListed> packageList;
    /**
     * packageAvailable is set on its own and is not derived from packageList, so the two can
     * disagree unless the caller keeps them in step.
     */
    private boolean packageAvailable;
    private List<ToEatImages> toEatImages;
    private List<ToDoAttractions> toDoAttractionsList;
    private List<ToDoAttractions> toDoActivityList;
    private List<AirbnbStay> airbnbs;
    private List<Itineraries> itineraryList;
    private List<AtAGlanceImages> atAGlanceImages;
    private List<EntitySectionForImages> entitySectionForImagesList;
    private List<ToEatRestaurants> toEatRestaurants;
    private AtAGlanceAdditionalData atAGlanceAdditionalData;
    /**
     * nearbyAreas and topAreas both hold AreaListData, the same type as the single areaListData
     * record.
     */
    private List<AreaListData> nearbyAreas;

	private List<AreaListData> topAreas;

    /**
     * Getters return the stored reference without copying, so changes made to a returned list show
     * up in this object.
     */
    public List<AtAGlanceImages> getAtAGlanceImages() {
        return atAGlanceImages;
    }

    public void setAtAGlanceImages(List<AtAGlanceImages> atAGlanceImages) {
        this.atAGlanceImages = atAGlanceImages;
    }

    public AreaListData getAreaListData() {
        return areaListData;
    }

    public void setAreaListData(AreaListData areaListData) {
        this.areaListData = areaListData;
    }

    /**
     * Reads false when setPackageAvailable was never called, even if packageList holds entries.
     */
    public boolean isPackageAvailable() {
        return packageAvailable;
    }

    public void setPackageAvailable(boolean packageAvailable) {
        this.packageAvailable = packageAvailable;
    }

    public List<ToDoAttractions> getNearbyAttractions() {
        return nearbyAttractions;
    }

    public void setNearbyAttractions(List<ToDoAttractions> nearbyAttractions) {
        this.nearbyAttractions = nearbyAttractions;
    }

    public List<String> getSimilarPlaces() {
        return similarPlaces;
    }

    public void setSimilarPlaces(List<String> similarPlaces) {
        this.similarPlaces = similarPlaces;
    }

    /**
     * Returns null until setPackageList is called; no empty list is created here.
     */
    public List<PackageListed> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageListed> packageList) {
        this.packageList = packageList;
    }

    public ToEatDesc getToEatDesc() {
        return toEatDesc;
    }

    public void setToEatDesc(ToEatDesc toEatDesc) {
        this.toEatDesc = toEatDesc;
    }

    public List<ToEatRestaurants> getToEatRestaurants() {
        return toEatRestaurants;
    }

    public void setToEatRestaurants(List<ToEatRestaurants> toEatRestaurants) {
        this.toEatRestaurants = toEatRestaurants;
    }

    public List<ToReach> getToReach() {
        return toReach;
    }

    public void setToReach(List<ToReach> toReach) {
        this.toReach = toReach;
    }



    /**
     * Returns null until setToStay is called.
     */
    public ToStay getToStay() {
        return toStay;
    }

    public void setToStay(ToStay toStay) {
        this.toStay = toStay;
    }

    public List<ToEatImages> getToEatImages() {
        return toEatImages;
    }

    public void setToEatImages(List<ToEatImages> toEatImages) {
        this.toEatImages = toEatImages;
    }

    public List<ToDoAttractions> getToDoAttractionsList() {
        return toDoAttractionsList;
    }

    public void setToDoAttractionsList(List<ToDoAttractions> toDoAttractionsList) {
        this.toDoAttractionsList = toDoAttractionsList;
    }

    public List<ToDoAttractions> getToDoActivityList() {
        return toDoActivityList;
    }

    public void setToDoActivityList(List<ToDoAttractions> toDoActivityList) {
        this.toDoActivityList = toDoActivityList;
    }

    public List<AutoListSummary> getRelatedPosts() {
        return relatedPosts;
    }

    public void setRelatedPosts(List<AutoListSummary> relatedPosts) {
        this.relatedPosts = relatedPosts;
    }


    /**
     * Returns null until setAirbnbs is called.
     */
    public List<AirbnbStay> getAirbnbs() {
        return airbnbs;
    }

    public void setAirbnbs(List<AirbnbStay> airbnbs) {
        this.airbnbs = airbnbs;
    }

    /**
     * Null until setItineraryList is called; no default list is built.
     */
    public List<Itineraries> getItineraryList() {
        return itineraryList;
    }

    public void setItineraryList(List<Itineraries> itineraryList) {
        this.itineraryList = itineraryList;
    }

    public List<EntitySectionForImages> getEntitySectionForImagesList() {
        return entitySectionForImagesList;
    }

    public void setEntitySectionForImagesList(
            List<EntitySectionForImages> entitySectionForImagesList) {
        this.entitySectionForImagesList = entitySectionForImagesList;
    }

    /**
     * AtAGlanceAdditionalData is a type in this package, held as one object rather than a list.
     */
    public AtAGlanceAdditionalData getAtAGlanceAdditionalData() {
        return atAGlanceAdditionalData;
    }

    public void setAtAGlanceAdditionalData(
            AtAGlanceAdditionalData atAGlanceAdditionalData) {
        this.atAGlanceAdditionalData = atAGlanceAdditionalData;
    }

    public List<AreaListData> getNearbyAreas() {
        return nearbyAreas;
    }

    public void setNearbyAreas(List<AreaListData> nearbyAreas) {
        this.nearbyAreas = nearbyAreas;
    }

	public List<AreaListData> getTopAreas() {
		return topAreas;
	}

	/**
	 * Replaces the whole list reference; it does not merge with any list stored before.
	 */
	public void setTopAreas(List<AreaListData> topAreas) {
		this.topAreas = topAreas;
	}
	
}
