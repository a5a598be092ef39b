package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder is alphabetical by field name and fixes the order in which the five child elements are
 * written. Renaming a field requires the same rename in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "rate",
        propOrder = {
            "cancelPenalties",
            "fineprintPolicies",
            "promotionReferences",
            "roomTariffs",
            "specialInstructions"
        }
)
public class Rate {

    // Required in the schema sense only. A missing CancelPenalties element leaves this null, and
    // null is omitted on marshal.
    @XmlElement(name = "CancelPenalties", required = true)
    protected Rate.CancelPenalties cancelPenalties;

    // The remaining four elements are optional. Each stays null when absent and is left out of
    // output when null.
    @XmlElement(name = "FineprintPolicies")
    protected Rate.FineprintPolicies fineprintPolicies;
    // Holds Promotion elements, so its items share the Promotion type with
    // PropertyInfo.Promotions.
    @XmlElement(name = "PromotionReferences")
    protected Rate.PromotionReferences promotionReferences;
    @XmlElement(name = "RoomTariffs")
    protected Rate.RoomTariffs roomTariffs;
    @XmlElement(name = "SpecialInstructions")
    protected Rate.SpecialInstructions specialInstructions;

    /**
     * Gets the value of the cancelPenalties property.
     *
     * @return
     *     possible object is
     *     {@link Rate.CancelPenalties }
     *
     */
    public Rate.CancelPenalties getCancelPenalties() {
        return cancelPenalties;
    }

    /**
     * Sets the value of the cancelPenalties property.
     *
     * @param value
     *     allowed object is
     *     {@link Rate.CancelPenalties }
     *
     */
    public void setCancelPenalties(Rate.CancelPenalties value) {
        this.cancelPenalties = value;
    }

    /**
     * Gets the value of the fineprintPolicies property.
     *
     * @return
     *     possible object is
     *     {@link Rate.FineprintPolicies }
     *
     */
    public Rate.FineprintPolicies getFineprintPolicies() {
        return fineprintPolicies;
    }

    /**
     * Sets the value of the fineprintPolicies property.
     *
     * @param value
     *     allowed object is
     *     {@link Rate.FineprintPolicies }
     *
     */
    public void setFineprintPolicies(Rate.FineprintPolicies value) {
        this.fineprintPolicies = value;
    }

    /**
     * Gets the value of the promotionReferences property.
     *
     * @return
     *     possible object is
     *     {@link Rate.PromotionReferences }
     *
     */
    public Rate.PromotionReferences getPromotionReferences() {
        return promotionReferences;
    }

    /**
     * Sets the value of the promotionReferences property.
     *
     * @param value
     *     allowed object is
     *     {@link Rate.PromotionReferences }
     *
     */
    public void setPromotionReferences(Rate.PromotionReferences value) {
        this.promotionReferences = value;
    }

    /**
     * Gets the value of the roomTariffs property.
     *
     * @return
     *     possible object is
     *     {@link Rate.RoomTariffs }
     *
     */
    public Rate.RoomTariffs getRoomTariffs() {
        return roomTariffs;
    }

    /**
     * Sets the value of the roomTariffs property.
     *
     * @param value
     *     allowed object is
     *     {@link Rate.RoomTariffs }
     *
     */
    public void setRoomTariffs(Rate.RoomTariffs value) {
        this.roomTariffs = value;
    }

    /**
     * Gets the value of the specialInstructions property.
     *
     * @return
     *     possible object is
     *     {@link Rate.SpecialInstructions }
     *
     */
    public Rate.SpecialInstructions getSpecialInstructions() {
        return specialInstructions;
    }

