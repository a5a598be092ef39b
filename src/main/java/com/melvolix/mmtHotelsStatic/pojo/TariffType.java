package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tariffType.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="tariffType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Room Rent"/>
 *     &lt;enumeration value="FirstNightRoomRent"/>
 *     &lt;enumeration value="Service Tax"/>
 *     &lt;enumeration value="Service Charge"/>
 *     &lt;enumeration value="Extra Adult Fare"/>
 *     &lt;enumeration value="Extra Child fare"/>
 *     &lt;enumeration value="Discount"/>
 *     &lt;enumeration value="FirstNightDiscount"/>
 *     &lt;enumeration value="Extra Child fare With Bed"/>
 *     &lt;enumeration value="Savings"/>
 *     &lt;enumeration value="Taxes"/>
 *     &lt;enumeration value="Profit"/>
 *     &lt;enumeration value="B2C Price Without Taxes"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "tariffType")
@XmlEnum
public enum TariffType {

    /**
     * Wire strings have spaces and uneven case ("Extra Child fare" vs "Extra Adult Fare"), so they
     * differ from the constant names. Each annotation must stay identical to its constructor
     * argument.
     */
    @XmlEnumValue("Room Rent")
    ROOM_RENT("Room Rent"),
    @XmlEnumValue("FirstNightRoomRent")
    FIRST_NIGHT_ROOM_RENT("FirstNightRoomRent"),
    @XmlEnumValue("Service Tax")
    SERVICE_TAX("Service Tax"),
    @XmlEnumValue("Service Charge")
    SERVICE_CHARGE("Service Charge"),
    @XmlEnumValue("Extra Adult Fare")
    EXTRA_ADULT_FARE("Extra Adult Fare"),
    @XmlEnumValue("Extra Child fare")
    EXTRA_CHILD_FARE("Extra Child fare"),
    @XmlEnumValue("Discount")
    DISCOUNT("Discount"),
    @XmlEnumValue("FirstNightDiscount")
    FIRST_NIGHT_DISCOUNT("FirstNightDiscount"),
    @XmlEnumValue("Extra Child fare With Bed")
    EXTRA_CHILD_FARE_WITH_BED("Extra Child fare With Bed"),
    @XmlEnumValue("Savings")
    SAVINGS("Savings"),
    @XmlEnumValue("Taxes")
    TAXES("Taxes"),
    @XmlEnumValue("Profit")
    PROFIT("Profit"),
    @XmlEnumValue("B2C Price Without Taxes")
    B_2_C_PRICE_WITHOUT_TAXES("B2C Price Without Taxes");
    private final String value;

    TariffType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against the stored string exactly, so "Extra Child Fare" or "ROOM_RENT" finds no
     * match. Null also ends in IllegalArgumentException, because equals(null) is false.
     */
    public static TariffType fromValue(String v) {
        for (TariffType c: TariffType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
