package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the annotated fields, so getter and setter names do not affect the XML.
 * propOrder lists field names in alphabetical order, and that order fixes the marshalled element
 * order. A new element field must be added to this list, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "criterion", propOrder = {
    "area",
    "dataSource",
    "hotelRef",
    "priceThreshold",
    "radialDistance",
    "ratePlan",
    "roomStayCandidates",
    "roomType",
    "stayDateRanges",
    "supplierCodes",
    "testGroup"
})
public class Criterion {

    // Area, dataSource, priceThreshold, radialDistance, ratePlan and roomType are all optional.
    // Each is left out of the output when null.
    @XmlElement(name = "Area")
    protected Area area;
    @XmlElement(name = "DataSource")
    protected DataSource dataSource;
    // Marked required together with roomStayCandidates, but this is recorded for schema generation
    // only. A criterion without HotelRef still unmarshals, with this field null.
    @XmlElement(name = "HotelRef", required = true)
    protected HotelReference hotelRef;
    @XmlElement(name = "PriceThreshold")
    protected PriceThreshold priceThreshold;
    @XmlElement(name = "RadialDistance")
    protected RadialDistance radialDistance;
    @XmlElement(name = "RatePlan")
    protected RatePlan ratePlan;
    // A wrapper holding the RoomStayCandidate list. It is null when the element is absent, unlike
    // the list inside it, which is never null once read.
    @XmlElement(name = "RoomStayCandidates", required = true)
    protected RoomStayCandidates roomStayCandidates;
    @XmlElement(name = "RoomType")
    protected RoomType roomType;
    // Optional wrapper. When null, no StayDateRanges element is written at all. A present wrapper
    // with an empty list writes an empty StayDateRanges element.
    @XmlElement(name = "StayDateRanges")
    protected StayDateRanges stayDateRanges;
    // Optional wrapper around plain string codes, with the same null-versus-empty distinction as
    // stayDateRanges.
    @XmlElement(name = "SupplierCodes")
    protected SupplierCodes supplierCodes;
    // Plain text; null leaves TestGroup out of the output.
    @XmlElement(name = "TestGroup")
    protected String testGroup;

    /**
     * Gets the value of the area property.
     *
     * @return possible object is
     *         {@link Area }
     *
     */
    public Area getArea() {
        return area;
    }

    /**
     * Sets the value of the area property.
     *
     * @param value allowed object is
     *              {@link Area }
     *
     */
    public void setArea(Area value) {
        this.area = value;
    }

    /**
     * Gets the value of the dataSource property.
     *
     * @return possible object is
     *         {@link DataSource }
     *
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Sets the value of the dataSource property.
     *
     * @param value allowed object is
     *              {@link DataSource }
     *
     */
    public void setDataSource(DataSource value) {
        this.dataSource = value;
    }

    /**
     * Gets the value of the hotelRef property.
     *
     * @return possible object is
     *         {@link HotelReference }
     *
     */
    public HotelReference getHotelRef() {
        return hotelRef;
    }

    /**
     * Sets the value of the hotelRef property.
     *
     * @param value allowed object is
     *              {@link HotelReference }
     *
     */
    public void setHotelRef(HotelReference value) {
        this.hotelRef = value;
    }

    /**
     * Gets the value of the priceThreshold property.
     *
     * @return possible object is
     *         {@link PriceThreshold }
     *
     */
    public PriceThreshold getPriceThreshold() {
        return priceThreshold;
    }

    /**
     * Sets the value of the priceThreshold property.
     *
     * @param value allowed object is
     *              {@link PriceThreshold }
     *
     */
    public void setPriceThreshold(PriceThreshold value) {
        this.priceThreshold = value;
    }

    /**
     * Gets the value of the radialDistance property.
     *
     * @return possible object is
     *         {@link RadialDistance }
     *
     */
    public RadialDistance getRadialDistance() {
        return radialDistance;
    }

    /**
     * Sets the value of the radialDistance property.
     *
     * @param value allowed object is
     *              {@link RadialDistance }
     *
     */
    public void setRadialDistance(RadialDistance value) {
        this.radialDistance = value;
    }

    /**
     * Gets the value of the ratePlan property.
     *
     * @return possible object is
     *         {@link RatePlan }
     *
     */
    public RatePlan getRatePlan() {
        return ratePlan;
    }

