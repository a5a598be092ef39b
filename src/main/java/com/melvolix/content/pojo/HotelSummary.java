/*
 * Serializable holder grouping five separately settable lists of BookingHotels objects, one per
 * grouping, so a caller can fill them independently and pass the whole summary on as one value. It
 * has no logic: each getter returns the same list reference its setter stored, and a list never
 * set stays null.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;
import java.util.List;

public class HotelSummary implements Serializable {

  private static final long serialVersionUID = 78L;
  
  /**
   * Lists are kept by reference, so changes a caller makes to a list after setting it show through
   * the getter.
   */
  private List<BookingHotels> hotels5Star;
  private List<BookingHotels> hotels4Star;
  private List<BookingHotels> hotelsBudget;
  private List<BookingHotels> hotelsNonBudget;
  private List<BookingHotels> topReviewScore;


  public List<BookingHotels> getHotels5Star() {
    return hotels5Star;
  }

  public void setHotels5Star(List<BookingHotels> hotels5Star) {
    this.hotels5Star = hotels5Star;
  }

  public List<BookingHotels> getHotels4Star() {
    return hotels4Star;
  }

  public void setHotels4Star(List<BookingHotels> hotels4Star) {
    this.hotels4Star = hotels4Star;
  }

  public List<BookingHotels> getHotelsBudget() {
    return hotelsBudget;
  }

  public void setHotelsBudget(List<BookingHotels> hotelsBudget) {
    this.hotelsBudget = hotelsBudget;
  }

  public List<BookingHotels> getHotelsNonBudget() {
    return hotelsNonBudget;
  }

  public void setHotelsNonBudget(List<BookingHotels> hotelsNonBudget) {
    this.hotelsNonBudget = hotelsNonBudget;
  }

  public List<BookingHotels> getTopReviewScore() {
    return topReviewScore;
  }

  public void setTopReviewScore(List<BookingHotels> topReviewScore) {
    this.topReviewScore = topReviewScore;
  }




}
