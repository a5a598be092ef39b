/*
 * JPA entity mapped to table toReachBToA, with one row per generated rowID. Each row holds a place
 * code, a nearby destination, the time and distance as free text, a URL, a description, texts for
 * flight, road, rail and water travel, a search volume and an indexed flag. The @Id annotation
 * sits on a getter, so the provider uses property access and reads and writes every value through
 * the getter and setter pairs. Each getter's @Column names a column identical to its property
 * name, and no method does more than store or return its field.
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
@Table(name = "toReachBToA")
public class ToReachBToA implements Serializable {

    /**
     * Stream version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = -9L;
    private int                             rowID;
    private String                          placeCode;
    private String                          popularNearbyDest;
    private String                          timeToReach;
    private String                          distance;
    private String                          toReachBtoAURL;
    private String                          toReachDesc;
    private boolean                         indexed;//1=Indexed,0=NotIndexed

    private String                          toReachFlight;
    private String                          toReachRoad;
    private String                          toReachRail;
    private String                          toReachWater;
    private int searchVolume;

    /**
     * A new object holds 0 here. Under GenerationType.AUTO the provider picks the generation
     * strategy itself (identity, sequence or table) and assigns the value when the entity is
     * persisted.
     */
    @Id
    @Column(name = "rowID", insertable = true, updatable = true)
    @GeneratedValue(strategy=GenerationType.AUTO)
    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    @Column(name = "placeCode", insertable = true, updatable = true)
    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    @Column(name = "popularNearbyDest", insertable = true, updatable = true)
    public String getPopularNearbyDest() {
        return popularNearbyDest;
    }

    public void setPopularNearbyDest(String popularNearbyDest) {
        this.popularNearbyDest = popularNearbyDest;
    }

    /**
     * Time and distance are stored as text, so nothing here parses, converts or orders them
     * numerically.
     */
    @Column(name = "timeToReach", insertable = true, updatable = true)
    public String getTimeToReach() {
        return timeToReach;
    }

    public void setTimeToReach(String timeToReach) {
        this.timeToReach = timeToReach;
    }

    @Column(name = "distance", insertable = true, updatable = true)
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Column(name = "toReachBtoAURL", insertable = true, updatable = true)
    public String getToReachBtoAURL() {
        return toReachBtoAURL;
    }
    public void setToReachBtoAURL(String toReachBtoAURL) {
        this.toReachBtoAURL = toReachBtoAURL;
    }

    @Column(name = "toReachDesc", insertable = true, updatable = true)
    public String getToReachDesc() {
        return toReachDesc;
    }

    public void setToReachDesc(String toReachDesc) {
        this.toReachDesc = toReachDesc;
    }

    /**
     * A primitive int, so a new object reads 0 rather than null until a value is set.
     */
    @Column(name = "searchVolume", insertable = true, updatable = true)
    public int getSearchVolume() {
        return searchVolume;
    }

    public void setSearchVolume(int searchVolume) {
        this.searchVolume = searchVolume;
    }

    /**
     * Uses the is-prefix accessor, which JavaBeans property access accepts for a primitive
     * boolean; the property name stays indexed and maps to the column of that name.
     */
    @Column(name = "indexed", insertable = true, updatable = true)
    public boolean isIndexed() {
        return indexed;
    }

    public void setIndexed(boolean indexed) {
        this.indexed = indexed;
    }

    /**
     * The four travel-mode fields are independent nullable strings, and nothing here requires any
     * of them to be filled.
     */
    @Column(name = "toReachFlight", insertable = true, updatable = true)
    public String getToReachFlight() {
        return toReachFlight;
    }

    public void setToReachFlight(String toReachFlight) {
        this.toReachFlight = toReachFlight;
    }

    @Column(name = "toReachRoad", insertable = true, updatable = true)
    public String getToReachRoad() {
        return toReachRoad;
    }

    public void setToReachRoad(String toReachRoad) {
        this.toReachRoad = toReachRoad;
    }

    @Column(name = "toReachRail", insertable = true, updatable = true)
    public String getToReachRail() {
        return toReachRail;
    }

    public void setToReachRail(String toReachRail) {
        this.toReachRail = toReachRail;
    }

    @Column(name = "toReachWater", insertable = true, updatable = true)
    public String getToReachWater() {
        return toReachWater;
    }

    public void setToReachWater(String toReachWater) {
        this.toReachWater = toReachWater;
    }



}
