/*
 * Room type codes for JAXB whose XML text is each constant's own name, so value and fromValue
 * round-trip through name and valueOf.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "roomTypeEnum")
public enum RoomTypeEnum {

    BT,
    NS,
    A;

    public String value() {
        return name();
    }

    public static RoomTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
