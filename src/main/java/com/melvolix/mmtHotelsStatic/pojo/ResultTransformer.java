package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every field is optional. A null field is left out when marshalled, and propOrder fixes the
 * output order of the fields that are present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultTransformer", propOrder = {
        "cancellationPolicyRulesReq",
        "filterExceedGuests",
        "guestRecommendationEnabled",
        "priceBreakupEnabled",
        "ratePlan",
        "roomRate",
        "roomType",
        "sortOrder"
})
public class ResultTransformer {

    @XmlElement(name = "CancellationPolicyRulesReq")
    protected CancellationPolicyRulesReq cancellationPolicyRulesReq;

    // A Boolean wrapper, not a primitive. Null means the element was absent, which is distinct
    // from an explicit false.
    @XmlElement(name = "FilterExceedGuests")
    protected Boolean filterExceedGuests;

    // Bound to its own type rather than to a Boolean. Null when the element is absent.
    @XmlElement(name = "GuestRecommendationEnabled")
    protected GuestRecommendationEnabled guestRecommendationEnabled;

    // Same three states as filterExceedGuests: null, true or false.
    @XmlElement(name = "PriceBreakupEnabled")
    protected Boolean priceBreakupEnabled;

    // ratePlan, roomRate and roomType are plain Strings with no validation in this class. Whatever
    // text is set is written as is.
    @XmlElement(name = "RatePlan")
    protected String ratePlan;

    @XmlElement(name = "RoomRate")
    protected String roomRate;

    @XmlElement(name = "RoomType")
    protected String roomType;

    // Null when absent, and then no SortOrder element is written.
    @XmlElement(name = "SortOrder")
    protected SortOrder sortOrder;

    /**
     * Gets the value of the cancellationPolicyRulesReq property.
     *
     * @return
     *     possible object is
     *     {@link CancellationPolicyRulesReq }
     *
     */
    public CancellationPolicyRulesReq getCancellationPolicyRulesReq() {
        return cancellationPolicyRulesReq;
    }

    /**
     * Sets the value of the cancellationPolicyRulesReq property.
     *
     * @param value
     *     allowed object is
     *     {@link CancellationPolicyRulesReq }
     *
     */
    public void setCancellationPolicyRulesReq(CancellationPolicyRulesReq value) {
        this.cancellationPolicyRulesReq = value;
    }

    /**
     * Gets the value of the filterExceedGuests property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isFilterExceedGuests() {
        // JavaBeans introspection treats is-getters as properties only for primitive boolean, so
        // bean-based tools may not see this one. JAXB is unaffected because it binds the field.
        return filterExceedGuests;
    }

    /**
     * Sets the value of the filterExceedGuests property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setFilterExceedGuests(Boolean value) {
        this.filterExceedGuests = value;
    }

    /**
     * Gets the value of the guestRecommendationEnabled property.
     *
     * @return
     *     possible object is
     *     {@link GuestRecommendationEnabled }
     *
     */
    public GuestRecommendationEnabled getGuestRecommendationEnabled() {
        return guestRecommendationEnabled;
    }

    /**
     * Sets the value of the guestRecommendationEnabled property.
     *
     * @param value
     *     allowed object is
     *     {@link GuestRecommendationEnabled }
     *
     */
    public void setGuestRecommendationEnabled(GuestRecommendationEnabled value) {
        this.guestRecommendationEnabled = value;
    }

    /**
     * Gets the value of the priceBreakupEnabled property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isPriceBreakupEnabled() {
        // Like isFilterExceedGuests, this returns a Boolean wrapper, so it can return null and is
        // not a JavaBeans is-getter.
        return priceBreakupEnabled;
    }

    /**
     * Sets the value of the priceBreakupEnabled property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setPriceBreakupEnabled(Boolean value) {
        this.priceBreakupEnabled = value;
    }

    /**
     * Gets the value of the ratePlan property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRatePlan() {
        return ratePlan;
    }

    /**
     * Sets the value of the ratePlan property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRatePlan(String value) {
        this.ratePlan = value;
    }

    /**
     * Gets the value of the roomRate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRoomRate() {
        return roomRate;
    }

    /**
     * Sets the value of the roomRate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRoomRate(String value) {
        this.roomRate = value;
    }

    /**
     * Gets the value of the roomType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRoomType() {
        return roomType;
    }

    /**
     * Sets the value of the roomType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRoomType(String value) {
        this.roomType = value;
    }

    /**
     * Gets the value of the sortOrder property.
     *
     * @return
     *     possible object is
     *     {@link SortOrder }
     *
     */
    public SortOrder getSortOrder() {
        return sortOrder;
    }

    /**
     * Sets the value of the sortOrder property.
     *
     * @param value
     *     allowed object is
     *     {@link SortOrder }
     *
     */
    public void setSortOrder(SortOrder value) {
        this.sortOrder = value;
    }

}
