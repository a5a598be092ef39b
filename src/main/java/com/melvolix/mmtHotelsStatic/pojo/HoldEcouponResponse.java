package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for holdEcouponResponse complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="holdEcouponResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}POS"/>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}ResponseCode"/>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}ResponseReferenceKey" minOccurs="0"/>
 *         &lt;element name="ECoupon" type="{http://www.opentravel.org/OTA/2003/05}eCoupon" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "holdEcouponResponse", propOrder = {
        "pos",
        "responseCode",
        "responseReferenceKey",
        "eCoupon"
})
public class HoldEcouponResponse {

    // propOrder sets the output order to POS, ResponseCode, ResponseReferenceKey, ECoupon. ECoupon
    // is written last even though it is declared first here.
    @XmlElement(name = "ECoupon")
    protected ECoupon eCoupon;
    // POS and ResponseCode are required but held as references. Both stay null until they are set
    // or read.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    /**
     * Gets the value of the pos property.
     *
     * @return possible object is
     * {@link Pos }
     */
    public Pos getPOS() {
        // Accessor names do not affect binding under field access. getPOS can be renamed without
        // changing the XML.
        return pos;
    }

    /**
     * Sets the value of the pos property.
     *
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
     */
    public void setResponseCode(ResponseCode value) {
        this.responseCode = value;
    }

    /**
     * Gets the value of the responseReferenceKey property.
     */
    public String getResponseReferenceKey() {
        return responseReferenceKey;
    }

    /**
     * Sets the value of the responseReferenceKey property.
     */
    public void setResponseReferenceKey(String value) {
        this.responseReferenceKey = value;
    }

    /**
     * Gets the value of the ecoupon property.
     *
     * @return possible object is
     * {@link ECoupon }
     */
    public ECoupon getECoupon() {
        return eCoupon;
    }

    /**
     * Sets the value of the ecoupon property.
     *
     */
    public void setECoupon(ECoupon value) {
        this.eCoupon = value;
    }

}
