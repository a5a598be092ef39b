package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order, alphabetical by field name. Every element field must be
 * listed here, or JAXB rejects the class. Reordering this list changes the order of elements in
 * the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticSearchCriteria", propOrder = { "area", "areaInfo", "contactInfo", "facilityInfo", "guestRecommendations", "hotelInfo", "hotelRef", "multimediaInfo", "roomInfo" })
public class StaticSearchCriteria {

    // Area is optional. When null, no Area element is written.
    @XmlElement(name = "Area")
    protected Area area;
    // Each flag below is a primitive boolean. Its element is therefore always written, as false
    // when unset, and an absent element reads back as false. There is no way to send or detect
    // "not given".
    @XmlElement(name = "AreaInfo")
    protected boolean areaInfo;
    @XmlElement(name = "ContactInfo")
    protected boolean contactInfo;
    @XmlElement(name = "FacilityInfo")
    protected boolean facilityInfo;
    @XmlElement(name = "GuestRecommendations")
    protected boolean guestRecommendations;
    @XmlElement(name = "HotelInfo")
    protected boolean hotelInfo;
    // required = true shapes the schema only. A null hotelRef is left out on output rather than
    // rejected, and an input without HotelRef leaves it null.
    @XmlElement(name = "HotelRef", required = true)
    protected HotelReference hotelRef;
    @XmlElement(name = "MultimediaInfo")
    protected boolean multimediaInfo;
    @XmlElement(name = "RoomInfo")
    protected boolean roomInfo;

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
     * Gets the value of the areaInfo property.
     *
     */
    public boolean isAreaInfo() {
        // JAXB reads the field directly, so renaming these is-accessors does not change the XML.
        return areaInfo;
    }

    /**
     * Sets the value of the areaInfo property.
     *
     */
    public void setAreaInfo(boolean value) {
        this.areaInfo = value;
    }

    /**
     * Gets the value of the contactInfo property.
     *
     */
    public boolean isContactInfo() {
        return contactInfo;
    }

    /**
     * Sets the value of the contactInfo property.
     *
     */
    public void setContactInfo(boolean value) {
        this.contactInfo = value;
    }

    /**
     * Gets the value of the facilityInfo property.
     *
     */
    public boolean isFacilityInfo() {
        return facilityInfo;
    }

    /**
     * Sets the value of the facilityInfo property.
     *
     */
    public void setFacilityInfo(boolean value) {
        this.facilityInfo = value;
    }

    /**
     * Gets the value of the guestRecommendations property.
     *
     */
    public boolean isGuestRecommendations() {
        return guestRecommendations;
    }

    /**
     * Sets the value of the guestRecommendations property.
     *
     */
    public void setGuestRecommendations(boolean value) {
        this.guestRecommendations = value;
    }

    /**
     * Gets the value of the hotelInfo property.
     *
     */
    public boolean isHotelInfo() {
        return hotelInfo;
    }

    /**
     * Sets the value of the hotelInfo property.
     *
     */
    public void setHotelInfo(boolean value) {
        this.hotelInfo = value;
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
     * Gets the value of the multimediaInfo property.
     *
     */
    public boolean isMultimediaInfo() {
        return multimediaInfo;
    }

    /**
     * Sets the value of the multimediaInfo property.
     *
     */
    public void setMultimediaInfo(boolean value) {
        this.multimediaInfo = value;
    }

    /**
     * Gets the value of the roomInfo property.
     *
     */
    public boolean isRoomInfo() {
        return roomInfo;
    }

    /**
     * Sets the value of the roomInfo property.
     *
     */
    public void setRoomInfo(boolean value) {
        this.roomInfo = value;
    }

}
