package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cancelPenalty complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelPenalty", propOrder = {
    "cancelPenaltyRules",
    "penaltyDescription"
})
public class CancelPenalty {

    // Both child elements are optional and may be null.
    @XmlElement(name = "CancelPenaltyRules")
    protected CancelPenaltyRules cancelPenaltyRules;
    @XmlElement(name = "PenaltyDescription")
    protected Penalty penaltyDescription;
    // tillDate is kept as raw attribute text, and no date format is parsed or checked here.
    // Attributes stay outside propOrder, which lists only the child elements.
    @XmlAttribute(name = "tillDate")
    protected String tillDate;
    // This is null when the type attribute is absent.
    @XmlAttribute(name = "type")
    protected CancellationType type;

    /**
     * Gets the value of the cancelPenaltyRules property.
     */
    public CancelPenaltyRules getCancelPenaltyRules() {
        return cancelPenaltyRules;
    }

    /**
     * Sets the value of the cancelPenaltyRules property.
     */
    public void setCancelPenaltyRules(CancelPenaltyRules value) {
        this.cancelPenaltyRules = value;
    }

    /**
     * Gets the value of the penaltyDescription property.
     */
    public Penalty getPenaltyDescription() {
        return penaltyDescription;
    }

    /**
     * Sets the value of the penaltyDescription property.
     */
    public void setPenaltyDescription(Penalty value) {
        this.penaltyDescription = value;
    }

    /**
     * Gets the value of the type property.
     */
    public CancellationType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(CancellationType value) {
        this.type = value;
    }

    /**
     * Gets the value of the tillDate property.
     */
    public String getTillDate() {
        return tillDate;
    }

    /**
     * Sets the value of the tillDate property.
     */
    public void setTillDate(String value) {
        this.tillDate = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "cancelPenaltyRule"
    })
    public static class CancelPenaltyRules {

        // This element is optional and holds zero or more CancelPenaltyRule children.
        @XmlElement(name = "CancelPenaltyRule")
        protected List<CancelPenaltyRule> cancelPenaltyRule;

        /**
         * Gets the value of the cancelPenaltyRule property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the cancelPenaltyRule property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getCancelPenaltyRule().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link CancelPenaltyRule }
         *
         *
         */
        public List<CancelPenaltyRule> getCancelPenaltyRule() {
            // The list is created on first access, so a missing list reads as empty. Rules keep
            // document order.
            if (cancelPenaltyRule == null) {
                cancelPenaltyRule = new ArrayList<CancelPenaltyRule>();
            }
            return this.cancelPenaltyRule;
        }

    }

}
