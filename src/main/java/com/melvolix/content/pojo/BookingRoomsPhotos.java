/*
 * Maps one room photo row of booking_rooms_photos, linking a hotel id and a room id to three size
 * variants of an image URL under a generated row key. Equality depends only on the three URLs, as
 * in BookingHotelsPhotos.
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
@Table(name = "booking_rooms_photos")

public class BookingRoomsPhotos implements Serializable {

    private static final long serialVersionUID = 5L;
    public int hotelId;
    public int roomId;
    public int rowId;
    public String urlOriginal;
    public String urlMax300;
    public String urlSquare60;

    /**
     * AUTO generation: the provider assigns rowId on insert, so a new object reads 0 until it is
     * persisted.
     */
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

    @Column(name = "urlOriginal", insertable = true, updatable = true)
    public String getUrlOriginal() {
        return urlOriginal;
    }

    public void setUrlOriginal(String urlOriginal) {
        this.urlOriginal = urlOriginal;
    }

    @Column(name = "urlMax300", insertable = true, updatable = true)
    public String getUrlMax300() {
        return urlMax300;
    }

    public void setUrlMax300(String urlMax300) {
        this.urlMax300 = urlMax300;
    }

    @Column(name = "urlSquare60", insertable = true, updatable = true)
    public String getUrlSquare60() {
        return urlSquare60;
    }

    public void setUrlSquare60(String urlSquare60) {
        this.urlSquare60 = urlSquare60;
    }

    /**
     * Ignores rowId, hotelId and roomId, so the same image attached to two rooms compares equal. A
     * null URL on this object throws NullPointerException, while a null on the argument gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BookingRoomsPhotos) {
            BookingRoomsPhotos brp = (BookingRoomsPhotos) obj;
            if (this.urlOriginal.equals(brp.urlOriginal) && this.urlMax300.equals(brp.urlMax300) && this.urlSquare60.equals(brp.urlSquare60))
                return true;
            else return false;
        }
        return false;
    }

    /**
     * Adds the three URL hashes, so equal objects always hash alike, and overflow wraps. Throws
     * NullPointerException if any URL is null.
     */
    @Override
    public int hashCode() {
        return this.urlOriginal.hashCode() + this.urlMax300.hashCode() + this.urlSquare60.hashCode();
    }
}
