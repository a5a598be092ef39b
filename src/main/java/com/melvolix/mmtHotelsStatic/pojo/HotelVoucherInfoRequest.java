package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hotelVoucherInfoRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelVoucherInfoRequest", propOrder = {

})
public class HotelVoucherInfoRequest {

    // The empty propOrder on this class lets POS and VoucherInfoCriterion appear in either order,
    // with no sequence rule in the schema. Each may still appear at most once.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "VoucherInfoCriterion", required = true)
    protected VoucherInfoCriterion voucherInfoCriterion;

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
     * Gets the value of the voucherInfoCriterion property.
     *
     * @return possible object is {@link VoucherInfoCriterion }
     */
    public VoucherInfoCriterion getVoucherInfoCriterion() {
        return voucherInfoCriterion;
    }

    /**
     * Sets the value of the voucherInfoCriterion property.
     *
     * @param value allowed object is {@link VoucherInfoCriterion }
     */
    public void setVoucherInfoCriterion(VoucherInfoCriterion value) {
        this.voucherInfoCriterion = value;
    }

}
