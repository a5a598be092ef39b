package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Neither child is required here, unlike in CancellationRequest. An empty DataRequest marshals
 * with no children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataRequest", propOrder = {
    "hotels",
    "pos"
})
public class DataRequest {

    // Refers to the nested Hotels class below, which holds HotelReference entries. DataResponse
    // has its own Hotels class with full Hotel entries under the same element name.
    @XmlElement(name = "Hotels")
    protected Hotels hotels;
    @XmlElement(name = "POS")
    protected Pos pos;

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

        // Here the Hotel element carries a HotelReference, so a request Hotel and a response Hotel
        // do not share a Java type. Entries keep document order.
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
            // Created on first access. An empty list marshals no Hotel elements, giving an empty
            // Hotels wrapper.
            if (hotel == null) {
                hotel = new ArrayList<HotelReference>();
            }
            return this.hotel;
        }

    }

}
