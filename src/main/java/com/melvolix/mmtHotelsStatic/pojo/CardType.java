/*
 * JAXB enum mapping three camel-case XML strings to upper-case constants; value and fromValue
 * convert using the stored string.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "cardType")
public enum CardType {

    @XmlEnumValue("creditCard")
    CREDIT_CARD("creditCard"),
    @XmlEnumValue("debitCard")
    DEBIT_CARD("debitCard"),
    @XmlEnumValue("netBanking")
    NET_BANKING("netBanking");
    private final String value;

    CardType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The case-sensitive scan maps "debitCard" to DEBIT_CARD, while "DebitCard" or null reaches
     * the throw.
     */
    public static CardType fromValue(String v) {
        for (CardType c: CardType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
