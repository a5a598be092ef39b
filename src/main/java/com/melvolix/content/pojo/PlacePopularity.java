/*
 * JPA entity for place_popularity with one row per place code, holding a state code, a state name
 * and a double popularity value, mapped through the annotated getters.
 */
package com.melvolix.content.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "place_popularity")
public class PlacePopularity {

  private String placeCode;
  private String stateCode;
  private String stateName;

  @Column(name = "stateCode", updatable = true, insertable = true)
  public String getStateCode() {
    return stateCode;
  }

  public void setStateCode(String stateCode) {
    this.stateCode = stateCode;
  }

  @Column(name = "stateName", updatable = true, insertable = true)
  public String getStateName() {
    return stateName;
  }

  public void setStateName(String stateName) {
    this.stateName = stateName;
  }

  /**
   * Mapping for popularity comes from the annotation on getPopularity, so this setter sitting
   * apart from its getter and field has no effect on the mapping.
   */
  public void setPopularity(double popularity) {
    this.popularity = popularity;
  }

  /**
   * Primitive double, so an unset popularity reads as 0.0.
   */
  private double popularity;

  @Column(name = "placeCode", updatable = true, insertable = true)
  @Id
  public String getPlaceCode() {
    return placeCode;
  }

  public void setPlaceCode(String placeCode) {
    this.placeCode = placeCode;
  }

  @Column(name = "popularity", updatable = true, insertable = true)
  public double getPopularity() {
    return popularity;
  }


}
