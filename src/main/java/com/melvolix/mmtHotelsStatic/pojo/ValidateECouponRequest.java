package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for validateECouponRequest.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="validateECouponRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="POS" type="pos"/>
 *         &lt;element name="ResponseReferenceKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ECouponDetails" type="eCouponDetails" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validateECouponRequest", propOrder = {
})
public class ValidateECouponRequest {

    // The empty propOrder maps the schema's xs:all. The three elements may arrive in any order,
    // and only POS is marked required.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;
    // Optional, so a request may carry only POS, or POS plus a reference key.
    @XmlElement(name = "ECouponDetails")
    protected ECouponDetails eCouponDetails;

    /**
     * Gets the value of the pos property.
     *
     * @return possible object is
     * {@link Pos }
     */
    public Pos getPOS() {
        // The accessors say POS while the field is pos. With FIELD access, the element name comes
        // from the field annotation, not from these method names.
        return pos;
    }

    /**
     * Sets the value of the pos property.
     *
     * @param value allowed object is
     *              {@link Pos }
     */
    public void setPOS(Pos value) {
        this.pos = value;
    }

    /**
     * Gets the value of the responseReferenceKey property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResponseReferenceKey() {
        return responseReferenceKey;
    }

    /**
     * Sets the value of the responseReferenceKey property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResponseReferenceKey(String value) {
        this.responseReferenceKey = value;
    }

    /**
     * Gets the value of the eCouponDetails property.
     *
     * @return possible object is
     * {@link ECouponDetails }
     */
    public ECouponDetails getECouponDetails() {
        return eCouponDetails;
    }

    /**
     * Sets the value of the eCouponDetails property.
     *
     * @param value allowed object is
     *              {@link ECouponDetails }
     */
    public void setECouponDetails(ECouponDetails value) {
        this.eCouponDetails = value;
    }

}
