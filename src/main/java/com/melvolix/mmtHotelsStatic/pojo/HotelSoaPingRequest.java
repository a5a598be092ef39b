package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hotelSoaPingRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelSoaPingRequest", propOrder = {
    "message",
    "pos"
})
public class HotelSoaPingRequest {

    // Both Message and POS are marked required. The accessor name getPOS does not affect binding,
    // because only the field and its annotation are read.
    @XmlElement(name = "Message", required = true)
    protected String message;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;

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

}
