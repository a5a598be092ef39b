package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingModificationRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingModificationRequest", propOrder = {
    "modifyTypes",
    "criterion",
    "pos",
    "requestMode",
    "reservationGlobalInfo",
    "reservationGuests",
    "responseReferenceKey",
    "specialRequests"
})
public class BookingModificationRequest {

    // propOrder, not field declaration order, decides the output, so ModifyTypes is written before
    // Criterion. Every bound field must be listed there, or JAXB rejects the class when it builds
    // its context.
    @XmlElement(name = "Criterion")
    protected Criterion criterion;
    @XmlElement(name = "ModifyTypes", required = true)
    protected ModifyTypes modifyTypes;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    // RequestMode is a free string, and no values are checked here.
    @XmlElement(name = "RequestMode", required = true)
    protected String requestMode;
    @XmlElement(name = "ReservationGlobalInfo", required = true)
    protected ReservationGlobalInfo reservationGlobalInfo;
    // ReservationGuests and SpecialRequests are optional wrappers. Null leaves the element out,
    // while a present wrapper with an empty list writes an empty element.
    @XmlElement(name = "ReservationGuests")
    protected ReservationGuests reservationGuests;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;
    @XmlElement(name = "SpecialRequests")
    protected SpecialRequests specialRequests;

    /**
     * Gets the value of the modifyTypes property.
     */
    public ModifyTypes getModifyTypes() {
        return modifyTypes;
    }

    /**
     * Sets the value of the modifyTypes property.
     */
    public void setModifyTypes(ModifyTypes value) {
        this.modifyTypes = value;
    }

    /**
     * Gets the value of the criterion property.
     */
    public Criterion getCriterion() {
        return criterion;
    }

    /**
     * Sets the value of the criterion property.
     */
    public void setCriterion(Criterion value) {
        this.criterion = value;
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
     * Gets the value of the requestMode property.
     */
    public String getRequestMode() {
        return requestMode;
    }

    /**
     * Sets the value of the requestMode property.
     */
    public void setRequestMode(String value) {
        this.requestMode = value;
    }

    /**
     * Gets the value of the reservationGlobalInfo property.
     */
    public ReservationGlobalInfo getReservationGlobalInfo() {
        return reservationGlobalInfo;
    }

    /**
     * Sets the value of the reservationGlobalInfo property.
     */
    public void setReservationGlobalInfo(ReservationGlobalInfo value) {
        this.reservationGlobalInfo = value;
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
     * Gets the value of the specialRequests property.
     */
    public SpecialRequests getSpecialRequests() {
        return specialRequests;
    }

    /**
     * Sets the value of the specialRequests property.
     */
    public void setSpecialRequests(SpecialRequests value) {
        this.specialRequests = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "specialRequest"
    })
    public static class SpecialRequests {

        // Each request is one SpecialRequest text element, and element order follows list order.
        @XmlElement(name = "SpecialRequest")
        protected List<String> specialRequest;

        /**
         * Gets the value of the specialRequest property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the specialRequest property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getSpecialRequest().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         */
        public List<String> getSpecialRequest() {
            // The list is created on first access, so the getter never returns null. Changes to
            // the returned list are written out with the object.
            if (specialRequest == null) {
                specialRequest = new ArrayList<String>();
            }
            return this.specialRequest;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "reservationGuest"
    })
    public static class ReservationGuests {

        // Unlike the class of the same simple name in BookingIdRequest, this ReservationGuest list
        // is not required, so zero guests is valid in the schema. The two nested classes are
        // distinct types.
        @XmlElement(name = "ReservationGuest")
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
            // Same lazy creation: the getter never returns null, and the list is shared with this
            // object.
            if (reservationGuest == null) {
                reservationGuest = new ArrayList<ReservationGuest>();
            }
            return this.reservationGuest;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "modify"
    })
    public static class ModifyTypes {

        // This element is required, so the schema expects at least one Modify entry. Nothing here
        // stops an empty list from being sent.
        @XmlElement(name = "Modify", required = true)
        protected List<BookingModifyType> modify;

        /**
         * Gets the value of the modify property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the modify property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getModify().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link BookingModifyType }
         *
         *
         */
        public List<BookingModifyType> getModify() {
            // The list is created on demand. Add BookingModifyType entries through the returned
            // list, since there is no setter.
            if (modify == null) {
                modify = new ArrayList<BookingModifyType>();
            }
            return this.modify;
        }

    }

}
