/*
 * Maps the camel-case XML codes campainId, bookingId and promotionId to constants that keep that
 * spelling for value() and fromValue().
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "promotionCodeType")
@XmlEnum
public enum PromotionCodeType {

    /**
     * Campain Id for this Promotion.
     * 
     */
    @XmlEnumValue("campainId")
    CAMPAIN_ID("campainId"),

    /**
     * Booking Id for this Promotion.
     * 
     */
    @XmlEnumValue("bookingId")
    BOOKING_ID("bookingId"),

    /**
     * Promotion Id.
     * 
     */
    @XmlEnumValue("promotionId")
    PROMOTION_ID("promotionId");
    /**
     * Exact XML spelling, distinct from the upper-case constant name.
     */
    private final String value;

    PromotionCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan of the stored text: "bookingId" gives BOOKING_ID, while the Java name
     * "BOOKING_ID" or null throws IllegalArgumentException.
     */
    public static PromotionCodeType fromValue(String v) {
        for (PromotionCodeType c: PromotionCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
