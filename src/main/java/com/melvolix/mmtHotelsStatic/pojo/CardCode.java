/*
 * JAXB enum of three card codes whose XML text equals each constant's name; fromValue throws
 * IllegalArgumentException otherwise.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "cardCode")
public enum CardCode {

    VI,
    MC,
    AE;

    public String value() {
        return name();
    }

    public static CardCode fromValue(String v) {
        return valueOf(v);
    }

}
