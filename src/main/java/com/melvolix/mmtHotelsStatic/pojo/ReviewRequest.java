package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request carries hotel references and POS, both optional and omitted when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reviewRequest", propOrder = {
        "hotels",
        "pos"
})
public class ReviewRequest {

    @XmlElement(name = "Hotels")
    protected Hotels hotels;

    @XmlElement(name = "POS")
    protected Pos pos;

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

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "hotel"
    })
    public static class Hotels {

        // Items are HotelReference, while ReviewResponse.Hotels uses Hotel under the same element
        // name. The two nested Hotels classes are separate types and are not interchangeable.
        @XmlElement(name = "Hotel")
        protected List<HotelReference> hotel;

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
         * {@link HotelReference }
         *
         *
         */
        public List<HotelReference> getHotel() {
            // Created lazily and never null. Entries are added through the returned live list.
            if (hotel == null) {
                hotel = new ArrayList<HotelReference>();
            }
            return this.hotel;
        }

    }

}
