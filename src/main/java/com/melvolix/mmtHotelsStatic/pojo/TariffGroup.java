/*
 * Maps the four tariff group strings used in the XML to enum constants and back; JAXB binds each
 * constant through its XmlEnumValue, while value() and fromValue() convert using the same stored
 * string.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tariffGroup")
@XmlEnum
public enum TariffGroup {

    @XmlEnumValue("RoomRate")
    ROOM_RATE("RoomRate"),
    @XmlEnumValue("RoomDiscount")
    ROOM_DISCOUNT("RoomDiscount"),
    @XmlEnumValue("Taxes")
    TAXES("Taxes"),
    @XmlEnumValue("Misc")
    MISC("Misc");
    private final String value;

    TariffGroup(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TariffGroup fromValue(String v) {
        for (TariffGroup c: TariffGroup.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive, so "roomrate", an unknown name or null falls
        // through to this exception.
        throw new IllegalArgumentException(v);
    }

}
