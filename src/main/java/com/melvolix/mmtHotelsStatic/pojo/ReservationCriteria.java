package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts tariff before stayDateRange, which differs from the field declaration order.
 * Marshalling follows propOrder, so Tariff is written before StayDateRange.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "reservationCriteria",
        propOrder = {
                "area",
                "hotelRef",
                "ratePlan",
                "roomStayCandidates",
                "roomType",
                "tariff",
                "stayDateRange"
        }
)
public class ReservationCriteria {

    // All seven elements are marked required, but this only affects a generated schema. Any of
    // them may be null after unmarshal without schema validation, and null fields are simply left
    // out.
    @XmlElement(name = "Area", required = true)
    protected Area area;

    // The XML element is named HotelRef while the Java type is HotelReference. The binding relies
    // on the name given here, not on the type name.
    @XmlElement(name = "HotelRef", required = true)
    protected HotelReference hotelRef;

    @XmlElement(name = "RatePlan", required = true)
    protected RatePlan ratePlan;

    @XmlElement(name = "RoomStayCandidates", required = true)
    protected ReservationCriteria.RoomStayCandidates roomStayCandidates;

    @XmlElement(name = "RoomType", required = true)
    protected RoomType roomType;

    // Declared after roomType but written last, because of propOrder.
    @XmlElement(name = "StayDateRange", required = true)
    protected TimeSpan stayDateRange;

    @XmlElement(name = "Tariff", required = true)
    protected Tariff tariff;

    /**
     * Gets the value of the area property.
     *
     * @return
     *     possible object is
     *     {@link Area }
     *
     */
    public Area getArea() {
        return area;
    }

    /**
     * Sets the value of the area property.
     *
     * @param value
     *     allowed object is
     *     {@link Area }
     *
     */
    public void setArea(Area value) {
        this.area = value;
    }

    /**
     * Gets the value of the hotelRef property.
     *
     * @return
     *     possible object is
     *     {@link HotelReference }
     *
     */
    public HotelReference getHotelRef() {
        return hotelRef;
    }

    /**
     * Sets the value of the hotelRef property.
     *
     * @param value
     *     allowed object is
     *     {@link HotelReference }
     *
     */
    public void setHotelRef(HotelReference value) {
        this.hotelRef = value;
    }

    /**
     * Gets the value of the ratePlan property.
     *
     * @return
     *     possible object is
     *     {@link RatePlan }
     *
     */
    public RatePlan getRatePlan() {
        return ratePlan;
    }

    /**
     * Sets the value of the ratePlan property.
     *
     * @param value
     *     allowed object is
     *     {@link RatePlan }
     *
     */
    public void setRatePlan(RatePlan value) {
        this.ratePlan = value;
    }

    /**
     * Gets the value of the roomStayCandidates property.
     *
     * @return
     *     possible object is
     *     {@link ReservationCriteria.RoomStayCandidates }
     *
     */
    public ReservationCriteria.RoomStayCandidates getRoomStayCandidates() {
        return roomStayCandidates;
    }

    /**
     * Sets the value of the roomStayCandidates property.
     *
     * @param value
     *     allowed object is
     *     {@link ReservationCriteria.RoomStayCandidates }
     *
     */
    public void setRoomStayCandidates(ReservationCriteria.RoomStayCandidates value) {
        this.roomStayCandidates = value;
    }

    /**
     * Gets the value of the roomType property.
     *
     * @return
     *     possible object is
     *     {@link RoomType }
     *
     */
    public RoomType getRoomType() {
        return roomType;
    }

    /**
     * Sets the value of the roomType property.
     *
     * @param value
     *     allowed object is
     *     {@link RoomType }
     *
     */
    public void setRoomType(RoomType value) {
        this.roomType = value;
    }

    /**
     * Gets the value of the tariff property.
     *
     * @return
     *     possible object is
     *     {@link Tariff }
     *
     */
    public Tariff getTariff() {
        return tariff;
    }

    /**
     * Sets the value of the tariff property.
     *
     * @param value
     *     allowed object is
     *     {@link Tariff }
     *
     */
    public void setTariff(Tariff value) {
        this.tariff = value;
    }

    /**
     * Gets the value of the stayDateRange property.
     *
     * @return
     *     possible object is
     *     {@link TimeSpan }
     *
     */
    public TimeSpan getStayDateRange() {
        return stayDateRange;
    }

    /**
     * Sets the value of the stayDateRange property.
     *
     * @param value
     *     allowed object is
     *     {@link TimeSpan }
     *
     */
    public void setStayDateRange(TimeSpan value) {
        this.stayDateRange = value;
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
     *         &lt;element ref="{}RoomStayCandidate" maxOccurs="unbounded"/>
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
            "roomStayCandidate"
    })
    public static class RoomStayCandidates {

        // The fragment asks for one or more RoomStayCandidate children; an empty list marshals as
        // an empty RoomStayCandidates element.
        @XmlElement(name = "RoomStayCandidate", required = true)
        protected List<RoomStayCandidate> roomStayCandidate;

        /**
         * Gets the value of the roomStayCandidate property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the roomStayCandidate property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRoomStayCandidate().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RoomStayCandidate }
         *
         *
         * @return
         *     The value of the roomStayCandidate property.
         *
         */
        public List<RoomStayCandidate> getRoomStayCandidate() {
            // Lazily created; never null.
            if (roomStayCandidate == null) {
                roomStayCandidate = new ArrayList<RoomStayCandidate>();
            }
            return this.roomStayCandidate;
        }

    }

}
