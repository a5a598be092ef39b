package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements follow propOrder. The four attributes are not listed because propOrder orders elements
 * only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "ratePlan",
        propOrder = {
                "description",
                "inclusions",
                "mealPlans",
                "paymentModes",
                "supplierCode"
        }
)
public class RatePlan {

    // Description, Inclusions and MealPlans are marked required. Nothing enforces this without
    // schema validation, so each may still be null after unmarshal.
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "Inclusions", required = true)
    protected RatePlan.Inclusions inclusions;
    // MealPlans wraps one or more MealPlan children per the fragment below.
    @XmlElement(name = "MealPlans", required = true)
    protected RatePlan.MealPlans mealPlans;
    // Optional. When absent this stays null and no PaymentModes element is written.
    @XmlElement(name = "PaymentModes")
    protected RatePlan.PaymentModes paymentModes;
    @XmlElement(name = "SupplierCode")
    protected String supplierCode;
    // bundledTariff and type are plain strings. Any text is accepted, and null attributes are not
    // written.
    @XmlAttribute(name = "bundledTariff")
    protected String bundledTariff;
    // code and name are required attributes. A missing one leaves the field null and gives no
    // error unless a schema is set.
    @XmlAttribute(name = "code", required = true)
    protected String code;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Stored as free text; no enum is applied to this attribute.
    @XmlAttribute(name = "type")
    protected String type;

    /**
     * Gets the value of the description property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the inclusions property.
     *
     * @return
     *     possible object is
     *     {@link RatePlan.Inclusions }
     *
     */
    public RatePlan.Inclusions getInclusions() {
        return inclusions;
    }

    /**
     * Sets the value of the inclusions property.
     *
     * @param value
     *     allowed object is
     *     {@link RatePlan.Inclusions }
     *
     */
    public void setInclusions(RatePlan.Inclusions value) {
        this.inclusions = value;
    }

    /**
     * Gets the value of the mealPlans property.
     *
     * @return
     *     possible object is
     *     {@link RatePlan.MealPlans }
     *
     */
    public RatePlan.MealPlans getMealPlans() {
        return mealPlans;
    }

    /**
     * Sets the value of the mealPlans property.
     *
     * @param value
     *     allowed object is
     *     {@link RatePlan.MealPlans }
     *
     */
    public void setMealPlans(RatePlan.MealPlans value) {
        this.mealPlans = value;
    }

    /**
     * Gets the value of the paymentModes property.
     *
     * @return
     *     possible object is
     *     {@link RatePlan.PaymentModes }
     *
     */
    public RatePlan.PaymentModes getPaymentModes() {
        return paymentModes;
    }

    /**
     * Sets the value of the paymentModes property.
     *
     * @param value
     *     allowed object is
     *     {@link RatePlan.PaymentModes }
     *
     */
    public void setPaymentModes(RatePlan.PaymentModes value) {
        this.paymentModes = value;
    }

    /**
     * Gets the value of the supplierCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * Sets the value of the supplierCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

    /**
     * Gets the value of the bundledTariff property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBundledTariff() {
        return bundledTariff;
    }

    /**
     * Sets the value of the bundledTariff property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBundledTariff(String value) {
        this.bundledTariff = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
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
     *         &lt;element ref="{}Inclusion" maxOccurs="unbounded"/>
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
            "inclusion"
    })
    public static class Inclusions {

        // The fragment asks for at least one Inclusion; an empty list still marshals as an empty
        // Inclusions element.
        @XmlElement(name = "Inclusion", required = true)
        protected List<Inclusion> inclusion;

        /**
         * Gets the value of the inclusion property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the inclusion property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getInclusion().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Inclusion }
         *
         *
         * @return
         *     The value of the inclusion property.
         *
         */
        public List<Inclusion> getInclusion() {
            // Never returns null, and changes to the result go straight into the marshalled
            // output.
            if (inclusion == null) {
                inclusion = new ArrayList<Inclusion>();
            }
            return this.inclusion;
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
     *         &lt;element ref="{}MealPlan" maxOccurs="unbounded"/>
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
            "mealPlan"
    })
    public static class MealPlans {

        // The fragment requires one or more MealPlan children, kept in document order.
        @XmlElement(name = "MealPlan", required = true)
        protected List<MealPlan> mealPlan;

        /**
         * Gets the value of the mealPlan property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the mealPlan property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getMealPlan().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link MealPlan }
         *
         *
         * @return
         *     The value of the mealPlan property.
         *
         */
        public List<MealPlan> getMealPlan() {
            // Created on first access; never null.
            if (mealPlan == null) {
                mealPlan = new ArrayList<MealPlan>();
            }
            return this.mealPlan;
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
     *         &lt;element ref="{}PaymentMode" maxOccurs="unbounded" minOccurs="0"/>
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
            "paymentMode"
    })
    public static class PaymentModes {

        // Each payment mode is bare text in its own PaymentMode element. For example, two entries
        // write two PaymentMode children.
        @XmlElement(name = "PaymentMode")
        protected List<String> paymentMode;

        /**
         * Gets the value of the paymentMode property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the paymentMode property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getPaymentMode().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         * @return
         *     The value of the paymentMode property.
         *
         */
        public List<String> getPaymentMode() {
            // Never returns null; an absent PaymentModes element still leaves the parent field
            // null.
            if (paymentMode == null) {
                paymentMode = new ArrayList<String>();
            }
            return this.paymentMode;
        }

    }

}
