package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All three children are optional here. Any of them may be null after unmarshalling, including
 * ResponseCode.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataResponse", propOrder = {
    "hotels",
    "pos",
    "responseCode"
})
public class DataResponse {

    // This is the nested Hotels class declared below, not DataRequest.Hotels; its list holds full
    // Hotel objects.
    @XmlElement(name = "Hotels")
    protected Hotels hotels;
    // POS appears in both request and response under the same element name and the same type, Pos.
    @XmlElement(name = "POS")
    protected Pos pos;
    // Not required here, unlike in CancellationResponse, so check for null before reading it.
    @XmlElement(name = "ResponseCode")
    protected ResponseCode responseCode;

    /**
     * Gets the value of the hotels property.
     *
     * @return possible object is
     *         {@link Hotels }
     *
     */
    public Hotels getHotels() {
        return hotels;
    }

    /**
     * Sets the value of the hotels property.
     *
     * @param value allowed object is
     *              {@link Hotels }
     *
     */
    public void setHotels(Hotels value) {
        this.hotels = value;
    }

    /**
     * Gets the value of the pos property.
     *
     * @return possible object is
     *         {@link Pos }
     *
     */
    public Pos getPOS() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     *
     * @param value allowed object is
     *              {@link Pos }
     *
     */
    public void setPOS(Pos value) {
        this.pos = value;
    }

    /**
     * Gets the value of the responseCode property.
     *
     * @return possible object is
     *         {@link ResponseCode }
     *
     */
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     *
     * @param value allowed object is
     *              {@link ResponseCode }
     *
     */
    public void setResponseCode(ResponseCode value) {
        this.responseCode = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Hotel" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "hotel"
    })
    public static class Hotels {

        // Each Hotel element becomes one Hotel object, in document order. Here the element name
        // matches the type name, which is not the case in DataRequest.Hotels.
        @XmlElement(name = "Hotel")
        protected List<Hotel> hotel;

        /**
         * Gets the value of the hotel property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the hotel property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getHotel().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Hotel }
         *
         *
         */
        public List<Hotel> getHotel() {
            // Never null after this call, and reading the getter alone creates the list. An empty
            // list writes no Hotel elements.
            if (hotel == null) {
                hotel = new ArrayList<Hotel>();
            }
            return this.hotel;
        }

    }

}
