/*
 * Mutable record for a destination near the user, holding its name, rating, ideal stay, tags,
 * distance, relevance, a distance ratio and a drive time. The drive time is kept as display text,
 * built either from a number of minutes or from a string passed straight in.
 */
package com.melvolix.andorid.app.melvolix.model;

public class NearbyDestinations {
    private String placeName;
    private double rating;
    private String idealStay;
    /**
     * Unlike the other fields this one is public, so it can be changed without going through
     * setPlaceCode.
     */
    public String placeCode;
    private String tags;
    private long distanceFromCurrent;
    private int relevance;
    private String driveTime;
    private double distanceRatio;


    public double getDistanceRatio() {
        return distanceRatio;
    }

    public void setDistanceRatio(double distanceRatio) {
        this.distanceRatio = distanceRatio;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getIdealStay() {
        return idealStay;
    }

    public void setIdealStay(String idealStay) {
        this.idealStay = idealStay;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public long getDistanceFromCurrent() {
        return distanceFromCurrent;
    }

    public void setDistanceFromCurrent(long distanceFromCurrent) {
        this.distanceFromCurrent = distanceFromCurrent;
    }

    public int getRelevance() {
        return relevance;
    }

    public void setRelevance(int relevance) {
        this.relevance = relevance;
    }

    public String getDriveTime() {
        return driveTime;
    }

    /**
     * The value is cut to whole minutes and split into hours and minutes, so 135.7 becomes 135 and
     * then "2hrs 15mins". A null argument throws NullPointerException when it is unboxed.
     */
    public void setDriveTime(Double driveTime) {
        int time=driveTime.intValue();
        this.driveTime=(time/60)+"hrs "+(time%60)+"mins";
    }

    /**
     * Stores the text as given, with no formatting. A bare null argument would not compile,
     * because it matches both overloads.
     */
    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }
}
