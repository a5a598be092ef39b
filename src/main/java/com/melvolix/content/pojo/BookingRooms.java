/*
 * Maps one room row of booking_rooms_v3: a generated row key, room and hotel ids, a name, a
 * capacity, a minimum price, and free-text facilities and description. The @Id on getRowId makes
 * JPA use property access, so each getter's @Column sets the mapping.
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
@Table(name = "booking_rooms_v3")

public class BookingRooms implements Serializable {

    private static final long serialVersionUID = 5L;
    /**
     * Generated on insert by the provider; a new object reads 0 until it is persisted.
     */
    private int rowId;
    /**
     * roomId and hotelId are plain int columns with no mapped association, so loading a room loads
     * no hotel object, and nothing here checks that the hotel exists.
     */
    private int roomId;
    private int hotelId;
    private String roomName;
    /**
     * Primitive ints default to 0, so an unset capacity or price is stored as 0 rather than null.
     */
    private int maxPerson;
    private int minPrice;
    /**
     * Facilities are held as one string and are not split into a list here.
     */
    private String roomFacilities;
    private String roomDescription;


    @Column(name = "rowId", insertable = true, updatable = true)
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Column(name = "roomId", insertable = true, updatable = true)
    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Column(name = "hotelId", insertable = true, updatable = true)
    public int getHotelId() {
        return hotelId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    @Column(name = "roomName", insertable = true, updatable = true)
    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Column(name = "maxPerson", insertable = true, updatable = true)
    public int getMaxPerson() {
        return maxPerson;
    }

    public void setMaxPerson(int maxPerson) {
        this.maxPerson = maxPerson;
    }

    @Column(name = "minPrice", insertable = true, updatable = true)
    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    @Column(name = "roomFacilities", insertable = true, updatable = true)
    public String getRoomFacilities() {
        return roomFacilities;
    }

    public void setRoomFacilities(String roomFacilities) {
        this.roomFacilities = roomFacilities;
    }

    @Column(name = "roomDescription", insertable = true, updatable = true)
    public String getRoomDescription() {
        return roomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }
}
