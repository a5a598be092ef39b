package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for voucherInfoCriterion.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="voucherInfoCriterion">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BookingID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Mail" type="mail"/>
 *         &lt;element name="VoucherDownload" type="voucherDownload"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "voucherInfoCriterion", propOrder = {
        "bookingID",
        "mail",
        "voucherDownload"
})
public class VoucherInfoCriterion {

    // All three elements are required and are written in propOrder sequence: BookingID, Mail,
    // VoucherDownload. Field names must stay in step with propOrder, and the capital ID in
    // bookingID is part of the name.
    @XmlElement(name = "BookingID", required = true)
    protected String bookingID;
    @XmlElement(name = "Mail", required = true)
    protected Mail mail;
    // VoucherDownload itself requires a Format element and an enabled attribute, so a complete
    // criterion nests both inside this element.
    @XmlElement(name = "VoucherDownload", required = true)
    protected VoucherDownload voucherDownload;

    /**
     * Gets the value of the bookingID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBookingID() {
        return bookingID;
    }

    /**
     * Sets the value of the bookingID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBookingID(String value) {
        this.bookingID = value;
    }

    /**
     * Gets the value of the mail property.
     *
     * @return possible object is
     * {@link Mail }
     */
    public Mail getMail() {
        return mail;
    }

    /**
     * Sets the value of the mail property.
     *
     * @param value allowed object is
     *              {@link Mail }
     */
    public void setMail(Mail value) {
        this.mail = value;
    }

    /**
     * Gets the value of the voucherDownload property.
     *
     * @return possible object is
     * {@link VoucherDownload }
     */
    public VoucherDownload getVoucherDownload() {
        return voucherDownload;
    }

    /**
     * Sets the value of the voucherDownload property.
     *
     * @param value allowed object is
     *              {@link VoucherDownload }
     */
    public void setVoucherDownload(VoucherDownload value) {
        this.voucherDownload = value;
    }

}
