/*
 * JPA entity for table trip_destinations, with one row per trip and sequence position through the
 * embedded TripDestinationsId. Each row records the place at that position, plus the driving
 * distance and time as text. Placing @EmbeddedId on the field puts the entity on field access, so
 * the field-level @Transient is what keeps the response object out of the table.
 */
package com.melvolix.content.pojo;

import com.melvolix.response.pojo.MelvolixListResponseVO;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "trip_destinations")
public class TripDestinations implements Serializable{

    private static final long serialVersionUID = 1803336125593817105L;

    /**
     * placeCode is a plain column, not part of the key, so the same place may appear at several
     * positions of one trip.
     */
    private String                 placeCode;
    private String drivingDistance;
    private String drivingTime;
    @EmbeddedId
    private TripDestinationsId tripDestinationsId;
    /**
     * Not persisted; after a load it is null until a caller sets it.
     */
    @Transient
    private MelvolixListResponseVO melvolixListResponseVO;

    public TripDestinationsId getTripDestinationsId() {
        return tripDestinationsId;
    }

    public void setTripDestinationsId(TripDestinationsId tripDestinationsId) {
        this.tripDestinationsId = tripDestinationsId;
    }

    @Column(name = "placeCode", insertable = true, updatable = true)
    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    @Column(name = "drivingDistance", insertable = true, updatable = true)
    public String getDrivingDistance() {
        return drivingDistance;
    }

    public void setDrivingDistance(String drivingDistance) {
        this.drivingDistance = drivingDistance;
    }

    @Column(name = "drivingTime", insertable = true, updatable = true)
    public String getDrivingTime() {
        return drivingTime;
    }

    public void setDrivingTime(String drivingTime) {
        this.drivingTime = drivingTime;
    }


    @Transient
    public MelvolixListResponseVO getMelvolixListResponseVO() {
        return melvolixListResponseVO;
    }

    public void setMelvolixListResponseVO(MelvolixListResponseVO melvolixListResponseVO) {
        this.melvolixListResponseVO = melvolixListResponseVO;
    }


}
