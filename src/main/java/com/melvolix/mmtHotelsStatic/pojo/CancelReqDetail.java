package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cancelReqDetail complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelReqDetail", propOrder = {
    "bookingIdList",
    "cancellationPolicyRulesReq"
})
public class CancelReqDetail {

    // This attribute is required in the schema only. The value is a free string and is null when
    // the attribute is missing on input. Attributes are not part of propOrder.
    @XmlAttribute(name = "actionType", required = true)
    protected String actionType;
    // A required wrapper, but a null value writes no BookingIdList element.
    @XmlElement(name = "BookingIdList", required = true)
    protected BookingIdList bookingIdList;
    // Optional, and null when absent.
    @XmlElement(name = "CancellationPolicyRulesReq")
    protected CancellationPolicyRulesReq cancellationPolicyRulesReq;

    /**
     * Gets the value of the bookingIdList property.
     */
    public BookingIdList getBookingIdList() {
        return bookingIdList;
    }

    /**
     * Sets the value of the bookingIdList property.
     */
    public void setBookingIdList(BookingIdList value) {
        this.bookingIdList = value;
    }

    /**
     * Gets the value of the cancellationPolicyRulesReq property.
     */
    public CancellationPolicyRulesReq getCancellationPolicyRulesReq() {
        return cancellationPolicyRulesReq;
    }

    /**
     * Sets the value of the cancellationPolicyRulesReq property.
     */
    public void setCancellationPolicyRulesReq(CancellationPolicyRulesReq value) {
        this.cancellationPolicyRulesReq = value;
    }

    /**
     * Gets the value of the actionType property.
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * Sets the value of the actionType property.
     */
    public void setActionType(String value) {
        this.actionType = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "bookingID"
    })
    public static class BookingIdList {

        // The element name is BookingID with a capital ID, unlike the BookingId element used in
        // the other classes.
        @XmlElement(name = "BookingID")
        protected List<BookingID> bookingID;

        /**
         * Gets the value of the bookingID property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the bookingID property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getBookingID().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link BookingID }
         *
         *
         */
        public List<BookingID> getBookingID() {
            // The list is created lazily and never returned as null. An empty list inside a
            // present wrapper writes an empty BookingIdList element.
            if (bookingID == null) {
                bookingID = new ArrayList<BookingID>();
            }
            return this.bookingID;
        }

    }

}
