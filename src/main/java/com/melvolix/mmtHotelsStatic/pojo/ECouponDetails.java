package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eCouponDetails complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="eCouponDetails">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CurrencyCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CustomerEmailId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ECouponId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ECouponReferenceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eCouponDetails", propOrder = {
        "currencyCode",
        "customerEmailId",
        "eCouponId",
        "eCouponReferenceId"
})
public class ECouponDetails {

    // propOrder fixes the output order as CurrencyCode, CustomerEmailId, ECouponId,
    // ECouponReferenceId. It lists Java field names, not XML names, so renaming a field means
    // updating propOrder too. All four elements are optional, so any getter may return null.
    @XmlElement(name = "CurrencyCode")
    protected String currencyCode;
    @XmlElement(name = "CustomerEmailId")
    protected String customerEmailId;
    // The field begins with a lowercase e followed by an uppercase C. propOrder refers to it by
    // this exact spelling, while the accessors are named getECouponId and setECouponId.
    @XmlElement(name = "ECouponId")
    protected String eCouponId;
    @XmlElement(name = "ECouponReferenceId")
    protected String eCouponReferenceId;

    /**
     * Gets the value of the currencyCode property.
     *
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Sets the value of the currencyCode property.
     *
     */
    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

    /**
     * Gets the value of the customerEmailId property.
     *
     */
    public String getCustomerEmailId() {
        return customerEmailId;
    }

    /**
     * Sets the value of the customerEmailId property.
     *
     */
    public void setCustomerEmailId(String value) {
        this.customerEmailId = value;
    }

    /**
     * Gets the value of the eCouponId property.
     *
     */
    public String getECouponId() {
        return eCouponId;
    }

    /**
     * Sets the value of the eCouponId property.
     *
     */
    public void setECouponId(String value) {
        this.eCouponId = value;
    }

    /**
     * Gets the value of the eCouponReferenceId property.
     *
     */
    public String getECouponReferenceId() {
        return eCouponReferenceId;
    }

    /**
     * Sets the value of the eCouponReferenceId property.
     */
    public void setECouponReferenceId(String value) {
        this.eCouponReferenceId = value;
    }

}
