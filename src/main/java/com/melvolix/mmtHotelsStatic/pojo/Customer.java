package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder, not field declaration order, sets the element order: CustomerAge is written first
 * even though Address is declared first. primary is an attribute and so is not listed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customer", propOrder = {
    "customerAge",
    "address",
    "customerLoyalty",
    "email",
    "personName",
    "specialRequests",
    "telephone"
})
public class Customer {

    // The field is named address but maps to Address, so propOrder must use the field name
    // "address".
    @XmlElement(name = "Address")
    protected CustomerAddress address;
    // Boxed, so a missing CustomerAge stays null and is left out on marshalling. No range is
    // checked.
    @XmlElement(name = "CustomerAge")
    protected Integer customerAge;
    @XmlElement(name = "CustomerLoyalty")
    protected CustomerLoyalty customerLoyalty;
    @XmlElement(name = "Email")
    protected Email email;
    // Typed as PersonName here, whereas Contact keeps personName as a plain string attribute.
    @XmlElement(name = "PersonName")
    protected PersonName personName;
    // Primitive boolean attribute: a missing attribute reads as false, and the attribute is always
    // written, as false if never set. Required affects the schema only.
    @XmlAttribute(name = "primary", required = true)
    protected boolean primary;
    // Free text passed through as-is; null omits the element.
    @XmlElement(name = "SpecialRequests")
    protected String specialRequests;
    @XmlElement(name = "Telephone")
    protected Telephone telephone;

    /**
     * Gets the value of the customerAge property.
     *
     * @return possible object is
     *         {@link Integer }
     *
     */
    public Integer getCustomerAge() {
        return customerAge;
    }

    /**
     * Sets the value of the customerAge property.
     *
     * @param value allowed object is
     *              {@link Integer }
     *
     */
    public void setCustomerAge(Integer value) {
        this.customerAge = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return possible object is
     *         {@link CustomerAddress }
     *
     */
    public CustomerAddress getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value allowed object is
     *              {@link CustomerAddress }
     *
     */
    public void setAddress(CustomerAddress value) {
        this.address = value;
    }

    /**
     * Gets the value of the customerLoyalty property.
     *
     * @return possible object is
     *         {@link CustomerLoyalty }
     *
     */
    public CustomerLoyalty getCustomerLoyalty() {
        return customerLoyalty;
    }

    /**
     * Sets the value of the customerLoyalty property.
     *
     * @param value allowed object is
     *              {@link CustomerLoyalty }
     *
     */
    public void setCustomerLoyalty(CustomerLoyalty value) {
        this.customerLoyalty = value;
    }

    /**
     * Gets the value of the email property.
     *
     * @return possible object is
     *         {@link Email }
     *
     */
    public Email getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     *
     * @param value allowed object is
     *              {@link Email }
     *
     */
    public void setEmail(Email value) {
        this.email = value;
    }

    /**
     * Gets the value of the personName property.
     *
     * @return possible object is
     *         {@link PersonName }
     *
     */
    public PersonName getPersonName() {
        return personName;
    }

    /**
     * Sets the value of the personName property.
     *
     * @param value allowed object is
     *              {@link PersonName }
     *
     */
    public void setPersonName(PersonName value) {
        this.personName = value;
    }

    /**
     * Gets the value of the specialRequests property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getSpecialRequests() {
        return specialRequests;
    }

    /**
     * Sets the value of the specialRequests property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setSpecialRequests(String value) {
        this.specialRequests = value;
    }

    /**
     * Gets the value of the telephone property.
     *
     * @return possible object is
     *         {@link Telephone }
     *
     */
    public Telephone getTelephone() {
        return telephone;
    }

    /**
     * Sets the value of the telephone property.
     *
     * @param value allowed object is
     *              {@link Telephone }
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

}
