package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for validateECouponResponse.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="validateECouponResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="POS" type="pos"/>
 *         &lt;element name="ResponseCode" type="responseCode"/>
 *         &lt;element name="ResponseReferenceKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ECoupon" type="eCoupon" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validateECouponResponse", propOrder = {
        "pos",
        "responseCode",
        "responseReferenceKey",
        "eCoupon"
})
public class ValidateECouponResponse {

    // This type is a sequence, unlike the request type. Output follows propOrder: POS,
    // ResponseCode, ResponseReferenceKey, ECoupon. Each propOrder entry must equal its field name
    // exactly, including the lowercase e in eCoupon.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    // POS and ResponseCode are the required elements. The reference key and the coupon may be
    // absent and then read as null.
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;
    @XmlElement(name = "ECoupon")
    protected ECoupon eCoupon;

    /**
     * Gets the value of the pos property.
     *
     * @return possible object is
     * {@link Pos }
     */
    public Pos getPOS() {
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
     * Gets the value of the responseCode property.
     *
     * @return possible object is
     * {@link ResponseCode }
     */
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     *
     * @param value allowed object is
     *              {@link ResponseCode }
     */
    public void setResponseCode(ResponseCode value) {
        this.responseCode = value;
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
     * Gets the value of the eCoupon property.
     *
     * @return possible object is
     * {@link ECoupon }
     */
    public ECoupon getECoupon() {
        // The getter is named getECoupon while the field is eCoupon. Binding follows the field, so
        // renaming the method does not change the XML.
        return eCoupon;
    }

    /**
     * Sets the value of the eCoupon property.
     *
     * @param value allowed object is
     *              {@link ECoupon }
     */
    public void setECoupon(ECoupon value) {
        this.eCoupon = value;
    }

}
