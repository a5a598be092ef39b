package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds fields directly, so element names come from the field annotations and getter or setter
 * names play no part. propOrder entries are Java field names, not element names, and they fix the
 * marshalled element order. Renaming a field without updating this list makes JAXB reject the
 * class when its context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancellationCharges", propOrder = {
    "bookingID",
    "cancelChargeBreakup",
    "cancelPenalties",
    "cancellationMarkup"
})
public class CancellationCharges {

    @XmlElement(name = "BookingID")
    protected BookingID bookingID;
    @XmlElement(name = "CancelChargeBreakup")
    protected CancelChargeBreakup cancelChargeBreakup;
    // Required affects the generated schema only. A document without CancelPenalties still
    // unmarshals, leaving this field null.
    @XmlElement(name = "CancelPenalties", required = true)
    protected CancelPenalties cancelPenalties;
    // Optional; when null, no CancellationMarkup element is written.
    @XmlElement(name = "CancellationMarkup")
    protected AmountType cancellationMarkup;

    /**
     * Gets the value of the bookingID property.
     *
     * @return possible object is
     *         {@link BookingID }
     *
     */
    public BookingID getBookingID() {
        return bookingID;
    }

    /**
     * Sets the value of the bookingID property.
     *
     * @param value allowed object is
     *              {@link BookingID }
     *
     */
    public void setBookingID(BookingID value) {
        this.bookingID = value;
    }

    /**
     * Gets the value of the cancelChargeBreakup property.
     *
     * @return possible object is
     *         {@link CancelChargeBreakup }
     *
     */
    public CancelChargeBreakup getCancelChargeBreakup() {
        return cancelChargeBreakup;
    }

    /**
     * Sets the value of the cancelChargeBreakup property.
     *
     * @param value allowed object is
     *              {@link CancelChargeBreakup }
     *
     */
    public void setCancelChargeBreakup(CancelChargeBreakup value) {
        this.cancelChargeBreakup = value;
    }

    /**
     * Gets the value of the cancelPenalties property.
     *
     * @return possible object is
     *         {@link CancelPenalties }
     *
     */
    public CancelPenalties getCancelPenalties() {
        return cancelPenalties;
    }

    /**
     * Sets the value of the cancelPenalties property.
     *
     * @param value allowed object is
     *              {@link CancelPenalties }
     *
     */
    public void setCancelPenalties(CancelPenalties value) {
        this.cancelPenalties = value;
    }

    /**
     * Gets the value of the cancellationMarkup property.
     *
     * @return possible object is
     *         {@link AmountType }
     *
     */
    public AmountType getCancellationMarkup() {
        return cancellationMarkup;
    }

    /**
     * Sets the value of the cancellationMarkup property.
     *
     * @param value allowed object is
     *              {@link AmountType }
     *
     */
    public void setCancellationMarkup(AmountType value) {
        this.cancellationMarkup = value;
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
     *         &lt;element ref="{}CancelPenalty" maxOccurs="unbounded"/>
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
        "cancelPenalty"
    })
    public static class CancelPenalties {

        // Each CancelPenalty element becomes one list entry, in document order. The
        // CancelPenalties wrapper is this class itself, not the list.
        @XmlElement(name = "CancelPenalty", required = true)
        protected List<CancelPenalty> cancelPenalty;

        /**
         * Gets the value of the cancelPenalty property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the cancelPenalty property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getCancelPenalty().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link CancelPenalty }
         *
         *
         */
        public List<CancelPenalty> getCancelPenalty() {
            // Created on first access so callers never see null, and reading the getter alone
            // creates it. A missing or empty wrapper reads as an empty list, and an empty list
            // marshals no CancelPenalty elements.
            if (cancelPenalty == null) {
                cancelPenalty = new ArrayList<CancelPenalty>();
            }
            return this.cancelPenalty;
        }

    }

}
