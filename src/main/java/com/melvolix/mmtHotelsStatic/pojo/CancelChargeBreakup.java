package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cancelChargeBreakup complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelChargeBreakup", propOrder = {
    "hotelCancelAmount",
    "mmtCancelAmount",
    "totalCancelAmount"
})
public class CancelChargeBreakup {

    // The Hotel and MMT amounts are required, but the total is optional and may be null. Read it
    // with a null check rather than assuming it is present.
    @XmlElement(name = "HotelCancelAmount", required = true)
    protected AmountType hotelCancelAmount;
    // The getter and setter use the capitalised MMT spelling, but with field access the XML name
    // comes from this annotation.
    @XmlElement(name = "MMTCancelAmount", required = true)
    protected AmountType mmtCancelAmount;
    @XmlElement(name = "TotalCancelAmount")
    protected AmountType totalCancelAmount;

    /**
     * Gets the value of the hotelCancelAmount property.
     */
    public AmountType getHotelCancelAmount() {
        return hotelCancelAmount;
    }

    /**
     * Sets the value of the hotelCancelAmount property.
     */
    public void setHotelCancelAmount(AmountType value) {
        this.hotelCancelAmount = value;
    }

    /**
     * Gets the value of the mmtCancelAmount property.
     */
    public AmountType getMMTCancelAmount() {
        return mmtCancelAmount;
    }

    /**
     * Sets the value of the mmtCancelAmount property.
     */
    public void setMMTCancelAmount(AmountType value) {
        this.mmtCancelAmount = value;
    }

    /**
     * Gets the value of the totalCancelAmount property.
     */
    public AmountType getTotalCancelAmount() {
        return totalCancelAmount;
    }

    /**
     * Sets the value of the totalCancelAmount property.
     */
    public void setTotalCancelAmount(AmountType value) {
        this.totalCancelAmount = value;
    }

}
