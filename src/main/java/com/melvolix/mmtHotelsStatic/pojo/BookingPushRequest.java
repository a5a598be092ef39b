package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingPushRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingPushRequest", propOrder = {
    "bookingId"
})
public class BookingPushRequest {

    // This is the only content of the request. A null bookingId writes no BookingId element, even
    // though the element is required.
    @XmlElement(name = "BookingId", required = true)
    protected String bookingId;

    /**
     * Gets the value of the bookingId property.
     */
    public String getBookingId() {
        return bookingId;
    }

    /**
     * Sets the value of the bookingId property.
     */
    public void setBookingId(String value) {
        this.bookingId = value;
    }

}
