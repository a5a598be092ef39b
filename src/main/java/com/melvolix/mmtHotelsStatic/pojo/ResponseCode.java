package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only errors and warnings appear in propOrder because success is an XML attribute. propOrder does
 * not order attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responseCode", propOrder = {
        "errors",
        "warnings"
})
public class ResponseCode {

    // Null when no Errors element was sent. An Errors object whose list is empty still marshals as
    // an empty Errors element.
    @XmlElement(name = "Errors")
    protected Errors errors;

    // Primitive boolean. If the attribute is absent on unmarshalling, this stays false, so a
    // response without it reads as a failure. Marshalling always writes it.
    @XmlAttribute(name = "success", required = true)
    protected boolean success;

    @XmlElement(name = "Warnings")
    protected Warnings warnings;

    /**
     * Gets the value of the errors property.
     *
     * @return
     *     possible object is
     *     {@link Errors }
     *
     */
    public Errors getErrors() {
        return errors;
    }

    /**
     * Sets the value of the errors property.
     *
     * @param value
     *     allowed object is
     *     {@link Errors }
     *
     */
    public void setErrors(Errors value) {
        this.errors = value;
    }

    /**
     * Gets the value of the warnings property.
     *
     * @return
     *     possible object is
     *     {@link Warnings }
     *
     */
    public Warnings getWarnings() {
        return warnings;
    }

    /**
     * Sets the value of the warnings property.
     *
     * @param value
     *     allowed object is
     *     {@link Warnings }
     *
     */
    public void setWarnings(Warnings value) {
        this.warnings = value;
    }

    /**
     * Gets the value of the success property.
     *
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets the value of the success property.
     *
     */
    public void setSuccess(boolean value) {
        this.success = value;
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
     *         &lt;element ref="{}Error" maxOccurs="unbounded" minOccurs="0"/>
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
            "error"
    })
    public static class Errors {

        @XmlElement(name = "Error")
        protected List<ResponseError> error;

        /**
         * Gets the value of the error property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the error property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getError().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ResponseError }
         *
         *
         */
        public List<ResponseError> getError() {
            // Created on first access, so this getter never returns null. Calling it on an
            // unmarshalled object with no Error entries creates an empty list. It returns the live
            // list, not a copy.
            if (error == null) {
                error = new ArrayList<ResponseError>();
            }
            return this.error;
        }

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
     *         &lt;element ref="{}Warning" maxOccurs="unbounded" minOccurs="0"/>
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
            "warning"
    })
    public static class Warnings {

        // Warnings reuse ResponseError as their item type, so one class describes both errors and
        // warnings.
        @XmlElement(name = "Warning")
        protected List<ResponseError> warning;

        /**
         * Gets the value of the warning property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the warning property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getWarning().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ResponseError }
         *
         *
         */
        public List<ResponseError> getWarning() {
            // Same lazy creation as getError. An empty list writes no Warning elements, though the
            // enclosing Warnings element is still written.
            if (warning == null) {
                warning = new ArrayList<ResponseError>();
            }
            return this.warning;
        }

    }

}
