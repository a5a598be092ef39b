/*
 * Holds one nearby place as plain fields, each set and read on its own; the category can be set
 * but has no getter here.
 */
package com.melvolix.andorid.app.melvolix.model;

/**
 * A place from the Google Places nearby search: its name, category and position.
 */
public class GooglePlaceItem {
    private String name;
    private String category;
    /**
     * The coordinates are doubles that stay 0.0 until they are set.
     */
    private double latitude;
    private double longitude;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setCategory(String category) { this.category = category; }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }
}
