package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML carries the camel-case strings below, not the constant names, so
 * valueOf("BeforeArrival") fails where fromValue succeeds.
 */
@XmlType(name = "offsetDropTime")
@XmlEnum
public enum OffsetDropTime {


    /**
     * Drop time values before arrival time.
     *
     */
    @XmlEnumValue("BeforeArrival")
    BEFORE_ARRIVAL("BeforeArrival"),

    /**
     * Drop time values after booking date.
     *
     */
    @XmlEnumValue("AfterBooking")
    AFTER_BOOKING("AfterBooking"),

    /**
     * Drop time values after booking confirmation.
     *
     */
    @XmlEnumValue("AfterConfirmation")
    AFTER_CONFIRMATION("AfterConfirmation"),

    /**
     * Drop time value is after arrival.
     *
     */
    @XmlEnumValue("AfterArrival")
    AFTER_ARRIVAL("AfterArrival"),

    /**
     * Values is after departure.
     *
     */
    @XmlEnumValue("AfterDeparture")
    AFTER_DEPARTURE("AfterDeparture");
    private final String value;

    OffsetDropTime(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An exact, case-sensitive match. Unknown text or null throws IllegalArgumentException.
     */
    public static OffsetDropTime fromValue(String v) {
        for (OffsetDropTime c: OffsetDropTime.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
