/*
 * Holds one rate entry for a room, bound to XML through its fields: one Rate child element plus
 * five attributes, read and written through plain accessors that do no checks.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "roomRate", propOrder = "rate")
public class RoomRate {

    /**
     * Marked required only for the schema; the setter still accepts null.
     */
    @XmlElement(name = "Rate", required = true)
    protected Rate rate;

    /**
     * A plain String, so values outside RoomAvailabilityStatus are stored as given.
     */
    @XmlAttribute(name = "availStatus")
    protected String availStatus;

    /**
     * Boxed Integer: it is null when the attribute is absent, so callers must check it before
     * unboxing.
     */
    @XmlAttribute(name = "availableCount")
    protected Integer availableCount;

    /**
     * Primitive boolean: an absent attribute reads as false, the same as an explicit false.
     */
    @XmlAttribute(name = "inclusionAndPolicyAvail", required = true)
    protected boolean inclusionAndPolicyAvail;

    @XmlAttribute(name = "ratePlanCode", required = true)
    protected String ratePlanCode;

    @XmlAttribute(name = "roomTypeCode", required = true)
    protected String roomTypeCode;

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate value) {
        this.rate = value;
    }

    public String getAvailStatus() {
        return availStatus;
    }

    public void setAvailStatus(String value) { this.availStatus = value; }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(Integer value) {
        this.availableCount = value;
    }

    public boolean isInclusionAndPolicyAvail() {
        return inclusionAndPolicyAvail;
    }

    public void setInclusionAndPolicyAvail(boolean value) {
        this.inclusionAndPolicyAvail = value;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }

    public void setRatePlanCode(String value) {
        this.ratePlanCode = value;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String value) {
        this.roomTypeCode = value;
    }

}
