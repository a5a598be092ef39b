/*
 * Serializable record for one restaurant, holding its name, type, description, cost, timings,
 * address, phone, rating, image string, coordinates and a distance. A static comparator orders
 * restaurants by that distance. Rating, coordinates and distance are primitive doubles, but the
 * distance and coordinate accessors use boxed Double. Each get therefore boxes and each set
 * unboxes.
 */
package com.melvolix.andorid.app.melvolix.model;

import java.io.Serializable;
import java.util.Comparator;

public class RestaurantItem implements Serializable {

    private String restaurantName;
    private String restaurantType;
    private String restaurantDescription;
    private String restaurantCost;
    private double restaurantLatitude;
    private double restaurantLongitude;
    private String restaurantTimings;
    private String restaurantAddress;
    private String restaurantPhoneNumber;
    private double restaurantRating;
    private double restaurantDistance;
    private String restaurantImage;
    /**
     * Sorts in ascending order of distance through Double.compare, which also puts NaN after every
     * number. Distances 2.5 and 0.8 compare as positive, so the restaurant at 0.8 comes first.
     * Being static, the comparator is not part of the serialized state.
     */
    public static Comparator<RestaurantItem> distanceComparator=new Comparator<RestaurantItem>() {
        @Override
        public int compare(RestaurantItem restaurantItem, RestaurantItem t1) {
            Double disUrl=restaurantItem.getRestaurantDistance();
            Double disCont=t1.getRestaurantDistance();
            return Double.compare(disUrl, disCont);
        }
    };

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRestaurantType() {
        return restaurantType;
    }

    public void setRestaurantType(String restaurantType) {
        this.restaurantType = restaurantType;
    }

    public String getRestaurantDescription() {
        return restaurantDescription;
    }

    public void setRestaurantDescription(String restaurantDescription) {
        this.restaurantDescription = restaurantDescription;
    }

    public String getRestaurantCost() {
        return restaurantCost;
    }

    public void setRestaurantCost(String restaurantCost) {
        this.restaurantCost = restaurantCost;
    }

    public String getRestaurantTimings() {
        return restaurantTimings;
    }

    public void setRestaurantTimings(String restaurantTimings) {
        this.restaurantTimings = restaurantTimings;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public String getRestaurantPhoneNumber() {
        return restaurantPhoneNumber;
    }

    public void setRestaurantPhoneNumber(String restaurantPhoneNumber) {
        this.restaurantPhoneNumber = restaurantPhoneNumber;
    }

    public double getRestaurantRating() {
        return restaurantRating;
    }

    public void setRestaurantRating(double restaurantRating) {
        this.restaurantRating = restaurantRating;
    }

    /**
     * Boxes the primitive field, so the result is never null and reads 0.0 until set.
     */
    public Double getRestaurantDistance() {
        return restaurantDistance;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException; the latitude
     * and longitude setters behave the same way.
     */
    public void setRestaurantDistance(Double restaurantDistance) {
        this.restaurantDistance = restaurantDistance;
    }

    public Double getRestaurantLatitude() {
        return restaurantLatitude;
    }

    public void setRestaurantLatitude(Double restaurantLatitude) {
        this.restaurantLatitude = restaurantLatitude;
    }

    public Double getRestaurantLongitude() {
        return restaurantLongitude;
    }

    public void setRestaurantLongitude(Double restaurantLongitude) {
        this.restaurantLongitude = restaurantLongitude;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public void setRestaurantImage(String restaurantImage) {
        this.restaurantImage = restaurantImage;
    }
}