    /**
     * Sets the value of the ratePlan property.
     *
     * @param value allowed object is
     *              {@link RatePlan }
     *
     */
    public void setRatePlan(RatePlan value) {
        this.ratePlan = value;
    }

    /**
     * Gets the value of the roomStayCandidates property.
     *
     * @return possible object is
     *         {@link RoomStayCandidates }
     *
     */
    public RoomStayCandidates getRoomStayCandidates() {
        return roomStayCandidates;
    }

    /**
     * Sets the value of the roomStayCandidates property.
     *
     * @param value allowed object is
     *              {@link RoomStayCandidates }
     *
     */
    public void setRoomStayCandidates(RoomStayCandidates value) {
        this.roomStayCandidates = value;
    }

    /**
     * Gets the value of the roomType property.
     *
     * @return possible object is
     *         {@link RoomType }
     *
     */
    public RoomType getRoomType() {
        return roomType;
    }

    /**
     * Sets the value of the roomType property.
     *
     * @param value allowed object is
     *              {@link RoomType }
     *
     */
    public void setRoomType(RoomType value) {
        this.roomType = value;
    }

    /**
     * Gets the value of the stayDateRanges property.
     *
     * @return possible object is
     *         {@link StayDateRanges }
     *
     */
    public StayDateRanges getStayDateRanges() {
        return stayDateRanges;
    }

    /**
     * Sets the value of the stayDateRanges property.
     *
     * @param value allowed object is
     *              {@link StayDateRanges }
     *
     */
    public void setStayDateRanges(StayDateRanges value) {
        this.stayDateRanges = value;
    }

    /**
     * Gets the value of the supplierCodes property.
     *
     * @return possible object is
     *         {@link SupplierCodes }
     *
     */
    public SupplierCodes getSupplierCodes() {
        return supplierCodes;
    }

    /**
     * Sets the value of the supplierCodes property.
     *
     * @param value allowed object is
     *              {@link SupplierCodes }
     *
     */
    public void setSupplierCodes(SupplierCodes value) {
        this.supplierCodes = value;
    }

    /**
     * Gets the value of the testGroup property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTestGroup() {
        return testGroup;
    }

    /**
     * Sets the value of the testGroup property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTestGroup(String value) {
        this.testGroup = value;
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
     *         &lt;element ref="{}StayDateRange" maxOccurs="unbounded"/>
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
        "stayDateRange"
    })
    public static class StayDateRanges {

        // Entries are TimeSpan objects even though the element is called StayDateRange. The
        // element name comes from this annotation, not from the type. Order follows the document.
        @XmlElement(name = "StayDateRange", required = true)
        protected List<TimeSpan> stayDateRange;

        /**
         * Gets the value of the stayDateRange property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the stayDateRange property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getStayDateRange().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link TimeSpan }
         *
         *
         */
        public List<TimeSpan> getStayDateRange() {
            // Lazily created, so the list is never null after this call. An unmarshalled object
            // with no StayDateRange children yields an empty list rather than null.
            if (stayDateRange == null) {
                stayDateRange = new ArrayList<TimeSpan>();
            }
            return this.stayDateRange;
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

        // One RoomStayCandidate per element, in document order. The schema fragment above requires
        // at least one, which is not enforced here.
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
         */
        public List<RoomStayCandidate> getRoomStayCandidate() {
            // Created on first access. An empty list marshals no RoomStayCandidate elements,
            // leaving the wrapper empty.
            if (roomStayCandidate == null) {
                roomStayCandidate = new ArrayList<RoomStayCandidate>();
            }
            return this.roomStayCandidate;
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
     *         &lt;element ref="{}SupplierCode" maxOccurs="unbounded"/>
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
        "supplierCode"
    })
    public static class SupplierCodes {

        // The text of each SupplierCode element becomes one string. Duplicates are kept as
        // separate entries.
        @XmlElement(name = "SupplierCode", required = true)
        protected List<String> supplierCode;

        /**
         * Gets the value of the supplierCode property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the supplierCode property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getSupplierCode().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         */
        public List<String> getSupplierCode() {
            // Created on first access so additions never need a null check; reading the getter
            // also creates the list.
            if (supplierCode == null) {
                supplierCode = new ArrayList<String>();
            }
            return this.supplierCode;
        }

    }

}
