package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for totalRate.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="totalRate">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AmountAfterTax" type="amountType"/>
 *         &lt;element name="AmountBeforeTax" type="amountType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "totalRate", propOrder = {
        "amountAfterTax",
        "amountBeforeTax"})
public class TotalRate {

    // Field names must match the propOrder entries exactly. A rename on only one side makes JAXB
    // context creation fail. On output, AmountAfterTax is written before AmountBeforeTax.
    @XmlElement(name = "AmountAfterTax", required = true)
    protected AmountType amountAfterTax;
    // required only marks the schema. Without schema validation, an absent element still
    // unmarshals, and the getter returns null.
    @XmlElement(name = "AmountBeforeTax", required = true)
    protected AmountType amountBeforeTax;

    /**
     * Gets the value of the amountAfterTax property.
     *
     * @return possible object is
     * {@link AmountType }
     */
    public AmountType getAmountAfterTax() {
        return amountAfterTax;
    }

    /**
     * Sets the value of the amountAfterTax property.
     *
     * @param value allowed object is
     *              {@link AmountType }
     */
    public void setAmountAfterTax(AmountType value) {
        this.amountAfterTax = value;
    }

    /**
     * Gets the value of the amountBeforeTax property.
     *
     * @return possible object is
     * {@link AmountType }
     */
    public AmountType getAmountBeforeTax() {
        return amountBeforeTax;
    }

    /**
     * Sets the value of the amountBeforeTax property.
     *
     * @param value allowed object is
     *              {@link AmountType }
     */
    public void setAmountBeforeTax(AmountType value) {
        this.amountBeforeTax = value;
    }

}
