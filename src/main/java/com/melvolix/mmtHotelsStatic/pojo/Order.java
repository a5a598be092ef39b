/*
 * Sort direction codes A and D, serialized under their constant names.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "order")
@XmlEnum
public enum Order {


    /**
     * Ascending order.
     *
     */
    A,

    /**
     * Descending Order.
     *
     */
    D;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive, so "a" throws IllegalArgumentException instead of giving A.
     */
    public static Order fromValue(String v) {
        return valueOf(v);
    }

}
