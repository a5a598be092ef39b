package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingIdResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingIdResponse", propOrder = {

})
public class BookingIdResponse {

    // As in the request, the empty propOrder leaves these children unordered. BookingId is null if
    // the reply omitted it, because required is not enforced on unmarshal.
    @XmlElement(name = "BookingId", required = true)
    protected String bookingId;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    // ResponseCode is optional here, so check it for null before reading it.
    @XmlElement(name = "ResponseCode")
    protected ResponseCode responseCode;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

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
     * Gets the value of the pos property.
     */
    public Pos getPOS() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     */
    public void setPOS(Pos value) {
        this.pos = value;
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

    /**
     * Gets the value of the responseReferenceKey property.
     */
    public String getResponseReferenceKey() {
        return responseReferenceKey;
    }

    /**
     * Sets the value of the responseReferenceKey property.
     */
    public void setResponseReferenceKey(String value) {
        this.responseReferenceKey = value;
    }

}
