/*
 * Binds rate plan XML values to four enum constants, converting by exact constant name both ways.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "ratePlanEnum")
public enum RatePlanEnum {

    T,
    PM,
    CBT,
    SC;

    public String value() {
        return name();
    }

    public static RatePlanEnum fromValue(String v) {
        // valueOf throws IllegalArgumentException for unknown or differently cased text, and
        // NullPointerException for null.
        return valueOf(v);
    }

}
