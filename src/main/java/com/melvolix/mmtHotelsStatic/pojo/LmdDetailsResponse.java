package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for lmdDetailsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lmdDetailsResponse", propOrder = {
    "hotel",
    "lmdDetails",
    "pos",
    "responseCode",
    "responseReferenceKey"
})
public class LmdDetailsResponse {

    // Hotel is optional, so getHotel may return null even when a response was read successfully.
    @XmlElement(name = "Hotel")
    protected Hotel hotel;
    // LMDDetails is required in the request but optional here, so a response may come back without
    // it.
    @XmlElement(name = "LMDDetails")
    protected LmdDetails lmdDetails;
    // POS and ResponseCode are the only required elements of this response. Code reading it should
    // rely only on these two being present.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;
    // The reference key is kept as opaque text and may be absent. Nothing in this class checks its
    // format.
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    /**
     * Gets the value of the hotel property.
     *
     * @return possible object is {@link Hotel }
     */
    public Hotel getHotel() {
        return hotel;
    }

    /**
     * Sets the value of the hotel property.
     *
     * @param value allowed object is {@link Hotel }
     */
    public void setHotel(Hotel value) {
        this.hotel = value;
    }

    /**
     * Gets the value of the lmdDetails property.
     *
     * @return possible object is {@link LmdDetails }
     */
    public LmdDetails getLMDDetails() {
        return lmdDetails;
    }

    /**
     * Sets the value of the lmdDetails property.
     *
     * @param value allowed object is {@link LmdDetails }
     */
    public void setLMDDetails(LmdDetails value) {
        this.lmdDetails = value;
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

    /**
     * Gets the value of the responseReferenceKey property.
     *
     * @return possible object is {@link String }
     */
    public String getResponseReferenceKey() {
        return responseReferenceKey;
    }

    /**
     * Sets the value of the responseReferenceKey property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResponseReferenceKey(String value) {
        this.responseReferenceKey = value;
    }

}
