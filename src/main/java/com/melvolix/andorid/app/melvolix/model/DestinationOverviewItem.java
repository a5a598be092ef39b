/*
 * Holds one destination's list-row data as plain fields, filled through setters and read through
 * getters, with no checks and no derived values. Some fields can be set but have no getter in this
 * class: the state code, description, distance ratio, featured flag, icon name, popularity and
 * wishlist.
 */
package com.melvolix.andorid.app.melvolix.model;

/**
 * A destination as a list row: name, code, rating, ideal stay, tags, position and image.
 */
public class DestinationOverviewItem {
    private String placeName;
    private String placeCode;
    private String stateCode;
    private String description;
    /**
     * Rating is a double and stays 0.0 until it is set.
     */
    private double rating;
    private String idealStay;
    /**
     * Tags are kept as one string, not as a list.
     */
    private String tags;
    private String imageUrl;
    private String bestTimeBitmap;
    /**
     * Latitude and longitude are plain doubles, so an item whose position was never set reads as
     * 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Distance ratio, featured, popularity and wishlist are strings, not numbers or booleans, and
     * are stored exactly as given.
     */
    private String distanceRatio;
    private String featured;
    private String iconName;
    private String popularity;
    private String wishlist;

    public String getPlaceName() { return placeName; }

    public void setPlaceName(String placeName) { this.placeName = placeName; }

    public String getPlaceCode() { return placeCode; }

    public void setPlaceCode(String placeCode) { this.placeCode = placeCode; }

    public void setStateCode(String stateCode) { this.stateCode = stateCode; }

    public void setDescription(String description) { this.description = description; }

    public double getRating() { return rating; }

    public void setRating(double rating) { this.rating = rating; }

    public String getIdealStay() { return idealStay; }

    public void setIdealStay(String idealStay) { this.idealStay = idealStay; }

    public String getTags() { return tags; }

    public void setTags(String tags) { this.tags = tags; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getBestTimeBitmap() { return bestTimeBitmap; }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public void setDistanceRatio(String distanceRatio) { this.distanceRatio = distanceRatio; }

    public void setFeatured(String featured) { this.featured = featured; }

    public void setIconName(String iconName) { this.iconName = iconName; }

    public void setPopularity(String popularity) { this.popularity = popularity; }

    public void setWishlist(String wishlist) { this.wishlist = wishlist; }
}
