/*
 * Embeddable value that pairs placeCode with restaurantName; its getters name the columns these
 * map to in any entity that embeds it.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ToEatRestaurantsId implements Serializable {

  /**
   * Fixed version identifier for serializing this value.
   */
  private static final long serialVersionUID = 821014658525208277L;

  private String placeCode;

  private String restaurantName;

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
}
