/*
 * Promotion scope levels whose XML text is the constant name, underscores included.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "promotionLevel")
@XmlEnum
public enum PromotionLevel {

    ROOM_LEVEL,
    TARIFF_LEVEL,
    HOTEL_LEVEL;

    public String value() {
        return name();
    }

    /**
     * Needs the exact name, such as "ROOM_LEVEL"; otherwise IllegalArgumentException.
     */
    public static PromotionLevel fromValue(String v) {
        return valueOf(v);
    }

}
