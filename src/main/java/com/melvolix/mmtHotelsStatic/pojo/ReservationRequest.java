package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, so binding bypasses the getters and setters.
 * propOrder lists Java field names and fixes the element order on output. Renaming a field without
 * updating propOrder makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reservationRequest", propOrder = {
        "customerLoyalty",
        "hotelReservation",
        "pos",
        "responseReferenceKey"
})
public class ReservationRequest {

    @XmlElement(name = "CustomerLoyalty")
    protected CustomerLoyalty customerLoyalty;

    // Marked required for the schema mapping only. Nothing in this class checks it, and the setter
    // accepts null.
    @XmlElement(name = "HotelReservation", required = true)
    protected HotelReservation hotelReservation;

    @XmlElement(name = "POS")
    protected Pos pos;

    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    /**
     * Gets the value of the customerLoyalty property.
     *
     * @return
     *     possible object is
     *     {@link CustomerLoyalty }
     *
     */
    public CustomerLoyalty getCustomerLoyalty() {
        return customerLoyalty;
    }

    /**
     * Sets the value of the customerLoyalty property.
     *
     * @param value
     *     allowed object is
     *     {@link CustomerLoyalty }
     *
     */
    public void setCustomerLoyalty(CustomerLoyalty value) {
        this.customerLoyalty = value;
    }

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
        // The upper-case accessor name has no effect on the XML. The element name comes from the
        // field's annotation, because JAXB binds the field, not this getter.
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
