package com.melvolix.andorid.app.melvolix.model;

/**
 * One dish of a cuisine list, with the restaurant that serves it.
 */
public class CuisinesItem {
    private String cuisineName;
    private String restaurantID;
    private String restaurantName;

    public void setCuisineName(String cuisineName) { this.cuisineName = cuisineName; }

    public void setRestaurantID(String restaurantID) { this.restaurantID = restaurantID; }

    public void setRestaurantName(String restaurantName) { this.restaurantName = restaurantName; }
}
