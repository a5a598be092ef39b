/*
 * Modification type codes whose XML text is exactly the constant name.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "modTypes")
@XmlEnum
public enum ModTypes {

    LP,
    NB,
    SD,
    PAX,
    RT,
    RM,
    MP,
    VR;

    public String value() {
        return name();
    }

    /**
     * valueOf needs an exact, case-sensitive name; unknown codes throw IllegalArgumentException.
     */
    public static ModTypes fromValue(String v) {
        return valueOf(v);
    }

}
