package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingIdRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingIdRequest", propOrder = {

})
public class BookingIdRequest {

    // The empty propOrder declares no order, so the generated schema uses xs:all and these
    // children may appear in any order.
    @XmlElement(name = "PayMode")
    protected PayMode payMode;
    // required=true only shapes the schema. Unmarshalling does not reject a missing POS unless a
    // schema is set on the Unmarshaller, so getPOS() can return null.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ReservationGuests", required = true)
    protected ReservationGuests reservationGuests;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    /**
     * Gets the value of the payMode property.
     */
    public PayMode getPayMode() {
        return payMode;
    }

    /**
     * Sets the value of the payMode property.
     */
    public void setPayMode(PayMode value) {
        this.payMode = value;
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
     * Gets the value of the reservationGuests property.
     */
    public ReservationGuests getReservationGuests() {
        return reservationGuests;
    }

    /**
     * Sets the value of the reservationGuests property.
     */
    public void setReservationGuests(ReservationGuests value) {
        this.reservationGuests = value;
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


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "reservationGuest"
    })
    public static class ReservationGuests {

        // Each guest is a repeated ReservationGuest element under ReservationGuests. required asks
        // the schema for at least one, which an empty list does not meet.
        @XmlElement(name = "ReservationGuest", required = true)
        protected List<ReservationGuest> reservationGuest;

        /**
         * Gets the value of the reservationGuest property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the reservationGuest property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getReservationGuest().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ReservationGuest }
         *
         *
         */
        public List<ReservationGuest> getReservationGuest() {
            // The list is created lazily, so the getter never returns null. Additions go straight
            // into this object, and there is no setter.
            if (reservationGuest == null) {
                reservationGuest = new ArrayList<ReservationGuest>();
            }
            return this.reservationGuest;
        }

    }

}
