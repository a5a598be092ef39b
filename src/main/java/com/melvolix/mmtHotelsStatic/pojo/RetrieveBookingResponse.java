package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes the reservations first, then POS, then ResponseCode. Each is optional and is
 * left out when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retrieveBookingResponse", propOrder = {
        "hotelReservations",
        "pos",
        "responseCode"
})
public class RetrieveBookingResponse {

    // Null when the element is absent, which is distinct from a wrapper holding an empty list.
    @XmlElement(name = "HotelReservations")
    protected HotelReservations hotelReservations;

    @XmlElement(name = "POS")
    protected Pos pos;

    @XmlElement(name = "ResponseCode")
    protected ResponseCode responseCode;

    /**
     * Gets the value of the hotelReservations property.
     *
     * @return
     *     possible object is
     *     {@link HotelReservations }
     *
     */
    public HotelReservations getHotelReservations() {
        return hotelReservations;
    }

    /**
     * Sets the value of the hotelReservations property.
     *
     * @param value
     *     allowed object is
     *     {@link HotelReservations }
     *
     */
    public void setHotelReservations(HotelReservations value) {
        this.hotelReservations = value;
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

    // Anonymous wrapper type. Only the HotelReservations element and its children appear in XML.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "hotelReservation"
    })
    public static class HotelReservations {

        // Items are HotelReservationRS, not the HotelReservation used by ReservationRequest and
        // ReservationResponse, even though the XML element name is the same.
        @XmlElement(name = "HotelReservation")
        protected List<HotelReservationRS> hotelReservation;

        /**
         * Gets the value of the hotelReservation property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the hotelReservation property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getHotelReservation().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link HotelReservationRS }
         *
         *
         */
        public List<HotelReservationRS> getHotelReservation() {
            // Created lazily and never null. The returned live list is what gets marshalled.
            if (hotelReservation == null) {
                hotelReservation = new ArrayList<HotelReservationRS>();
            }
            return this.hotelReservation;
        }

    }
}
