/*
 * Two rate codes bound to XML by name; fromValue throws IllegalArgumentException for any other
 * string.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "roomRateEnum")
public enum RoomRateEnum {

    AS,
    AC;

    public String value() {
        return name();
    }

    public static RoomRateEnum fromValue(String v) {
        return valueOf(v);
    }

}
