package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Payment authorisation response. All three elements are optional, so each getter may return null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "payAuthRS", propOrder = {
        "bookingDate",
        "code",
        "pnr"
})
public class PayAuthRS {


    // Kept as plain text. No date format is parsed or checked here.
    @XmlElement(name = "BookingDate")
    protected String bookingDate;
    @XmlElement(name = "Code")
    protected String code;
    // Maps to the element PNR. The accessor names getPNR and setPNR do not affect the XML under
    // FIELD access.
    @XmlElement(name = "PNR")
    protected String pnr;

    /**
     * Gets the value of the bookingDate property.
     *
     * @return String
     */
    public String getBookingDate() {
        return bookingDate;
    }

    /**
     * Sets the value of the bookingDate property.
     *
     * @param value allowed object is   {@link String }
     */
    public void setBookingDate(String value) {
        this.bookingDate = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return possible object is {@link String }
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the pnr property.
     *
     * @return possible object is {@link String }
     */
    public String getPNR() {
        return pnr;
    }

    /**
     * Sets the value of the pnr property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPNR(String value) {
        this.pnr = value;
    }

}
