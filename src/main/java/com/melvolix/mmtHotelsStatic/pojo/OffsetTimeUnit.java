/*
 * Maps the lowercase XML units hour and day to constants; value() returns the stored lowercase
 * text rather than the upper-case Java name.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "offsetTimeUnit")
@XmlEnum
public enum OffsetTimeUnit {


    /**
     * Describes time in terms of hour unit.
     *
     */
    @XmlEnumValue("hour")
    HOUR("hour"),

    /**
     * Describes time in terms of day unit.
     *
     */
    @XmlEnumValue("day")
    DAY("day");
    private final String value;

    OffsetTimeUnit(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the stored text exactly, so "hour" gives HOUR while "HOUR", "Hour" or null throw
     * IllegalArgumentException.
     */
    public static OffsetTimeUnit fromValue(String v) {
        for (OffsetTimeUnit c : OffsetTimeUnit.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
