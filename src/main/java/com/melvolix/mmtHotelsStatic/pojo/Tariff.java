package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariff")
public class Tariff {

    /**
     * Amounts are kept as strings exactly as they appear in the XML. Nothing here parses, rounds
     * or checks them, so callers must handle null or non-numeric text themselves.
     */
    @XmlAttribute(name = "amount", required = true)
    protected String amount;
    /**
     * The after-tax and before-tax amounts are optional attributes. A null leaves the attribute
     * out.
     */
    @XmlAttribute(name = "amountAfterTax")
    protected String amountAfterTax;
    @XmlAttribute(name = "amountBeforeTax")
    protected String amountBeforeTax;
    /**
     * The currency code is stored as given and never checked against any list. Like the other
     * required attributes here, required = true only shapes the schema. A null value drops the
     * attribute on output instead of failing.
     */
    @XmlAttribute(name = "currencyCode", required = true)
    protected String currencyCode;
    /**
     * Group and type are bound through their own types. The XML values accepted are whatever
     * TariffGroup and TariffType map.
     */
    @XmlAttribute(name = "group", required = true)
    protected TariffGroup group;
    @XmlAttribute(name = "type", required = true)
    protected TariffType type;

    /**
     * Gets the value of the amount property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAmount(String value) {
        this.amount = value;
    }

    /**
     * Gets the value of the amountAfterTax property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAmountAfterTax() {
        return amountAfterTax;
    }

    /**
     * Sets the value of the amountAfterTax property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAmountAfterTax(String value) {
        this.amountAfterTax = value;
    }

    /**
     * Gets the value of the amountBeforeTax property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAmountBeforeTax() {
        return amountBeforeTax;
    }

    /**
     * Sets the value of the amountBeforeTax property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAmountBeforeTax(String value) {
        this.amountBeforeTax = value;
    }

    /**
     * Gets the value of the currencyCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Sets the value of the currencyCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

    /**
     * Gets the value of the group property.
     *
     * @return
     *     possible object is
     *     {@link TariffGroup }
     *
     */
    public TariffGroup getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     *
     * @param value
     *     allowed object is
     *     {@link TariffGroup }
     *
     */
    public void setGroup(TariffGroup value) {
        this.group = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link TariffType }
     *
     */
    public TariffType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link TariffType }
     *
     */
    public void setType(TariffType value) {
        this.type = value;
    }

}
