package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingModificationResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingModificationResponse", propOrder = {
    "hotel",
    "modificationCharges",
    "pos",
    "requestMode",
    "reservationGlobalInfo",
    "responseCode",
    "responseReferenceKey"
})
public class BookingModificationResponse {

    // Every element except ResponseReferenceKey is marked required. That is not checked on
    // unmarshal, so each getter can still return null for a partial reply.
    @XmlElement(name = "Hotel", required = true)
    protected Hotel hotel;
    @XmlElement(name = "ModificationCharges", required = true)
    protected ModificationCharges modificationCharges;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "RequestMode", required = true)
    protected String requestMode;
    @XmlElement(name = "ReservationGlobalInfo", required = true)
    protected ReservationGlobalInfo reservationGlobalInfo;
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    /**
     * Gets the value of the hotel property.
     */
    public Hotel getHotel() {
        return hotel;
    }

    /**
     * Sets the value of the hotel property.
     */
    public void setHotel(Hotel value) {
        this.hotel = value;
    }

    /**
     * Gets the value of the modificationCharges property.
     */
    public ModificationCharges getModificationCharges() {
        return modificationCharges;
    }

    /**
     * Sets the value of the modificationCharges property.
     */
    public void setModificationCharges(ModificationCharges value) {
        this.modificationCharges = value;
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


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "modificationCharge"
    })
    public static class ModificationCharges {

        // Each charge is a repeated ModificationCharge element, and required asks the schema for
        // at least one.
        @XmlElement(name = "ModificationCharge", required = true)
        protected List<ModificationCharge> modificationCharge;

        /**
         * Gets the value of the modificationCharge property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the modificationCharge property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getModificationCharge().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ModificationCharge }
         *
         *
         */
        public List<ModificationCharge> getModificationCharge() {
            // The list is created lazily so callers can iterate without a null check. An absent
            // element leaves it empty.
            if (modificationCharge == null) {
                modificationCharge = new ArrayList<ModificationCharge>();
            }
            return this.modificationCharge;
        }

    }

}
