package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for holdEcouponRequest complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="holdEcouponRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}POS"/>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}ResponseReferenceKey" minOccurs="0"/>
 *         &lt;element name="ECouponDetails" type="{http://www.opentravel.org/OTA/2003/05}eCouponDetails" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "holdEcouponRequest", propOrder = {})
public class HoldEcouponRequest
        {

    // propOrder is empty, matching the schema's xs:all. POS, ResponseReferenceKey and
    // ECouponDetails may arrive in any order, and no sequence is declared for output.
    @XmlElement(name = "ECouponDetails")
    protected ECouponDetails eCouponDetails;

    // POS is required by the schema but held as a reference, so it stays null until setPOS is
    // called.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;

    // Optional; null when the element is absent.
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    /**
     * Gets the value of the POS property.
     *
     * @return possible object is
     * {@link Pos }
     */
    public Pos getPOS() {
        // With field access, JAXB binds the pos field, not this getter. The uppercase accessor
        // name has no effect on the XML.
        return pos;
    }

    /**
     * Sets the value of the POS property.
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

    public ECouponDetails getECouponDetails() {
        return eCouponDetails;
    }

    public void setECouponDetails(ECouponDetails eCouponDetails) {
        this.eCouponDetails = eCouponDetails;
    }
}
