package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hotelResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelResponse", propOrder = {
    "areaInfo",
    "contactInfo",
    "facilities",
    "hotelInfo",
    "hotelMedia",
    "dateUpdated",
    "roomMedia",
    "rooms"
})
public class HotelResponse {

    // Every element of this type is optional, so any getter below may return null after reading.
    // Only the Id attribute is marked required.
    @XmlElement(name = "AreaInfo")
    protected AreaInfo areaInfo;
    @XmlElement(name = "ContactInfo")
    protected Contact contactInfo;
    // DateUpdated is kept as raw text, and nothing here parses it or checks its format. It is
    // written after HotelMedia, as propOrder says, not where it is declared.
    @XmlElement(name = "DateUpdated")
    protected String dateUpdated;
    @XmlElement(name = "Facilities")
    protected Facilities facilities;
    @XmlElement(name = "HotelInfo")
    protected HotelInfo hotelInfo;
    @XmlElement(name = "HotelMedia")
    protected HotelMedia hotelMedia;
    // Id is written as an attribute of the hotelResponse element. Attributes never go in
    // propOrder, which lists elements only.
    @XmlAttribute(name = "Id", required = true)
    protected String id;
    @XmlElement(name = "RoomMedia")
    protected RoomMedia roomMedia;
    @XmlElement(name = "Rooms")
    protected Rooms rooms;

    /**
     * Gets the value of the areaInfo property.
     *
     * @return possible object is {@link AreaInfo }
     */
    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    /**
     * Sets the value of the areaInfo property.
     *
     * @param value allowed object is {@link AreaInfo }
     */
    public void setAreaInfo(AreaInfo value) {
        this.areaInfo = value;
    }

    /**
     * Gets the value of the contactInfo property.
     *
     * @return possible object is {@link Contact }
     */
    public Contact getContactInfo() {
        return contactInfo;
    }

    /**
     * Sets the value of the contactInfo property.
     *
     * @param value allowed object is {@link Contact }
     */
    public void setContactInfo(Contact value) {
        this.contactInfo = value;
    }

    /**
     * Gets the value of the facilities property.
     *
     * @return possible object is {@link Facilities }
     */
    public Facilities getFacilities() {
        return facilities;
    }

    /**
     * Sets the value of the facilities property.
     *
     * @param value allowed object is {@link Facilities }
     */
    public void setFacilities(Facilities value) {
        this.facilities = value;
    }

    /**
     * Gets the value of the hotelInfo property.
     *
     * @return possible object is {@link HotelInfo }
     */
    public HotelInfo getHotelInfo() {
        return hotelInfo;
    }

    /**
     * Sets the value of the hotelInfo property.
     *
     * @param value allowed object is {@link HotelInfo }
     */
    public void setHotelInfo(HotelInfo value) {
        this.hotelInfo = value;
    }

    /**
     * Gets the value of the hotelMedia property.
     *
     * @return possible object is {@link HotelMedia }
     */
    public HotelMedia getHotelMedia() {
        return hotelMedia;
    }

    /**
     * Sets the value of the hotelMedia property.
     *
     * @param value allowed object is {@link HotelMedia }
     */
    public void setHotelMedia(HotelMedia value) {
        this.hotelMedia = value;
    }

    /**
     * Gets the value of the dateUpdated property.
     *
     * @return possible object is {@link String }
     */
    public String getDateUpdated() {
        return dateUpdated;
    }

    /**
     * Sets the value of the dateUpdated property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDateUpdated(String value) {
        this.dateUpdated = value;
    }

    /**
     * Gets the value of the roomMedia property.
     *
     * @return possible object is {@link RoomMedia }
     */
    public RoomMedia getRoomMedia() {
        return roomMedia;
    }

    /**
     * Sets the value of the roomMedia property.
     *
     * @param value allowed object is {@link RoomMedia }
     */
    public void setRoomMedia(RoomMedia value) {
        this.roomMedia = value;
    }

    /**
     * Gets the value of the rooms property.
     *
     * @return possible object is {@link Rooms }
     */
    public Rooms getRooms() {
        return rooms;
    }

    /**
     * Sets the value of the rooms property.
     *
     * @param value allowed object is {@link Rooms }
     */
    public void setRooms(Rooms value) {
        this.rooms = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "facility"
    })
    public static class Facilities {

        // Facilities are written as repeated Facility elements inside a single Facilities wrapper.
        @XmlElement(name = "Facility")
        protected List<Facility> facility;

        /**
         * Gets the value of the facility property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
         * you make to the returned list will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the facility property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getFacility().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link Facility }
         *
         *
         */
        public List<Facility> getFacility() {
            // The list is created lazily, so this getter never returns null. An absent or empty
            // Facilities element therefore reads back as an empty list once the getter is called.
            if (facility == null) {
                facility = new ArrayList<Facility>();
            }
            return this.facility;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "media"
    })
    public static class HotelMedia {

        // HotelMedia and RoomMedia have the same shape but are distinct types. A HotelMedia object
        // cannot stand in for a RoomMedia object, though both hold the same Media items written as
        // repeated Media elements.
        @XmlElement(name = "Media")
        protected List<com.melvolix.mmtHotelsStatic.pojo.Media> media;

        /**
         * Gets the value of the media property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
         * you make to the returned list will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the media property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMedia().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link com.melvolix.mmtHotelsStatic.pojo.Media }
         *
         *
         */
        public List<com.melvolix.mmtHotelsStatic.pojo.Media> getMedia() {
            // The list is created on first access and never returns null. A Media item added here
            // appears under HotelMedia, not RoomMedia.
            if (media == null) {
                media = new ArrayList<com.melvolix.mmtHotelsStatic.pojo.Media>();
            }
            return this.media;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "media"
    })
    public static class RoomMedia {

        // Room media uses the same Media element name as hotel media. The enclosing RoomMedia
        // element is what tells the two apart in the XML.
        @XmlElement(name = "Media")
        protected List<com.melvolix.mmtHotelsStatic.pojo.Media> media;

        /**
         * Gets the value of the media property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
         * you make to the returned list will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the media property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMedia().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link com.melvolix.mmtHotelsStatic.pojo.Media }
         *
         *
         */
        public List<com.melvolix.mmtHotelsStatic.pojo.Media> getMedia() {
            // The list is created lazily, so the getter never returns null. Calling it does not
            // create the RoomMedia wrapper on HotelResponse; that wrapper stays null until
            // setRoomMedia is called.
            if (media == null) {
                media = new ArrayList<com.melvolix.mmtHotelsStatic.pojo.Media>();
            }
            return this.media;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "room"
    })
    public static class Rooms {

        // This Rooms class is separate from HotelRoomInfoResponse.Rooms, even though both wrap
        // Room lists. Moving rooms between the two means copying the Room items, not the wrapper.
        @XmlElement(name = "Room")
        protected List<Room> room;

        /**
         * Gets the value of the room property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
         * you make to the returned list will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the room property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRoom().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link Room }
         *
         *
         */
        public List<Room> getRoom() {
            // The list is created on first use and never returns null. An empty list writes no
            // Room elements.
            if (room == null) {
                room = new ArrayList<Room>();
            }
            return this.room;
        }

    }

}
