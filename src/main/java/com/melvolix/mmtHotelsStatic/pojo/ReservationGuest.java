package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts customerAge first and the rest alphabetically, so CustomerAge is written before
 * Address.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "reservationGuest",
        propOrder = {
                "customerAge",
                "address",
                "email",
                "personName",
                "telephone"
        }
)
public class ReservationGuest {

    // Integer rather than int, so an absent CustomerAge reads as null and is omitted on marshal
    // instead of becoming 0.
    @XmlElement(name = "CustomerAge")
    protected Integer customerAge;
    @XmlElement(name = "Address")
    protected CustomerAddress address;
    @XmlElement(name = "Email")
    protected Email email;
    @XmlElement(name = "PersonName")
    protected PersonName personName;
    @XmlElement(name = "Telephone")
    protected Telephone telephone;
    // Primitive boolean, so a missing primary attribute reads as false. It is always written on
    // marshal, with primary="false" for non-primary guests.
    @XmlAttribute(name = "primary", required = true)
    protected boolean primary;
    // Kept as text; null when absent and not written when null.
    @XmlAttribute(name = "roomNo")
    protected String roomNo;

    /**
     * Gets the value of the customerAge property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getCustomerAge() {
        return customerAge;
    }

    /**
     * Sets the value of the customerAge property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setCustomerAge(Integer value) {
        this.customerAge = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return
     *     possible object is
     *     {@link CustomerAddress }
     *
     */
    public CustomerAddress getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value
     *     allowed object is
     *     {@link CustomerAddress }
     *
     */
    public void setAddress(CustomerAddress value) {
        this.address = value;
    }

    /**
     * Gets the value of the email property.
     *
     * @return
     *     possible object is
     *     {@link Email }
     *
     */
    public Email getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     *
     * @param value
     *     allowed object is
     *     {@link Email }
     *
     */
    public void setEmail(Email value) {
        this.email = value;
    }

    /**
     * Gets the value of the personName property.
     *
     * @return
     *     possible object is
     *     {@link PersonName }
     *
     */
    public PersonName getPersonName() {
        return personName;
    }

    /**
     * Sets the value of the personName property.
     *
     * @param value
     *     allowed object is
     *     {@link PersonName }
     *
     */
    public void setPersonName(PersonName value) {
        this.personName = value;
    }

    /**
     * Gets the value of the telephone property.
     *
     * @return
     *     possible object is
     *     {@link Telephone }
     *
     */
    public Telephone getTelephone() {
        return telephone;
    }

    /**
     * Sets the value of the telephone property.
     *
     * @param value
     *     allowed object is
     *     {@link Telephone }
     *
     */
    public void setTelephone(Telephone value) {
        this.telephone = value;
    }

    /**
     * Gets the value of the primary property.
     *
     */
    public boolean isPrimary() {
        return primary;
    }

    /**
     * Sets the value of the primary property.
     *
     */
    public void setPrimary(boolean value) {
        this.primary = value;
    }

    /**
     * Gets the value of the roomNo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRoomNo() {
        return roomNo;
    }

    /**
     * Sets the value of the roomNo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRoomNo(String value) {
        this.roomNo = value;
    }

}
