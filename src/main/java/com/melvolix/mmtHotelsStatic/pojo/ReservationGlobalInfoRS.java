package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "reservationGlobalInfoRS",
        propOrder = {
                "payAuth"
        }
)
public class ReservationGlobalInfoRS {

    // Uses the same PayAuth element name as ReservationGlobalInfo but binds it to PayAuthRS. The
    // enclosing class, not the element name, decides which Java type is filled.
    @XmlElement(name = "PayAuth")
    protected PayAuthRS payAuth;

    /**
     * Gets the value of the payAuth property.
     *
     * @return
     *     possible object is
     *     {@link PayAuthRS }
     *
     */
    public PayAuthRS getPayAuth() {
        return payAuth;
    }

    /**
     * Sets the value of the payAuth property.
     *
     * @param value
     *     allowed object is
     *     {@link PayAuthRS }
     *
     */
    public void setPayAuth(PayAuthRS value) {
        this.payAuth = value;
    }

}
