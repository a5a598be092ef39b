/*
 * Maps one row of the toEatRestaurants table to a JPA entity: a restaurant linked to a place by
 * placeCode, with its cost, cuisine, hours, address, contact details, rating, coordinates and an
 * image URL. The @Id sits on a getter, so the persistence provider uses property access. It reads
 * and writes each column through the getter/setter pairs, which means mapping annotations belong
 * on the getters and the private fields carry no mapping of their own. Being Serializable lets
 * instances be passed or cached outside the persistence context.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "toEatRestaurants")
public class ToEatRestaurants implements Serializable {

  /**
   * Fixed version identifier for Java serialization; changing it makes previously serialized
   * instances unreadable.
   */
  private static final long serialVersionUID = -5052295657437761696L;
  /**
   * A primitive int, so a new unsaved instance holds 0 until the provider assigns the generated
   * key.
   */
  private int restaurantID;
  private String placeCode;
  private String restaurantName;
  /**
   * Stored as a String rather than a number, so any arithmetic or ordering on it has to parse the
   * text first.
   */
  private String restaurantCostPP;
  private String restaurantDesc;
  private String restaurantCuisine;
  private String restaurantTime;
  private String restaurantAddress;
  private String restaurantContact;
  private String restaurantWebsite;
  /**
   * This field and lat/lng use wrapper types, so they can hold a null column value that a
   * primitive could not.
   */
  private Integer rating;
  private String pureVeg;
  private String mustTry;
  private Double lat;
  private Double lng;
  private String restaurantImageUrl;


  /**
   * The Java property is restaurantID but the column is restCode. GenerationType.AUTO lets the
   * provider pick the key generation strategy and fill in the value when a new row is persisted.
   */
  @Id
  @Column(name = "restCode", insertable = true, updatable = true)
  @GeneratedValue(strategy = GenerationType.AUTO)
  public int getRestaurantID() {
    return restaurantID;
  }

  /**
   * The provider stores the generated key through this setter under property access, so it must
   * stay even if application code never sets the id.
   */
  public void setRestaurantID(int restaurantID) {
    this.restaurantID = restaurantID;
  }

  @Column(name = "placeCode", insertable = true, updatable = true)
  public String getPlaceCode() {
    return placeCode;
  }

  public void setPlaceCode(String placeCode) {
    this.placeCode = placeCode;
  }

  @Column(name = "restaurantName", insertable = true, updatable = true)
  public String getRestaurantName() {
    return restaurantName;
  }

  public void setRestaurantName(String restaurantName) {
    this.restaurantName = restaurantName;
  }

  @Column(name = "restaurantDesc", insertable = true, updatable = true)
  public String getRestaurantDesc() {
    return restaurantDesc;
  }

  public void setRestaurantDesc(String restaurantDesc) {
    this.restaurantDesc = restaurantDesc;
  }

  @Column(name = "restaurantCostPP", insertable = true, updatable = true)
  public String getRestaurantCostPP() {
    return restaurantCostPP;
  }

  public void setRestaurantCostPP(String restaurantCostPP) {
    this.restaurantCostPP = restaurantCostPP;
  }

  @Column(name = "restaurantCuisine", insertable = true, updatable = true)
  public String getRestaurantCuisine() {
    return restaurantCuisine;
  }

  public void setRestaurantCuisine(String restaurantCuisine) {
    this.restaurantCuisine = restaurantCuisine;
  }

  @Column(name = "restaurantTime", insertable = true, updatable = true)
  public String getRestaurantTime() {
    return restaurantTime;
  }

  public void setRestaurantTime(String restaurantTime) {
    this.restaurantTime = restaurantTime;
  }

  @Column(name = "restaurantAddress", insertable = true, updatable = true)
  public String getRestaurantAddress() {
    return restaurantAddress;
  }

  public void setRestaurantAddress(String restaurantAddress) {
    this.restaurantAddress = restaurantAddress;
  }

  @Column(name = "restaurantContact", insertable = true, updatable = true)
  public String getRestaurantContact() {
    return restaurantContact;
  }

  public void setRestaurantContact(String restaurantContact) {
    this.restaurantContact = restaurantContact;
  }

  @Column(name = "restaurantWebsite", insertable = true, updatable = true)
  public String getRestaurantWebsite() {
    return restaurantWebsite;
  }

  public void setRestaurantWebsite(String restaurantWebsite) {
    this.restaurantWebsite = restaurantWebsite;
  }

  @Column(name = "rating", insertable = true, updatable = true)
  public Integer getRating() {
    return rating;
  }

  public void setRating(Integer rating) {
    this.rating = rating;
  }

  @Column(name = "pureVeg", insertable = true, updatable = true)
  public String getPureVeg() {
    return pureVeg;
  }

  public void setPureVeg(String pureVeg) {
    this.pureVeg = pureVeg;
  }

  @Column(name = "mustTry", insertable = true, updatable = true)
  public String getMustTry() {
    return mustTry;
  }

  public void setMustTry(String mustTry) {
    this.mustTry = mustTry;
  }

  /**
   * Property lat is stored in column latitude and lng in longitude, so native SQL must use the
   * column names while JPQL uses lat and lng.
   */
  @Column(name = "latitude", insertable = true, updatable = true)
  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  @Column(name = "longitude", insertable = true, updatable = true)
  public Double getLng() {
    return lng;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }

  @Column(name = "restaurantImageUrl", insertable = true, updatable = true)
  public String getRestaurantImageUrl() {
    return restaurantImageUrl;
  }

  public void setRestaurantImageUrl(String restaurantImageUrl) {
    this.restaurantImageUrl = restaurantImageUrl;
  }

}
