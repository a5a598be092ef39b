package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly because of XmlAccessType.FIELD, so JAXB reads and writes them without
 * going through the getters and setters below. propOrder lists Java field names, not XML element
 * names. Every element-mapped field must appear in it exactly once, or creating the JAXBContext
 * fails. Child elements are written in the listed order. JAXB also needs the implicit no-argument
 * constructor, so adding a constructor with arguments means declaring a no-argument one as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "propertyInfo",
        propOrder = {
                "amenities",
                "detailedInformation",
                "facets",
                "guestRecommendations",
                "mediaList",
                "promotions",
                "roomStays",
                "teaser"
        }
)
public class PropertyInfo {

    // Null means no Amenities element was read, and a null field is left out when marshalling. A
    // non-null Amenities with an empty list still writes an empty Amenities element.
    @XmlElement(name = "Amenities")
    protected PropertyInfo.Amenities amenities;
    // required only shapes a generated schema. Without a schema set on the unmarshaller, a missing
    // DetailedInformation leaves this null, and a null value is omitted on marshal rather than
    // rejected.
    @XmlElement(name = "DetailedInformation", required = true)
    protected String detailedInformation;
    @XmlElement(name = "Facets")
    protected PropertyInfo.Facets facets;
    // This field holds a top-level type, unlike the nested wrapper classes used for the other
    // list-valued elements.
    @XmlElement(name = "GuestRecommendations")
    protected GuestRecommendations guestRecommendations;
    @XmlElement(name = "MediaList")
    protected PropertyInfo.MediaList mediaList;
    @XmlElement(name = "Promotions")
    protected PropertyInfo.Promotions promotions;
    // Marked required, and the fragment on RoomStays asks for at least one RoomStay, but nothing
    // here checks either rule. Code reading this field must still handle null.
    @XmlElement(name = "RoomStays", required = true)
    protected PropertyInfo.RoomStays roomStays;
    // Optional plain text; null when absent and omitted when null.
    @XmlElement(name = "Teaser")
    protected String teaser;

    /**
     * Gets the value of the amenities property.
     *
     * @return
     *     possible object is
     *     {@link PropertyInfo.Amenities }
     *
     */
    public PropertyInfo.Amenities getAmenities() {
        // Returns the field as stored, so it may be null; check it before calling getAmenity() on
        // it.
        return amenities;
    }

    /**
     * Sets the value of the amenities property.
     *
     * @param value
     *     allowed object is
     *     {@link PropertyInfo.Amenities }
     *
     */
    public void setAmenities(PropertyInfo.Amenities value) {
        this.amenities = value;
    }

    /**
     * Gets the value of the detailedInformation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDetailedInformation() {
        return detailedInformation;
    }

    /**
     * Sets the value of the detailedInformation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDetailedInformation(String value) {
        this.detailedInformation = value;
    }

    /**
     * Gets the value of the facets property.
     *
     * @return
     *     possible object is
     *     {@link PropertyInfo.Facets }
     *
     */
    public PropertyInfo.Facets getFacets() {
        return facets;
    }

    /**
     * Sets the value of the facets property.
     *
     * @param value
     *     allowed object is
     *     {@link PropertyInfo.Facets }
     *
     */
    public void setFacets(PropertyInfo.Facets value) {
        this.facets = value;
    }

    /**
     * Gets the value of the guestRecommendations property.
     *
     * @return
     *     possible object is
     *     {@link GuestRecommendations }
     *
     */
    public GuestRecommendations getGuestRecommendations() {
        return guestRecommendations;
    }

    /**
     * Sets the value of the guestRecommendations property.
     *
     * @param value
     *     allowed object is
     *     {@link GuestRecommendations }
     *
     */
    public void setGuestRecommendations(GuestRecommendations value) {
        this.guestRecommendations = value;
    }

    /**
     * Gets the value of the mediaList property.
     *
     * @return
     *     possible object is
     *     {@link PropertyInfo.MediaList }
     *
     */
    public PropertyInfo.MediaList getMediaList() {
        return mediaList;
    }

    /**
     * Sets the value of the mediaList property.
     *
     * @param value
     *     allowed object is
     *     {@link PropertyInfo.MediaList }
     *
     */
    public void setMediaList(PropertyInfo.MediaList value) {
        this.mediaList = value;
    }

    /**
     * Gets the value of the promotions property.
     *
     * @return
     *     possible object is
     *     {@link PropertyInfo.Promotions }
     *
     */
    public PropertyInfo.Promotions getPromotions() {
        return promotions;
    }

