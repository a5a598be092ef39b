/*
 * Holds a city's name, code and coordinates as plain fields, each with a getter and a setter and
 * no checks.
 */
package com.melvolix.andorid.app.melvolix.model;

/**
 * A city that can be chosen as home location.
 */
public class HomeLocationDetailItem {
    private String placeName;
    private String placeCode;
    /**
     * Latitude and longitude are doubles, so a city whose position was never set reads as 0.0,
     * 0.0.
     */
    private double latitude;
    private double longitude;

    public String getPlaceName() { return placeName; }

    public void setPlaceName(String placeName) { this.placeName = placeName; }

    public String getPlaceCode() { return placeCode; }

    public void setPlaceCode(String placeCode) { this.placeCode = placeCode; }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }
}
