package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names fields, not elements, and sets the marshalled order: CancelReqDetail,
 * CancellationCharges, POS, ResponseCode. Every mapped element field must stay listed here, or
 * building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancellationResponse", propOrder = {
    "cancelReqDetail",
    "cancellationCharges",
    "pos",
    "responseCode"
})
public class CancellationResponse {

    @XmlElement(name = "CancelReqDetail", required = true)
    protected CancelReqDetail cancelReqDetail;
    // This is the nested CancellationCharges declared below, which shadows the top-level class of
    // the same name in this package. It is only the wrapper that holds the list.
    @XmlElement(name = "CancellationCharges", required = true)
    protected CancellationCharges cancellationCharges;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    // Required affects the schema only. A response without ResponseCode unmarshals with this field
    // left null.
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;


    /**
     * Gets the value of the cancelReqDetail property.
     *
     * @return possible object is
     *         {@link CancelReqDetail }
     *
     */
    public CancelReqDetail getCancelReqDetail() {
        return cancelReqDetail;
    }

    /**
     * Sets the value of the cancelReqDetail property.
     *
     * @param value allowed object is
     *              {@link CancelReqDetail }
     *
     */
    public void setCancelReqDetail(CancelReqDetail value) {
        this.cancelReqDetail = value;
    }

    /**
     * Gets the value of the cancellationCharges property.
     *
     * @return possible object is
     *         {@link CancellationCharges }
     *
     */
    public CancellationCharges getCancellationCharges() {
        return cancellationCharges;
    }

    /**
     * Sets the value of the cancellationCharges property.
     *
     * @param value allowed object is
     *              {@link CancellationCharges }
     *
     */
    public void setCancellationCharges(CancellationCharges value) {
        this.cancellationCharges = value;
    }

    /**
     * Gets the value of the pos property.
     *
     * @return possible object is
     *         {@link Pos }
     *
     */
    public Pos getPOS() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     *
     * @param value allowed object is
     *              {@link Pos }
     *
     */
    public void setPOS(Pos value) {
        this.pos = value;
    }

    /**
     * Gets the value of the responseCode property.
     *
     * @return possible object is
     *         {@link ResponseCode }
     *
     */
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     *
     * @param value allowed object is
     *              {@link ResponseCode }
     *
     */
    public void setResponseCode(ResponseCode value) {
        this.responseCode = value;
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
     *         &lt;element ref="{}CancellationCharge" maxOccurs="unbounded"/>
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
        "cancellationCharge"
    })
    public static class CancellationCharges {

        // Fully qualified because the simple name CancellationCharges here means the nested class.
        // Each CancellationCharge element holds one top-level CancellationCharges. Dropping the
        // package prefix would turn this into a list of wrappers.
        @XmlElement(name = "CancellationCharge")
        protected List<com.melvolix.mmtHotelsStatic.pojo.CancellationCharges> cancellationCharge;

        /**
         * Gets the value of the cancellationCharge property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the cancellationCharge property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getCancellationCharge().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link com.melvolix.mmtHotelsStatic.pojo.CancellationCharges }
         *
         *
         */
        public List<com.melvolix.mmtHotelsStatic.pojo.CancellationCharges> getCancellationCharge() {
            // Lazily created, so the getter never returns null. With no CancellationCharge
            // elements the list stays empty, and an empty list writes no elements.
            if (cancellationCharge == null) {
                cancellationCharge = new ArrayList<com.melvolix.mmtHotelsStatic.pojo.CancellationCharges>();
            }
            return this.cancellationCharge;
        }

    }

}
