package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hotelSoaPingResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelSoaPingResponse", propOrder = {
    "message",
    "pos",
    "responseCode"
})
public class HotelSoaPingResponse {

    // Message is optional here although the request marks it required. A response may therefore be
    // read with a null message.
    @XmlElement(name = "Message")
    protected String message;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    // POS and ResponseCode are the required parts of this response. ResponseCode is written last,
    // as propOrder lists it.
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;

    /**
     * Gets the value of the message property.
     *
     * @return possible object is {@link String }
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the pos property.
     *
     * @return possible object is {@link Pos }
     */
    public Pos getPOS() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     *
     * @param value allowed object is {@link Pos }
     */
    public void setPOS(Pos value) {
        this.pos = value;
    }

    /**
     * Gets the value of the responseCode property.
     *
     * @return possible object is {@link ResponseCode }
     */
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     *
     * @param value allowed object is {@link ResponseCode }
     */
    public void setResponseCode(ResponseCode value) {
        this.responseCode = value;
    }

}
