package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so the getters and setters below play no part in reading or writing
 * XML. propOrder lists Java field names, not element names, and fixes the output order. JAXB
 * rejects the class if an element field is added without also being listed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelReservationRS", propOrder = {
    "area",
    "hotelRef",
    "ratePlan",
    "reservationGlobalInfo",
    "reservationGuests",
    "roomStayCandidates",
    "roomType",
    "specialRequests",
    "tariff",
    "stayDateRange"
})
public class HotelReservationRS {

    // required=true only shapes a generated schema. Nothing in this class rejects a null, and a
    // null field is left out when the object is written.
    @XmlElement(name = "Area", required = true)
    protected Area area;
    @XmlElement(name = "HotelRef", required = true)
    protected HotelReferenceRS hotelRef;
    @XmlElement(name = "RatePlan", required = true)
    protected RatePlan ratePlan;
    // ReservationGlobalInfo and SpecialRequests are the only optional elements of this type, so
    // only these two may be null in a complete reservation.
    @XmlElement(name = "ReservationGlobalInfo")
    protected ReservationGlobalInfoRS reservationGlobalInfo;
    @XmlElement(name = "ReservationGuests", required = true)
    protected ReservationGuests reservationGuests;
    @XmlElement(name = "RoomStayCandidates", required = true)
    protected RoomStayCandidates roomStayCandidates;
    @XmlElement(name = "RoomType", required = true)
    protected RoomType roomType;
    @XmlElement(name = "SpecialRequests")
    protected String specialRequests;
    // This field is declared before tariff, but propOrder writes Tariff ahead of StayDateRange.
    // Declaration order has no effect on the XML.
    @XmlElement(name = "StayDateRange", required = true)
    protected DateTimeSpan stayDateRange;
    @XmlElement(name = "Tariff", required = true)
    protected Tariff tariff;

    /**
     * Gets the value of the area property.
     *
     * @return possible object is {@link Area }
     */
    public Area getArea() {
        return area;
    }

    /**
     * Sets the value of the area property.
     *
     * @param value allowed object is {@link Area }
     */
    public void setArea(Area value) {
        this.area = value;
    }

    /**
     * Gets the value of the hotelRef property.
     *
     * @return possible object is {@link HotelReferenceRS }
     */
    public HotelReferenceRS getHotelRef() {
        return hotelRef;
    }

    /**
     * Sets the value of the hotelRef property.
     *
     * @param value allowed object is {@link HotelReferenceRS }
     */
    public void setHotelRef(HotelReferenceRS value) {
        this.hotelRef = value;
    }

    /**
     * Gets the value of the ratePlan property.
     *
     * @return possible object is {@link RatePlan }
     */
    public RatePlan getRatePlan() {
        return ratePlan;
    }

    /**
     * Sets the value of the ratePlan property.
     *
     * @param value allowed object is {@link RatePlan }
     */
    public void setRatePlan(RatePlan value) {
        this.ratePlan = value;
    }

    /**
     * Gets the value of the reservationGlobalInfo property.
     *
     * @return possible object is {@link ReservationGlobalInfoRS }
     */
    public ReservationGlobalInfoRS getReservationGlobalInfo() {
        return reservationGlobalInfo;
    }

    /**
     * Sets the value of the reservationGlobalInfo property.
     *
     * @param value allowed object is {@link ReservationGlobalInfoRS }
     */
    public void setReservationGlobalInfo(ReservationGlobalInfoRS value) {
        this.reservationGlobalInfo = value;
    }

    /**
     * Gets the value of the reservationGuests property.
     *
     * @return possible object is {@link ReservationGuests }
     */
    public ReservationGuests getReservationGuests() {
        return reservationGuests;
    }

    /**
     * Sets the value of the reservationGuests property.
     *
     * @param value allowed object is {@link ReservationGuests }
     */
    public void setReservationGuests(ReservationGuests value) {
        this.reservationGuests = value;
    }

    /**
     * Gets the value of the roomStayCandidates property.
     *
     * @return possible object is {@link RoomStayCandidates }
     */
    public RoomStayCandidates getRoomStayCandidates() {
        return roomStayCandidates;
    }

    /**
     * Sets the value of the roomStayCandidates property.
     *
     * @param value allowed object is {@link RoomStayCandidates }
     */
    public void setRoomStayCandidates(RoomStayCandidates value) {
        this.roomStayCandidates = value;
    }

    /**
     * Gets the value of the roomType property.
     *
     * @return possible object is {@link RoomType }
     */
    public RoomType getRoomType() {
        return roomType;
    }

    /**
     * Sets the value of the roomType property.
     *
     * @param value allowed object is {@link RoomType }
     */
    public void setRoomType(RoomType value) {
        this.roomType = value;
    }

    /**
     * Gets the value of the specialRequests property.
     *
     * @return possible object is {@link String }
     */
    public String getSpecialRequests() {
        return specialRequests;
    }

    /**
     * Sets the value of the specialRequests property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSpecialRequests(String value) {
        this.specialRequests = value;
    }

    /**
     * Gets the value of the tariff property.
     *
     * @return possible object is {@link Tariff }
     */
    public Tariff getTariff() {
        return tariff;
    }

    /**
     * Sets the value of the tariff property.
     *
     * @param value allowed object is {@link Tariff }
     */
    public void setTariff(Tariff value) {
        this.tariff = value;
    }

    /**
     * Gets the value of the stayDateRange property.
     *
     * @return possible object is {@link DateTimeSpan }
     */
    public DateTimeSpan getStayDateRange() {
        return stayDateRange;
    }

    /**
     * Sets the value of the stayDateRange property.
     *
     * @param value allowed object is {@link DateTimeSpan }
     */
    public void setStayDateRange(DateTimeSpan value) {
        this.stayDateRange = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "roomStayCandidate"
    })
    public static class RoomStayCandidates {

        // The candidates are written as repeated RoomStayCandidate elements directly inside
        // RoomStayCandidates, with no extra wrapper per item.
        @XmlElement(name = "RoomStayCandidate", required = true)
        protected List<RoomStayCandidate> roomStayCandidate;

        /**
         * Gets the value of the roomStayCandidate property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
         * you make to the returned list will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the roomStayCandidate property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRoomStayCandidate().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link RoomStayCandidate }
         *
         *
         */
        public List<RoomStayCandidate> getRoomStayCandidate() {
            // The list is created on first use, so this getter never returns null. Calling it on
            // an object that was read without candidates leaves an empty list, and an empty list
            // writes no RoomStayCandidate elements.
            if (roomStayCandidate == null) {
                roomStayCandidate = new ArrayList<RoomStayCandidate>();
            }
            return this.roomStayCandidate;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "reservationGuest"
    })
    public static class ReservationGuests {

        // Guests are written as repeated ReservationGuest elements inside ReservationGuests. The
        // wrapper itself is required on HotelReservationRS, but nothing here demands at least one
        // guest.
        @XmlElement(name = "ReservationGuest", required = true)
        protected List<ReservationGuest> reservationGuest;

        /**
         * Gets the value of the reservationGuest property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
         * you make to the returned list will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the reservationGuest property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getReservationGuest().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link ReservationGuest }
         *
         *
         */
        public List<ReservationGuest> getReservationGuest() {
            // The list is created lazily, so the getter never returns null. Code that checks for
            // "no guests" should test isEmpty() rather than null.
            if (reservationGuest == null) {
                reservationGuest = new ArrayList<ReservationGuest>();
            }
            return this.reservationGuest;
        }

    }

}