    /**
     * Sets the value of the specialInstructions property.
     *
     * @param value
     *     allowed object is
     *     {@link Rate.SpecialInstructions }
     *
     */
    public void setSpecialInstructions(Rate.SpecialInstructions value) {
        this.specialInstructions = value;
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
     *         &lt;element ref="{}CancelPenalty" maxOccurs="unbounded"/>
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
            "cancelPenalty"
    })
    public static class CancelPenalties {

        // The fragment requires at least one CancelPenalty, but an empty list is not rejected
        // here. It marshals as an empty CancelPenalties element.
        @XmlElement(name = "CancelPenalty", required = true)
        protected List<CancelPenalty> cancelPenalty;

        /**
         * Gets the value of the cancelPenalty property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the cancelPenalty property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getCancelPenalty().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link CancelPenalty }
         *
         *
         * @return
         *     The value of the cancelPenalty property.
         *
         */
        public List<CancelPenalty> getCancelPenalty() {
            // Created on first access and returned live, so adding to the result changes what is
            // marshalled.
            if (cancelPenalty == null) {
                cancelPenalty = new ArrayList<CancelPenalty>();
            }
            return this.cancelPenalty;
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
     *         &lt;element name="FineprintPolicy" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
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
            "fineprintPolicy"
    })
    public static class FineprintPolicies {

        // Each string becomes its own FineprintPolicy element. For example, a list ["a", "b"]
        // writes two FineprintPolicy children in list order.
        @XmlElement(name = "FineprintPolicy")
        protected List<String> fineprintPolicy;

        /**
         * Gets the value of the fineprintPolicy property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the fineprintPolicy property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getFineprintPolicy().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         * @return
         *     The value of the fineprintPolicy property.
         *
         */
        public List<String> getFineprintPolicy() {
            // Never returns null, and the returned list is the stored one rather than a copy.
            if (fineprintPolicy == null) {
                fineprintPolicy = new ArrayList<String>();
            }
            return this.fineprintPolicy;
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
     *         &lt;element ref="{}Promotion" maxOccurs="unbounded" minOccurs="0"/>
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
            "promotion"
    })
    public static class PromotionReferences {

        // The child element is named Promotion, not PromotionReference, so incoming XML must use
        // Promotion inside PromotionReferences.
        @XmlElement(name = "Promotion")
        protected List<Promotion> promotion;

        /**
         * Gets the value of the promotion property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the promotion property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getPromotion().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Promotion }
         *
         *
         * @return
         *     The value of the promotion property.
         *
         */
        public List<Promotion> getPromotion() {
            // Lazily created. An absent PromotionReferences still leaves the parent field null;
            // only this inner list is defaulted.
            if (promotion == null) {
                promotion = new ArrayList<Promotion>();
            }
            return this.promotion;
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
     *         &lt;element ref="{}RoomTariff" maxOccurs="unbounded" minOccurs="0"/>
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
            "roomTariff"
    })
    public static class RoomTariffs {

        // Zero or more RoomTariff children are allowed, and each is kept in document order.
        @XmlElement(name = "RoomTariff")
        protected List<RoomTariff> roomTariff;

        /**
         * Gets the value of the roomTariff property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the roomTariff property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRoomTariff().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RoomTariff }
         *
         *
         * @return
         *     The value of the roomTariff property.
         *
         */
        public List<RoomTariff> getRoomTariff() {
            // Never returns null; the empty list is created only when this getter is first called.
            if (roomTariff == null) {
                roomTariff = new ArrayList<RoomTariff>();
            }
            return this.roomTariff;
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
     *         &lt;element ref="{}SpecialInstruction" maxOccurs="unbounded" minOccurs="0"/>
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
            "specialInstruction"
    })
    public static class SpecialInstructions {

        // Zero or more SpecialInstruction children are allowed, bound in document order.
        @XmlElement(name = "SpecialInstruction")
        protected List<SpecialInstruction> specialInstruction;

        /**
         * Gets the value of the specialInstruction property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the specialInstruction property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getSpecialInstruction().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link SpecialInstruction }
         *
         *
         * @return
         *     The value of the specialInstruction property.
         *
         */
        public List<SpecialInstruction> getSpecialInstruction() {
            // Returns the live list, so adding to it is the only way to set instructions.
            if (specialInstruction == null) {
                specialInstruction = new ArrayList<SpecialInstruction>();
            }
            return this.specialInstruction;
        }

    }

}
