package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A single optional Rooms wrapper. A null rooms leaves the element out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "roomInfo", propOrder = {
        "rooms"
})
public class RoomInfo {

    @XmlElement(name = "Rooms")
    protected Rooms rooms;

    /**
     * Gets the value of the rooms property.
     *
     * @return
     *     possible object is
     *     {@link Rooms }
     *
     */
    public Rooms getRooms() {
        return rooms;
    }

    /**
     * Sets the value of the rooms property.
     *
     * @param value
     *     allowed object is
     *     {@link Rooms }
     *
     */
    public void setRooms(Rooms value) {
        this.rooms = value;
    }

    // Anonymous wrapper type whose class name never appears in XML.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "room"
    })
    public static class Rooms {

        @XmlElement(name = "Room")
        protected List<Room> room;

        /**
         * Gets the value of the room property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the room property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRoom().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Room }
         *
         *
         */
        public List<Room> getRoom() {
            // Created on first access, so callers can add Room entries directly. It never returns
            // null, and changes appear when marshalled.
            if (room == null) {
                room = new ArrayList<Room>();
            }
            return this.room;
        }

    }

}
