/*
 * Source type values whose XML text is the constant name; fromValue relies on valueOf, so unknown
 * text throws IllegalArgumentException and null throws NullPointerException.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "sourceTypeEnum")
public enum SourceTypeEnum {

    CACHE,
    SOURCE,
    CACHEONLY;

    public String value() {
        return name();
    }

    public static SourceTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
