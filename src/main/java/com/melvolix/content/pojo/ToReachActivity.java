/*
 * JPA entity for the to_reach_activity table that stores, for one activity, a city and a
 * description for each of four travel modes: rail, air, road and boat. The @Id on getActivityCode
 * makes the provider use property access, so columns are read and written through the getters and
 * setters. The key is a String with no generator, so the caller must set activityCode before
 * persisting, and a null key cannot be persisted.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "to_reach_activity")
public class ToReachActivity implements Serializable {

  private static final long serialVersionUID = 4303581759888022435L;

  /**
   * A key supplied by the caller; unlike the restaurant entity, nothing generates it.
   */
  private String activityCode;
  /**
   * Each mode is stored as a city/description pair of nullable strings, so an activity may leave
   * any mode empty.
   */
  private String railCity;
  private String railDesc;
  private String airCity;
  private String airDesc;
  private String roadCity;
  private String roadDesc;
  private String boatCity;
  private String boatDesc;

  /**
   * The property name and the column name are both activityCode, so JPQL and native SQL refer to
   * it the same way.
   */
  @Id
  @Column(name = "activityCode", insertable = true, updatable = true)
  public String getActivityCode() {
    return activityCode;
  }

  public void setActivityCode(String activityCode) {
    this.activityCode = activityCode;
  }

  @Column(name = "railCity", insertable = true, updatable = true)
  public String getRailCity() {
    return railCity;
  }

  public void setRailCity(String railCity) {
    this.railCity = railCity;
  }

  @Column(name = "railDesc", insertable = true, updatable = true)
  public String getRailDesc() {
    return railDesc;
  }

  public void setRailDesc(String railDesc) {
    this.railDesc = railDesc;
  }

  @Column(name = "airCity", insertable = true, updatable = true)
  public String getAirCity() {
    return airCity;
  }

  public void setAirCity(String airCity) {
    this.airCity = airCity;
  }

  @Column(name = "airDesc", insertable = true, updatable = true)
  public String getAirDesc() {
    return airDesc;
  }

  public void setAirDesc(String airDesc) {
    this.airDesc = airDesc;
  }

  @Column(name = "roadCity", insertable = true, updatable = true)
  public String getRoadCity() {
    return roadCity;
  }

  public void setRoadCity(String roadCity) {
    this.roadCity = roadCity;
  }

  @Column(name = "roadDesc", insertable = true, updatable = true)
  public String getRoadDesc() {
    return roadDesc;
  }

  public void setRoadDesc(String roadDesc) {
    this.roadDesc = roadDesc;
  }

  @Column(name = "boatCity", insertable = true, updatable = true)
  public String getBoatCity() {
    return boatCity;
  }

  public void setBoatCity(String boatCity) {
    this.boatCity = boatCity;
  }

  @Column(name = "boatDesc", insertable = true, updatable = true)
  public String getBoatDesc() {
    return boatDesc;
  }

  public void setBoatDesc(String boatDesc) {
    this.boatDesc = boatDesc;
  }


}
