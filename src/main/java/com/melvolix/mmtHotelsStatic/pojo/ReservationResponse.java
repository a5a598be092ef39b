package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound like the request, without CustomerLoyalty and with ResponseCode added.
 * HotelReservation is optional here, so a response may carry no reservation, and the getter can
 * return null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reservationResponse", propOrder = {
        "hotelReservation",
        "pos",
        "responseCode",
        "responseReferenceKey"
})
public class ReservationResponse {

    @XmlElement(name = "HotelReservation")
    protected HotelReservation hotelReservation;

    @XmlElement(name = "POS")
    protected Pos pos;

    // Null when the element is absent. The success flag inside can only be read once this object
    // exists.
    @XmlElement(name = "ResponseCode")
    protected ResponseCode responseCode;

    // A plain String, stored and written back unchanged with no format check.
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    /**
     * Gets the value of the hotelReservation property.
     *
     * @return
     *     possible object is
     *     {@link HotelReservation }
     *
     */
    public HotelReservation getHotelReservation() {
        return hotelReservation;
    }

    /**
     * Sets the value of the hotelReservation property.
     *
     * @param value
     *     allowed object is
     *     {@link HotelReservation }
     *
     */
    public void setHotelReservation(HotelReservation value) {
        this.hotelReservation = value;
    }

    /**
     * Gets the value of the pos property.
     *
     * @return
     *     possible object is
     *     {@link Pos }
     *
     */
    public Pos getPOS() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     *
     * @param value
     *     allowed object is
     *     {@link Pos }
     *
     */
    public void setPOS(Pos value) {
        this.pos = value;
    }

    /**
     * Gets the value of the responseCode property.
     *
     * @return
     *     possible object is
     *     {@link ResponseCode }
     *
     */
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     *
     * @param value
     *     allowed object is
     *     {@link ResponseCode }
     *
     */
    public void setResponseCode(ResponseCode value) {
        this.responseCode = value;
    }

    /**
     * Gets the value of the responseReferenceKey property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getResponseReferenceKey() {
        return responseReferenceKey;
    }

    /**
     * Sets the value of the responseReferenceKey property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setResponseReferenceKey(String value) {
        this.responseReferenceKey = value;
    }

}
