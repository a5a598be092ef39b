package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "roomRatePerNight", propOrder = {
        "discountedLowestRate",
        "lowestRate"
})
public class RoomRatePerNight {

    // Optional. Null when the element is absent, and then it is not written.
    @XmlElement(name = "DiscountedLowestRate")
    protected AmountType discountedLowestRate;

    // Marked required only in the mapping. Nothing here stops it from being null, so readers still
    // need to check.
    @XmlElement(name = "LowestRate", required = true)
    protected AmountType lowestRate;

    /**
     * Gets the value of the discountedLowestRate property.
     *
     * @return
     *     possible object is
     *     {@link AmountType }
     *
     */
    public AmountType getDiscountedLowestRate() {
        return discountedLowestRate;
    }

    /**
     * Sets the value of the discountedLowestRate property.
     *
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *
     */
    public void setDiscountedLowestRate(AmountType value) {
        this.discountedLowestRate = value;
    }

    /**
     * Gets the value of the lowestRate property.
     *
     * @return
     *     possible object is
     *     {@link AmountType }
     *
     */
    public AmountType getLowestRate() {
        return lowestRate;
    }

    /**
     * Sets the value of the lowestRate property.
     *
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *
     */
    public void setLowestRate(AmountType value) {
        this.lowestRate = value;
    }

}
