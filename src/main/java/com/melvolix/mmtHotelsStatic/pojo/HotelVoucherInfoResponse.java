package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hotelVoucherInfoResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelVoucherInfoResponse", propOrder = {

})
public class HotelVoucherInfoResponse {

    // The empty propOrder places no order rule on these three elements. All three are marked
    // required, but nothing here rejects a null; a null field is simply left out when written.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;
    @XmlElement(name = "VoucherInfoResult", required = true)
    protected VoucherInfoResult voucherInfoResult;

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
     * Gets the value of the voucherInfoResult property.
     *
     * @return possible object is {@link VoucherInfoResult }
     */
    public VoucherInfoResult getVoucherInfoResult() {
        return voucherInfoResult;
    }

    /**
     * Sets the value of the voucherInfoResult property.
     *
     * @param value allowed object is {@link VoucherInfoResult }
     */
    public void setVoucherInfoResult(VoucherInfoResult value) {
        this.voucherInfoResult = value;
    }

}
