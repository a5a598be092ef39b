/*
 * Groups MelvolixHotels into five separately held lists, named for 5-star, 4-star, budget,
 * non-budget and top review score. Each list is a plain field with a getter and setter. The class
 * does not fill, sort or check them, so a hotel may appear in several lists, and any list that was
 * never set is null.
 */
package com.melvolix.hotels.pojo;

import java.io.Serializable;
import java.util.List;

public class MelvolixHotelSummary implements Serializable {

    /**
     * Fixed at 1L; serialized copies written with another value will not deserialize into this
     * class.
     */
    private static final long serialVersionUID = 1L;

    private List<MelvolixHotels> hotels5Star;
    private List<MelvolixHotels> hotels4Star;
    private List<MelvolixHotels> hotelsBudget;
    private List<MelvolixHotels> hotelsNonBudget;
    private List<MelvolixHotels> topReviewScore;


    public List<MelvolixHotels> getHotels5Star() {
        return hotels5Star;
    }

    public void setHotels5Star(List<MelvolixHotels> hotels5Star) {
        this.hotels5Star = hotels5Star;
    }

    public List<MelvolixHotels> getHotels4Star() {
        return hotels4Star;
    }

    public void setHotels4Star(List<MelvolixHotels> hotels4Star) {
        this.hotels4Star = hotels4Star;
    }

    public List<MelvolixHotels> getHotelsBudget() {
        return hotelsBudget;
    }

    public void setHotelsBudget(List<MelvolixHotels> hotelsBudget) {
        this.hotelsBudget = hotelsBudget;
    }

    public List<MelvolixHotels> getHotelsNonBudget() {
        return hotelsNonBudget;
    }

    public void setHotelsNonBudget(List<MelvolixHotels> hotelsNonBudget) {
        this.hotelsNonBudget = hotelsNonBudget;
    }

    public List<MelvolixHotels> getTopReviewScore() {
        return topReviewScore;
    }

    public void setTopReviewScore(List<MelvolixHotels> topReviewScore) {
        this.topReviewScore = topReviewScore;
    }
}
