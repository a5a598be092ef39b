package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Recipient lists and send flags for one mail. With FIELD access JAXB reads and writes the fields
 * directly, so the getters and setters play no part in the XML. propOrder fixes the written order
 * as ToList, BccList, CcList. Any new element field must be added to propOrder, or JAXB rejects
 * the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mail", propOrder = {
        "toList",
        "bccList",
        "ccList"
})
public class Mail {

    // required=true only shapes a generated schema. Unless the unmarshaller validates against a
    // schema, a missing ToList still leaves this field null.
    @XmlElement(name = "ToList", required = true)
    protected ToList toList;
    @XmlElement(name = "BccList", required = true)
    protected BccList bccList;
    @XmlElement(name = "CcList", required = true)
    protected CcList ccList;
    // A primitive flag: an absent attribute reads as false, so "absent" and "false" cannot be told
    // apart after unmarshalling.
    @XmlAttribute(name = "isMailSendCustomer", required = true)
    protected boolean isMailSendCustomer;
    @XmlAttribute(name = "isMailSendHotlier", required = true)
    protected boolean isMailSendHotlier;

    /**
     * Gets the value of the toList property.
     *
     * @return possible object is
     * {@link Mail.ToList }
     */
    public ToList getToList() {
        return toList;
    }

    /**
     * Sets the value of the toList property.
     *
     * @param value allowed object is
     *              {@link Mail.ToList }
     */
    public void setToList(ToList value) {
        this.toList = value;
    }

    /**
     * Gets the value of the bccList property.
     *
     * @return possible object is
     * {@link Mail.BccList }
     */
    public BccList getBccList() {
        return bccList;
    }

    /**
     * Sets the value of the bccList property.
     *
     * @param value allowed object is
     *              {@link Mail.BccList }
     */
    public void setBccList(BccList value) {
        this.bccList = value;
    }

    /**
     * Gets the value of the ccList property.
     *
     * @return possible object is
     * {@link Mail.CcList }
     */
    public CcList getCcList() {
        return ccList;
    }

    /**
     * Sets the value of the ccList property.
     *
     * @param value allowed object is
     *              {@link Mail.CcList }
     */
    public void setCcList(CcList value) {
        this.ccList = value;
    }

    /**
     * Gets the value of the isMailSendCustomer property.
     *
     */
    public boolean isIsMailSendCustomer() {
        // The XML attribute name comes from the field annotation, not from this getter's name.
        return isMailSendCustomer;
    }

    /**
     * Sets the value of the isMailSendCustomer property.
     *
     */
    public void setIsMailSendCustomer(boolean value) {
        this.isMailSendCustomer = value;
    }

    /**
     * Gets the value of the isMailSendHotlier property.
     *
     */
    public boolean isIsMailSendHotlier() {
        return isMailSendHotlier;
    }

    /**
     * Sets the value of the isMailSendHotlier property.
     *
     */
    public void setIsMailSendHotlier(boolean value) {
        this.isMailSendHotlier = value;
    }


    // Wrapper for BCC addresses. Each address is written as its own BCC element inside BccList.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "bcc"
    })
    public static class BccList {

        // There is no setter. Callers fill this list through getBCC(), while unmarshalling sets
        // the field directly.
        @XmlElement(name = "BCC", required = true)
        protected List<String> bcc;

        /**
         * Gets the value of the bcc property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the bcc property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getBCC().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         * @return The bcc list.
         */
        public List<String> getBCC() {
            // Lazy creation means getBCC() never returns null. An empty list still marshals as an
            // empty BccList element with no BCC children.
            if (bcc == null) {
                bcc = new ArrayList<String>();
            }
            return this.bcc;
        }

    }


    /**
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="CC" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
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
            "cc"
    })
    public static class CcList {

        // Same shape as BccList, with the element name CC.
        @XmlElement(name = "CC", required = true)
        protected List<String> cc;

        /**
         * Gets the value of the cc property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the cc property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCC().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         * @return The cc list.
         */
        public List<String> getCC() {
            // As with getBCC(), this never returns null and hands back the stored list, so
            // additions go straight into the marshalled output.
            if (cc == null) {
                cc = new ArrayList<String>();
            }
            return this.cc;
        }

    }


    /**
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="TO" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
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
            "to"
    })
    public static class ToList {

        // Same shape as BccList, with the element name TO.
        @XmlElement(name = "TO", required = true)
        protected List<String> to;

        /**
         * Gets the value of the to property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the to property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getTO().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         * @return The to list.
         */
        public List<String> getTO() {
            // Never returns null, and the returned list is the stored one, so items added here are
            // written on marshal.
            if (to == null) {
                to = new ArrayList<String>();
            }
            return this.to;
        }

    }

}
