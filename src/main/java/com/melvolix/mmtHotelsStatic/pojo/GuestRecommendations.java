package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for guestRecommendations complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="guestRecommendations">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IndividualGuestRecommendations" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="IndividualGuestRecommendation" type="{http://www.opentravel.org/OTA/2003/05}guestRecommendation" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="OverallRecommendation" type="{http://www.opentravel.org/OTA/2003/05}guestRecommendation" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="totalRecommendations" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guestRecommendations", propOrder = {
        "individualGuestRecommendations",
        "overallRecommendation"
})
public class GuestRecommendations {

    // The wrapper for the per-guest entries, null when the IndividualGuestRecommendations element
    // is absent. propOrder writes it before OverallRecommendation.
    @XmlElement(name = "IndividualGuestRecommendations")
    protected IndividualGuestRecommendations individualGuestRecommendations;
    // This uses the same GuestRecommendation type as the list entries, but it is a separate
    // optional element that may be null on its own.
    @XmlElement(name = "OverallRecommendation")
    protected GuestRecommendation overallRecommendation;
    // This is an independent attribute and is null when absent. Nothing here derives it from the
    // list, so it may differ from getIndividualGuestRecommendation().size().
    @XmlAttribute(name = "totalRecommendations")
    protected Integer totalRecommendations;

    /**
     * Gets the value of the individualGuestRecommendations property.
     *
     * @return possible object is
     * {@link IndividualGuestRecommendations }
     */
    public IndividualGuestRecommendations getIndividualGuestRecommendations() {
        return individualGuestRecommendations;
    }

    /**
     * Sets the value of the individualGuestRecommendations property.
     *
     * @param value allowed object is
     *              {@link IndividualGuestRecommendations }
     */
    public void setIndividualGuestRecommendations(IndividualGuestRecommendations value) {
        this.individualGuestRecommendations = value;
    }

    /**
     * Gets the value of the overallRecommendation property.
     *
     * @return possible object is
     * {@link GuestRecommendation }
     */
    public GuestRecommendation getOverallRecommendation() {
        return overallRecommendation;
    }

    /**
     * Sets the value of the overallRecommendation property.
     *
     * @param value allowed object is
     *              {@link GuestRecommendation }
     */
    public void setOverallRecommendation(GuestRecommendation value) {
        this.overallRecommendation = value;
    }

    /**
     * Gets the value of the totalRecommendations property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getTotalRecommendations() {
        return totalRecommendations;
    }

    /**
     * Sets the value of the totalRecommendations property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setTotalRecommendations(Integer value) {
        this.totalRecommendations = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="IndividualGuestRecommendation" type="{http://www.opentravel.org/OTA/2003/05}guestRecommendation" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "individualGuestRecommendation"
    })
    public static class IndividualGuestRecommendations {

        // Each IndividualGuestRecommendation child (singular element name) becomes one entry here,
        // in document order. There is no setter.
        @XmlElement(name = "IndividualGuestRecommendation")
        protected List<GuestRecommendation> individualGuestRecommendation;

        /**
         * Gets the value of the individualGuestRecommendation property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the individualGuestRecommendation property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getIndividualGuestRecommendation().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link GuestRecommendation }
         */
        public List<GuestRecommendation> getIndividualGuestRecommendation() {
            // The list is created lazily on first call, so it is never null. An empty list covers
            // both an empty wrapper and a wrapper with no children.
            if (individualGuestRecommendation == null) {
                individualGuestRecommendation = new ArrayList<GuestRecommendation>();
            }
            return this.individualGuestRecommendation;
        }

    }

}
