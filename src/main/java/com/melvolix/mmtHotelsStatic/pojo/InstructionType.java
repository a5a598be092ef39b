package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for instructionType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="instructionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="GalaDinner"/>
 *     &lt;enumeration value="TaxPayableAtHotel"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "instructionType")
@XmlEnum
public enum InstructionType {

    /**
     * The XmlEnumValue strings, not the constant names, appear in the XML. Each must equal the
     * string passed to its constructor, because fromValue compares against that string.
     */
    @XmlEnumValue("GalaDinner")
    GALA_DINNER("GalaDinner"),
    @XmlEnumValue("TaxPayableAtHotel")
    TAX_PAYABLE_AT_HOTEL("TaxPayableAtHotel");
    private final String value;

    InstructionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. For example, "GalaDinner" gives GALA_DINNER, while
     * "galadinner", null, or any other text throws IllegalArgumentException.
     */
    public static InstructionType fromValue(String v) {
        for (InstructionType c : InstructionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
