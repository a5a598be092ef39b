package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every element is optional, so a request may name reservation ids, a time window, both or
 * neither. Nothing here enforces a combination.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retrieveBookingRequest", propOrder = {
        "bookingsFromTime",
        "bookingsToTime",
        "hotelReservationIds",
        "pos"
})
public class RetrieveBookingRequest {

    // Kept as raw Strings. No date parsing and no from-before-to check happen here, so any text
    // set is sent unchanged.
    @XmlElement(name = "BookingsFromTime")
    protected String bookingsFromTime;

    @XmlElement(name = "BookingsToTime")
    protected String bookingsToTime;

    // Null leaves out the HotelReservationIds element entirely. A non-null wrapper with an empty
    // list marshals as an empty element.
    @XmlElement(name = "HotelReservationIds")
    protected HotelReservationIds hotelReservationIds;

    @XmlElement(name = "POS")
    protected Pos pos;

    /**
     * Gets the value of the bookingsFromTime property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBookingsFromTime() {
        return bookingsFromTime;
    }

    /**
     * Sets the value of the bookingsFromTime property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBookingsFromTime(String value) {
        this.bookingsFromTime = value;
    }

    /**
     * Gets the value of the bookingsToTime property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBookingsToTime() {
        return bookingsToTime;
    }

    /**
     * Sets the value of the bookingsToTime property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBookingsToTime(String value) {
        this.bookingsToTime = value;
    }

    /**
     * Gets the value of the hotelReservationIds property.
     *
     * @return
     *     possible object is
     *     {@link HotelReservationIds }
     *
     */
    public HotelReservationIds getHotelReservationIds() {
        return hotelReservationIds;
    }

    // Replaces the whole wrapper. The list inside has no setter and is edited through
    // getHotelReservationId().
    public void setHotelReservationIds(HotelReservationIds value) {
        this.hotelReservationIds = value;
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

    // Anonymous wrapper type. Its class name never appears in XML, only HotelReservationIds and
    // its HotelReservationId children.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "hotelReservationId"
    })
    public static class HotelReservationIds {

        @XmlElement(name = "HotelReservationId")
        protected List<HotelReservationId> hotelReservationId;

        /**
         * Gets the value of the hotelReservationId property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the hotelReservationId property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getHotelReservationId().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link HotelReservationId }
         *
         *
         */
        public List<HotelReservationId> getHotelReservationId() {
            // Created lazily, so the getter never returns null. Duplicate ids are not filtered and
            // are all marshalled.
            if (hotelReservationId == null) {
                hotelReservationId = new ArrayList<HotelReservationId>();
            }
            return this.hotelReservationId;
        }

    }

}
