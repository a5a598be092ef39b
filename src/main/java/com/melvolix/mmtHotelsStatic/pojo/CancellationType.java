/*
 * JAXB enum with one constant, F, whose XML text is its name; fromValue rejects any other string.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "cancellationType")
public enum CancellationType {

    F;

    public String value() {
        return name();
    }

    public static CancellationType fromValue(String v) {
        return valueOf(v);
    }

}
