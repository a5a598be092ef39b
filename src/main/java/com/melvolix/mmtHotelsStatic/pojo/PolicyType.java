/*
 * Maps the XML policy kinds Generic, Cancellation, PAH and MBG to constants holding that text,
 * used by value() and fromValue().
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "policyType")
@XmlEnum
public enum PolicyType {


    /**
     * Generic Policy of Hotel.
     *
     */
    @XmlEnumValue("Generic")
    GENERIC("Generic"),

    /**
     * Cancellation Policy of hotel.
     *
     */
    @XmlEnumValue("Cancellation")
    CANCELLATION("Cancellation"),

    /**
     * Hotel pay at hotel policy.
     *
     */
    PAH("PAH"),

    /**
     * Multiple booking Policy.
     *
     */
    MBG("MBG");
    private final String value;

    PolicyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static PolicyType fromValue(String v) {
        for (PolicyType c : PolicyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
