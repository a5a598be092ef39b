/*
 * Single-constant enum; PERCENT is also its XML text.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "paramType")
@XmlEnum
public enum ParamType {

    PERCENT;

    public String value() {
        return name();
    }

    /**
     * Any text other than exactly "PERCENT" throws IllegalArgumentException.
     */
    public static ParamType fromValue(String v) {
        return valueOf(v);
    }

}
