/*
 * Operation constants whose XML text is the Java name itself.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "memcacheOperation")
@XmlEnum
public enum MemcacheOperation {

    ADD,
    SET,
    DELETE;

    public String value() {
        return name();
    }

    /**
     * valueOf needs an exact name; other text throws IllegalArgumentException.
     */
    public static MemcacheOperation fromValue(String v) {
        return valueOf(v);
    }

}
