/*
 * Penalty codes NR, PBA and FA, each written to XML as its constant name.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "penaltyType")
@XmlEnum
public enum PenaltyType {

    NR,
    PBA,
    FA;

    public String value() {
        return name();
    }

    /**
     * Exact names only; other text throws IllegalArgumentException.
     */
    public static PenaltyType fromValue(String v) {
        return valueOf(v);
    }

}
