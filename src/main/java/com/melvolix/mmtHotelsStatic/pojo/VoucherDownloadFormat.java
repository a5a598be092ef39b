package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for voucherDownloadFormat.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="voucherDownloadFormat">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PDF"/>
 *     &lt;enumeration value="HTML"/>
 *     &lt;enumeration value="XML"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "voucherDownloadFormat")
@XmlEnum
public enum VoucherDownloadFormat {

    PDF,
    HTML,
    XML;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so the input must equal a constant name exactly. Other text throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static VoucherDownloadFormat fromValue(String v) {
        return valueOf(v);
    }

}
