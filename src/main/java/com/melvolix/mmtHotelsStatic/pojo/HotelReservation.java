/*
 * Describes one reservation as XML via JAXB field access, written in propOrder sequence. It holds
 * reservation criteria, optional global info, guests wrapped in a ReservationGuests element, and
 * optional free-text special requests. The nested ReservationGuests class keeps the guests in a
 * lazily created list, so callers add guests through its getter rather than by setting a list.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelReservation", propOrder = {
        "criterion",
        "reservationGlobalInfo",
        "reservationGuests",
        "specialRequests"
})
public class HotelReservation {

    @XmlElement(name = "Criterion", required = true)
    protected ReservationCriteria criterion;
    @XmlElement(name = "ReservationGlobalInfo")
    protected ReservationGlobalInfo reservationGlobalInfo;
    // Guests sit one level down. A ReservationGuests wrapper must be created and set here before
    // guests can be added through it; otherwise getReservationGuests returns null.
    @XmlElement(name = "ReservationGuests", required = true)
    protected ReservationGuests reservationGuests;
    @XmlElement(name = "SpecialRequests")
    protected String specialRequests;

    public ReservationCriteria getCriterion() {
        return criterion;
    }

    public void setCriterion(ReservationCriteria value) {
        this.criterion = value;
    }

    public ReservationGlobalInfo getReservationGlobalInfo() {
        return reservationGlobalInfo;
    }

    public void setReservationGlobalInfo(ReservationGlobalInfo value) {
        this.reservationGlobalInfo = value;
    }

    public ReservationGuests getReservationGuests() {
        return reservationGuests;
    }

    public void setReservationGuests(ReservationGuests value) {
        this.reservationGuests = value;
    }

    public String getSpecialRequests() {
        return specialRequests;
    }

    public void setSpecialRequests(String value) {
        this.specialRequests = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "reservationGuest"
    })
    public static class ReservationGuests {

        // required on the list only affects schema generation. An empty list marshals to a
        // ReservationGuests element with no ReservationGuest children.
        @XmlElement(name = "ReservationGuest", required = true)
        protected List<ReservationGuest> reservationGuest;

        // Never returns null: the first call stores a new empty ArrayList, and later calls return
        // that same list, so changes made through it stay on this object.
        public List<ReservationGuest> getReservationGuest() {
            if (reservationGuest == null) {
                reservationGuest = new ArrayList<ReservationGuest>();
            }
            return this.reservationGuest;
        }
    }
}
