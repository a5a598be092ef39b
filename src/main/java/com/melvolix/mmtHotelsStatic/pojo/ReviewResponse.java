package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes Hotels, POS and ResponseCode in that order, skipping any that are null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reviewResponse", propOrder = {
        "hotels",
        "pos",
        "responseCode"
})
public class ReviewResponse {

    // Inside this class, the simple name Hotels resolves to the nested ReviewResponse.Hotels, not
    // ReviewRequest.Hotels.
    @XmlElement(name = "Hotels")
    protected Hotels hotels;

    @XmlElement(name = "POS")
    protected Pos pos;

    // Null when absent, so isSuccess cannot be reached without a null check.
    @XmlElement(name = "ResponseCode")
    protected ResponseCode responseCode;

    /**
     * Gets the value of the hotels property.
     *
     * @return
     *     possible object is
     *     {@link Hotels }
     *
     */
    public Hotels getHotels() {
        return hotels;
    }

    /**
     * Sets the value of the hotels property.
     *
     * @param value
     *     allowed object is
     *     {@link Hotels }
     *
     */
    public void setHotels(Hotels value) {
        this.hotels = value;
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

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "hotel"
    })
    public static class Hotels {

        // Holds full Hotel entries, not the HotelReference entries used in the request.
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
            // Created lazily and never null. Changes to the returned list are marshalled.
            if (hotel == null) {
                hotel = new ArrayList<Hotel>();
            }
            return this.hotel;
        }

    }

}
