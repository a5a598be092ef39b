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
 * Java class for hotelRoomInfoResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelRoomInfoResponse", propOrder = {
    "rooms"
})
public class HotelRoomInfoResponse {

    // Id is the only required part of this type. Rooms may be missing, so getRooms can return
    // null, while getRoom on a Rooms object never does.
    @XmlAttribute(name = "Id", required = true)
    protected String id;
    @XmlElement(name = "Rooms")
    protected Rooms rooms;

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
        "room"
    })
    public static class Rooms {

        // This class is distinct from HotelResponse.Rooms, although both hold Room items written
        // as repeated Room elements.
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
            // The list is created lazily, so the getter never returns null, and an empty list
            // writes no Room elements.
            if (room == null) {
                room = new ArrayList<Room>();
            }
            return this.room;
        }

    }

}
