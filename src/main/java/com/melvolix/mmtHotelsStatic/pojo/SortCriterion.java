/*
 * Sort keys for search results, each bound to a camel-case XML string that differs from the
 * constant name, so value and fromValue work through the stored string.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "sortCriterion")
public enum SortCriterion {

    @XmlEnumValue("starRating")
    STAR_RATING("starRating"),
    @XmlEnumValue("guestRating")
    GUEST_RATING("guestRating"),
    @XmlEnumValue("popularity")
    POPULARITY("popularity"),
    @XmlEnumValue("price")
    PRICE("price");
    private final String value;

    SortCriterion(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares exactly and case-sensitively: "price" gives PRICE, while "PRICE" or null matches
     * nothing and throws IllegalArgumentException.
     */
    public static SortCriterion fromValue(String v) {
        for (SortCriterion c: SortCriterion.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
