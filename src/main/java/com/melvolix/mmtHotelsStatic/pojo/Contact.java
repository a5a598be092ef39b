package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * personName is an XML attribute, so it is absent from propOrder, which lists only child elements.
 * With field access, the annotations on the fields alone decide the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contact", propOrder = {
    "contactDetails"
})
public class Contact {

    // A wrapper element; the individual ContactDetail entries live in its list. It is marked
    // required for the schema, yet stays null when the element is missing.
    @XmlElement(name = "ContactDetails", required = true)
    protected ContactDetails contactDetails;
    @XmlAttribute(name = "personName")
    protected String personName;

    /**
     * Gets the value of the contactDetails property.
     *
     * @return possible object is
     *         {@link ContactDetails }
     *
     */
    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    /**
     * Sets the value of the contactDetails property.
     *
     * @param value allowed object is
     *              {@link ContactDetails }
     *
     */
    public void setContactDetails(ContactDetails value) {
        this.contactDetails = value;
    }

    /**
     * Gets the value of the personName property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getPersonName() {
        return personName;
    }

    /**
     * Sets the value of the personName property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setPersonName(String value) {
        this.personName = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}ContactDetail" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "contactDetail"
    })
    public static class ContactDetails {

        // Each ContactDetail child becomes one entry, kept in document order.
        @XmlElement(name = "ContactDetail", required = true)
        protected List<ContactDetail> contactDetail;

        /**
         * Gets the value of the contactDetail property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the contactDetail property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getContactDetail().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ContactDetail }
         *
         *
         */
        public List<ContactDetail> getContactDetail() {
            // Created on first call so callers can add without a null check; reading the getter
            // also creates the list. An empty list marshals no ContactDetail elements.
            if (contactDetail == null) {
                contactDetail = new ArrayList<ContactDetail>();
            }
            return this.contactDetail;
        }

    }

}
