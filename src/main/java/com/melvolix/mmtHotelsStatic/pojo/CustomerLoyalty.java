package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses the field names eCoupon and iMintNumber. With field access, the getters
 * getECoupon and getIMintNumber do not need to match them. Element order is HotelDealCode,
 * ECoupon, IMintNumber regardless of declaration order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerLoyalty", propOrder = {
    "hotelDealCode",
    "eCoupon",
    "iMintNumber"
})
public class CustomerLoyalty {

    // Optional; null leaves ECoupon out. The same holds for hotelDealCode and iMintNumber, which
    // are plain strings with no format check.
    @XmlElement(name = "ECoupon")
    protected ECoupon eCoupon;
    @XmlElement(name = "HotelDealCode")
    protected String hotelDealCode;
    @XmlElement(name = "IMintNumber")
    protected String iMintNumber;

    /**
     * Gets the value of the hotelDealCode property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getHotelDealCode() {
        return hotelDealCode;
    }

    /**
     * Sets the value of the hotelDealCode property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setHotelDealCode(String value) {
        this.hotelDealCode = value;
    }

    /**
     * Gets the value of the eCoupon property.
     *
     * @return possible object is
     *         {@link ECoupon }
     *
     */
    public ECoupon getECoupon() {
        return eCoupon;
    }

    /**
     * Sets the value of the eCoupon property.
     *
     * @param value allowed object is
     *              {@link ECoupon }
     *
     */
    public void setECoupon(ECoupon value) {
        this.eCoupon = value;
    }

    /**
     * Gets the value of the iMintNumber property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getIMintNumber() {
        return iMintNumber;
    }

    /**
     * Sets the value of the iMintNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setIMintNumber(String value) {
        this.iMintNumber = value;
    }

}
