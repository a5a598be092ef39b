package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for facetGroup.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="facetGroup">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="starRating"/>
 *     &lt;enumeration value="chain"/>
 *     &lt;enumeration value="amenities"/>
 *     &lt;enumeration value="locality"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "facetGroup")
@XmlEnum
public enum FacetGroup {

    @XmlEnumValue("starRating")
    STAR_RATING("starRating"),
    @XmlEnumValue("chain")
    CHAIN("chain"),
    @XmlEnumValue("amenities")
    AMENITIES("amenities"),
    @XmlEnumValue("locality")
    LOCALITY("locality");
    private final String value;

    FacetGroup(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear scan with a case-sensitive match on the XML string, so fromValue("chain") returns
     * CHAIN. A null or unknown input matches nothing and throws IllegalArgumentException carrying
     * that input.
     */
    public static FacetGroup fromValue(String v) {
        for (FacetGroup c : FacetGroup.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
