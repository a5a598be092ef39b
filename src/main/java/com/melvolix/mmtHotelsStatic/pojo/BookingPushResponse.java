package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingPushResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingPushResponse", propOrder = {
    "bookingId",
    "responseCode"
})
public class BookingPushResponse {

    // propOrder writes BookingId before ResponseCode. Both are required in the schema only, so a
    // reply missing either still unmarshals, with null fields.
    @XmlElement(name = "BookingId", required = true)
    protected String bookingId;
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;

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

    /**
     * Gets the value of the responseCode property.
     */
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     */
    public void setResponseCode(ResponseCode value) {
        this.responseCode = value;
    }

}
