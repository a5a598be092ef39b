package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Media grouped by hotel and by room. Both wrappers are optional, so getHotelMedia() or
 * getRoomMedia() may return null, even though the inner list getters never do.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "multimediaInfo", propOrder = {
        "hotelMedia",
        "roomMedia"
})
public class MultimediaInfo {


    @XmlElement(name = "HotelMedia")
    protected HotelMedia hotelMedia;
    @XmlElement(name = "RoomMedia")
    protected RoomMedia roomMedia;

    /**
     * Gets the value of the hotelMedia property.
     *
     * @return possible object is
     * {@link MultimediaInfo.HotelMedia }
     */
    public HotelMedia getHotelMedia() {
        return hotelMedia;
    }

    /**
     * Sets the value of the hotelMedia property.
     *
     * @param value allowed object is
     *              {@link MultimediaInfo.HotelMedia }
     */
    public void setHotelMedia(HotelMedia value) {
        this.hotelMedia = value;
    }

    /**
     * Gets the value of the roomMedia property.
     *
     * @return possible object is
     * {@link MultimediaInfo.RoomMedia }
     */
    public RoomMedia getRoomMedia() {
        return roomMedia;
    }

    /**
     * Sets the value of the roomMedia property.
     *
     * @param value allowed object is
     *              {@link MultimediaInfo.RoomMedia }
     */
    public void setRoomMedia(RoomMedia value) {
        this.roomMedia = value;
    }


    // Wrapper for hotel-level Media elements. It has the same structure as RoomMedia, but JAXB
    // keeps the two as separate anonymous types.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "media"
    })
    public static class HotelMedia {

        // Not required: a missing or empty list writes no Media elements.
        @XmlElement(name = "Media")
        protected List<Media> media;

        /**
         * Gets the value of the media property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the media property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMedia().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Media }
         *
         *
         * @return The media list.
         */
        public List<Media> getMedia() {
            // Lazy creation: never returns null. The returned list is the stored one, so callers
            // add items to it directly.
            if (media == null) {
                media = new ArrayList<Media>();
            }
            return this.media;
        }

    }


    // Room-level counterpart of HotelMedia, using the same element name, Media.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "media"
    })
    public static class RoomMedia {

        @XmlElement(name = "Media")
        protected List<Media> media;

        /**
         * Gets the value of the media property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the media property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMedia().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Media }
         *
         *
         * @return The media list.
         */
        public List<Media> getMedia() {
            // Follows the same lazy, live-list rule as HotelMedia.getMedia().
            if (media == null) {
                media = new ArrayList<Media>();
            }
            return this.media;
        }

    }

}
