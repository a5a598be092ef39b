/*
 * Carries only a required iSOCurrency attribute, read and written through the isoCurrency field;
 * the accessors' different capitalisation does not affect the binding under field access.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "source")
public class Source {

    @XmlAttribute(name = "iSOCurrency", required = true)
    protected String isoCurrency;

    public String getISOCurrency() {
        return isoCurrency;
    }

    public void setISOCurrency(String value) {
        this.isoCurrency = value;
    }

}
