/*
 * Maps one hotel photo row of booking_hotels_photos, holding three size variants of an image URL,
 * a hotel id and a main-photo value. Equality depends only on the three URLs, so photos can be
 * de-duplicated in sets or maps regardless of row or hotel.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "booking_hotels_photos")

public class BookingHotelsPhotos implements Serializable {

    private static final long serialVersionUID = 5L;
    private int rowId;
    private int hotelId;
    private String urlOriginal;
    private String urlMax300;
    private String urlSquare60;
    private String mainPhoto;

    public BookingHotelsPhotos() {
        super();
    }

    @Column(name = "rowId", insertable = true, updatable = true)
    @Id
    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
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

    @Column(name = "mainPhoto", insertable = true, updatable = true)
    public String getMainPhoto() {
        return mainPhoto;
    }

    public void setMainPhoto(String mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    /**
     * Ignores rowId, hotelId and mainPhoto, so two rows for different hotels with identical URLs
     * are equal. A null URL on this object throws NullPointerException, while a null on the other
     * object just yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BookingHotelsPhotos) {
            BookingHotelsPhotos bhp = (BookingHotelsPhotos) obj;
            if (this.urlOriginal.equals(bhp.urlOriginal) && this.urlMax300.equals(bhp.urlMax300) && this.urlSquare60.equals(bhp.urlSquare60))
                return true;
            else return false;
        }
        return false;
    }

    /**
     * Sums the three URL hashes, which keeps it consistent with equals because equal objects share
     * all three strings; int overflow simply wraps. Any null URL throws NullPointerException.
     */
    @Override
    public int hashCode() {
        return this.urlOriginal.hashCode() + this.urlMax300.hashCode() + this.urlSquare60.hashCode();
    }
}
