package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Body text and PDF bytes for the customer and hotel mails. Every element is optional, so any
 * field may be null after unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mailContent", propOrder = {
        "customerEmailContent",
        "customerPdfContent",
        "hotelEMailContent",
        "hotelPdfContent"
})
public class MailContent {

    @XmlElement(name = "CustomerEmailContent")
    protected String customerEmailContent;
    // JAXB writes a byte[] as base64 text in the element and decodes it back on read.
    @XmlElement(name = "CustomerPdfContent")
    protected byte[] customerPdfContent;
    // The element name HotelEMailContent has a capital M, unlike CustomerEmailContent. The XML
    // must match it exactly.
    @XmlElement(name = "HotelEMailContent")
    protected String hotelEMailContent;
    @XmlElement(name = "HotelPdfContent")
    protected byte[] hotelPdfContent;

    /**
     * Gets the value of the customerEmailContent property.
     *
     * @return possible object is {@link String }
     */
    public String getCustomerEmailContent() {
        return customerEmailContent;
    }

    /**
     * Sets the value of the customerEmailContent property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCustomerEmailContent(String value) {
        this.customerEmailContent = value;
    }

    /**
     * Gets the value of the customerPdfContent property.
     *
     * @return possible object is {@link byte[] }
     */
    public byte[] getCustomerPdfContent() {
        // Returns the stored array itself, not a copy, so writing into it changes this object's
        // content.
        return customerPdfContent;
    }

    /**
     * Sets the value of the customerPdfContent property.
     *
     * @param value allowed object is {@link byte[] }
     */
    public void setCustomerPdfContent(byte[] value) {
        this.customerPdfContent = value;
    }

    /**
     * Gets the value of the hotelEMailContent property.
     *
     * @return possible object is {@link String }
     */
    public String getHotelEMailContent() {
        return hotelEMailContent;
    }

    /**
     * Sets the value of the hotelEMailContent property.
     *
     * @param value allowed object is {@link String }
     */
    public void setHotelEMailContent(String value) {
        this.hotelEMailContent = value;
    }

    /**
     * Gets the value of the hotelPdfContent property.
     *
     * @return possible object is {@link byte[] }
     */
    public byte[] getHotelPdfContent() {
        return hotelPdfContent;
    }

    /**
     * Sets the value of the hotelPdfContent property.
     *
     * @param value allowed object is {@link byte[] }
     */
    public void setHotelPdfContent(byte[] value) {
        this.hotelPdfContent = value;
    }

}
