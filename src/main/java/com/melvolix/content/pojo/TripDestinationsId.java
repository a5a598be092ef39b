/*
 * Composite key embedded in TripDestinations: tripId and placeSequence together identify one stop
 * of a trip, so each trip has at most one row per sequence value.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TripDestinationsId implements Serializable {


private static final long serialVersionUID = -3304955087946677534L;
    private String                          tripId;
    /**
     * An Integer rather than int, so an unset sequence stays null instead of defaulting to 0.
     */
    private Integer                          placeSequence;

    @Column(name = "tripId", insertable = true, updatable = true)
    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    @Column(name = "placeSequence",insertable = true, updatable = true)
    public Integer getPlaceSequence() {
        return placeSequence;
    }

    public void setPlaceSequence(Integer placeSequence) {
        this.placeSequence = placeSequence;
    }


}
