/*
 * Maps the lowercase XML promotion kinds default, info and deal to constants holding that text for
 * value() and fromValue().
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "promotionType")
@XmlEnum
public enum PromotionType {

    /**
     * default type of promotion.
     *
     */
    @XmlEnumValue("default")
    DEFAULT("default"),

    /**
     * Information type of promotion.
     *
     */
    @XmlEnumValue("info")
    INFO("info"),

    /**
     * Deal type of Promotion.
     *
     */
    @XmlEnumValue("deal")
    DEAL("deal");
    private final String value;

    PromotionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan: "deal" gives DEAL, but "DEAL" or null match no stored text and throw
     * IllegalArgumentException naming the input.
     */
    public static PromotionType fromValue(String v) {
        for (PromotionType c : PromotionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
