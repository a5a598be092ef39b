package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for availabilityResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "availabilityResponse", propOrder = {
    "hotel",
    "notes",
    "pos",
    "responseCode",
    "responseReferenceKey"
})
public class AvailabilityResponse {

    // Field access means JAXB binds these fields directly. The XML names come from these
    // annotations, not from getter names such as getPOS, and output order follows propOrder.
    @XmlElement(name = "Hotel")
    protected Hotel hotel;
    // No name is given here, so the element is the lowercase "notes", unlike its capitalised
    // siblings.
    @XmlElement(required = true)
    protected Notes notes;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;
    // A plain optional string that stays null when the element is absent.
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
     * Gets the value of the notes property.
     */
    public Notes getNotes() {
        return notes;
    }

    /**
     * Sets the value of the notes property.
     */
    public void setNotes(Notes value) {
        this.notes = value;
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


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "entry"
    })
    public static class Notes {

        // With no annotation, this list maps to repeated "entry" elements. It stays null until
        // entries are read or the getter is called.
        protected List<Entry> entry;

        /**
         * Gets the value of the entry property.
         */
        public List<Entry> getEntry() {
            // The list is created on first access, so callers never get null and can add to it
            // directly. An empty list writes no entry elements.
            if (entry == null) {
                entry = new ArrayList<Entry>();
            }
            return this.entry;
        }


        /**
         * <p>Java class for anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "key",
            "value"
        })
        public static class Entry {

            // These fields are unannotated, so they bind to child elements named "key" and
            // "value".
            protected String key;
            protected String value;

            /**
             * Gets the value of the key property.
             */
            public String getKey() {
                return key;
            }

            /**
             * Sets the value of the key property.
             */
            public void setKey(String value) {
                this.key = value;
            }

            /**
             * Gets the value of the value property.
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             */
            public void setValue(String value) {
                this.value = value;
            }

        }

    }

}
