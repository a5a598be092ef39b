/*
 * Mutable data holder for one destination, grouping its descriptive text, rating, best time,
 * images, attractions, nearby place names and state placement, with a flag for package
 * availability. Every accessor is a direct field read or write, so the class keeps no rules
 * between fields; for example, nothing ties stateRank to stateTotal or keeps rating in a range.
 */
package com.melvolix.andorid.app.melvolix.model;

import java.util.ArrayList;

public class DestinationItem {
    private String name;
    private String atAGlanceText;
    private ArrayList<DestinationImage> imageList;
    private String placeCode;
    private double rating;
    private String bestTime;
    private ArrayList<ThingsToDoItem> attractionsList;
    private String aboutText;
    private String stateName;
    /**
     * Numeric fields stay 0 until set, so a zero rank, total or stay duration cannot be told apart
     * from a value never supplied.
     */
    private int stateRank;
    private int stateTotal;
    private int idealStayDuration;
    /**
     * The capital T exists only in the field; its accessors are getTags and setTags.
     */
    private String Tags;
    private ArrayList<String> nearbyPlacesList;
    private boolean packageAvailable;

    public String getAboutText() { return aboutText; }

    public void setAboutText(String aboutText) { this.aboutText = aboutText; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public double getRating() { return rating; }

    public void setRating(double rating) { this.rating = rating; }

    public String getBestTime() { return bestTime; }

    public void setBestTime(String bestTime) { this.bestTime = bestTime; }

    public ArrayList<ThingsToDoItem> getAttractionsList() { return attractionsList; }

    /**
     * List setters keep the caller's list object rather than a copy, and the getters hand back
     * that same object, so edits made through either side are shared.
     */
    public void setAttractionsList(ArrayList<ThingsToDoItem> attractionsList) { this.attractionsList = attractionsList; }

    public String getPlaceCode() { return placeCode; }

    public void setPlaceCode(String placeCode) { this.placeCode = placeCode; }

    public String getAtAGlanceText() { return atAGlanceText; }

    public void setAtAGlanceText(String atAGlanceText) { this.atAGlanceText = atAGlanceText; }

    public ArrayList<DestinationImage> getImageList() { return imageList; }

    public void setImageList(ArrayList<DestinationImage> imageList) { this.imageList = imageList; }

    public String getStateName() { return stateName; }

    public void setStateName(String stateName) { this.stateName = stateName; }

    public int getStateRank() { return stateRank; }

    public void setStateRank(int stateRank) { this.stateRank = stateRank; }

    public int getStateTotal() { return stateTotal; }

    public void setStateTotal(int stateTotal) { this.stateTotal = stateTotal; }

    public int getIdealStayDuration() { return idealStayDuration; }

    public void setIdealStayDuration(int idealStayDuration) { this.idealStayDuration = idealStayDuration; }

    public String getTags() { return Tags; }

    public void setTags(String tags) { Tags = tags; }

    public ArrayList<String> getNearbyPlacesList() { return nearbyPlacesList; }

    public void setNearbyPlacesList(ArrayList<String> nearbyPlacesList) { this.nearbyPlacesList = nearbyPlacesList; }

    public boolean isPackageAvailable() { return packageAvailable; }

    public void setPackageAvailable(boolean packageAvailable) { this.packageAvailable = packageAvailable; }
}