    /**
     * Sets the value of the promotions property.
     *
     * @param value
     *     allowed object is
     *     {@link PropertyInfo.Promotions }
     *
     */
    public void setPromotions(PropertyInfo.Promotions value) {
        this.promotions = value;
    }

    /**
     * Gets the value of the roomStays property.
     *
     * @return
     *     possible object is
     *     {@link PropertyInfo.RoomStays }
     *
     */
    public PropertyInfo.RoomStays getRoomStays() {
        return roomStays;
    }

    /**
     * Sets the value of the roomStays property.
     *
     * @param value
     *     allowed object is
     *     {@link PropertyInfo.RoomStays }
     *
     */
    public void setRoomStays(PropertyInfo.RoomStays value) {
        this.roomStays = value;
    }

    /**
     * Gets the value of the teaser property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTeaser() {
        return teaser;
    }

    /**
     * Sets the value of the teaser property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTeaser(String value) {
        this.teaser = value;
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
     *         &lt;element ref="{}Amenity" maxOccurs="unbounded" minOccurs="0"/>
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
            "amenity"
    })
    public static class Amenities {

        // Each Amenity child becomes one list entry, in document order. No wrapper annotation is
        // needed because this class is the wrapper element itself. The class must stay static,
        // since JAXB cannot instantiate a non-static inner class.
        @XmlElement(name = "Amenity")
        protected List<Amenity> amenity;

        /**
         * Gets the value of the amenity property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the amenity property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getAmenity().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Amenity }
         *
         *
         * @return
         *     The value of the amenity property.
         *
         */
        public List<Amenity> getAmenity() {
            // The list is created on first access, so this getter never returns null. Calling it
            // on an object that had no Amenity children leaves an empty list, which marshals to no
            // children.
            if (amenity == null) {
                amenity = new ArrayList<Amenity>();
            }
            return this.amenity;
        }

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
     *         &lt;element ref="{}Facet" maxOccurs="unbounded" minOccurs="0"/>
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
            "facet"
    })
    public static class Facets {

        @XmlElement(name = "Facet")
        protected List<Facet> facet;

        /**
         * Gets the value of the facet property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the facet property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getFacet().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Facet }
         *
         *
         * @return
         *     The value of the facet property.
         *
         */
        public List<Facet> getFacet() {
            // The same lazy creation as the other list getters; the result is never null and is
            // shared with this object.
            if (facet == null) {
                facet = new ArrayList<Facet>();
            }
            return this.facet;
        }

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
     *         &lt;element ref="{}Media" maxOccurs="unbounded" minOccurs="0"/>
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
            "media"
    })
    public static class MediaList {

        @XmlElement(name = "Media")
        protected List<Media> media;

        /**
         * Gets the value of the media property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the media property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getMedia().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Media }
         *
         *
         * @return
         *     The value of the media property.
         *
         */
        public List<Media> getMedia() {
            // Never returns null; items added to the returned list are marshalled as Media
            // children.
            if (media == null) {
                media = new ArrayList<Media>();
            }
            return this.media;
        }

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
     *         &lt;element ref="{}Promotion" maxOccurs="unbounded" minOccurs="0"/>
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
            "promotion"
    })
    public static class Promotions {

        @XmlElement(name = "Promotion")
        protected List<Promotion> promotion;

        /**
         * Gets the value of the promotion property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the promotion property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getPromotion().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Promotion }
         *
         *
         * @return
         *     The value of the promotion property.
         *
         */
        public List<Promotion> getPromotion() {
            // Never returns null. Promotion elements here are bound to the same Promotion type as
            // in Rate.PromotionReferences.
            if (promotion == null) {
                promotion = new ArrayList<Promotion>();
            }
            return this.promotion;
        }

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
     *         &lt;element ref="{}RoomStay" maxOccurs="unbounded"/>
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
            "roomStay"
    })
    public static class RoomStays {

        // The fragment gives maxOccurs with no minOccurs, which means one or more RoomStay. An
        // empty list is still accepted and marshals as a bare RoomStays element.
        @XmlElement(name = "RoomStay", required = true)
        protected List<RoomStay> roomStay;

        /**
         * Gets the value of the roomStay property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the roomStay property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRoomStay().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RoomStay }
         *
         *
         * @return
         *     The value of the roomStay property.
         *
         */
        public List<RoomStay> getRoomStay() {
            // Lazily created, so an empty RoomStays read from XML reports size 0 instead of null.
            if (roomStay == null) {
                roomStay = new ArrayList<RoomStay>();
            }
            return this.roomStay;
        }

    }

}
