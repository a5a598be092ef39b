package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The six elements are all optional and follow propOrder. The status attribute is left out of
 * propOrder because attributes are not ordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "reservationGlobalInfo",
        propOrder = {
                "agentPriceDetail",
                "clientTokens",
                "hotelReservationIds",
                "mtrEarnings",
                "payAuth",
                "paymentCard"
        }
)
public class ReservationGlobalInfo {

    // Each element field stays null when absent and is omitted on marshal when null.
    @XmlElement(name = "AgentPriceDetail")
    protected AgentPriceDetail agentPriceDetail;

    @XmlElement(name = "ClientTokens")
    protected ReservationGlobalInfo.ClientTokens clientTokens;

    @XmlElement(name = "HotelReservationIds")
    protected ReservationGlobalInfo.HotelReservationIds hotelReservationIds;

    @XmlElement(name = "MtrEarnings")
    protected ReservationGlobalInfo.MtrEarnings mtrEarnings;

    // Bound to PayAuth here, while ReservationGlobalInfoRS binds an element of the same name to
    // PayAuthRS.
    @XmlElement(name = "PayAuth")
    protected PayAuth payAuth;

    @XmlElement(name = "PaymentCard")
    protected PaymentCard paymentCard;

    // Free text; null when absent and not written when null.
    @XmlAttribute(name = "status")
    protected String status;

    /**
     * Gets the value of the agentPriceDetail property.
     *
     * @return
     *     possible object is
     *     {@link AgentPriceDetail }
     *
     */
    public AgentPriceDetail getAgentPriceDetail() {
        return agentPriceDetail;
    }

    /**
     * Sets the value of the agentPriceDetail property.
     *
     * @param value
     *     allowed object is
     *     {@link AgentPriceDetail }
     *
     */
    public void setAgentPriceDetail(AgentPriceDetail value) {
        this.agentPriceDetail = value;
    }

    /**
     * Gets the value of the clientTokens property.
     *
     * @return
     *     possible object is
     *     {@link ReservationGlobalInfo.ClientTokens }
     *
     */
    public ReservationGlobalInfo.ClientTokens getClientTokens() {
        return clientTokens;
    }

    /**
     * Sets the value of the clientTokens property.
     *
     * @param value
     *     allowed object is
     *     {@link ReservationGlobalInfo.ClientTokens }
     *
     */
    public void setClientTokens(ReservationGlobalInfo.ClientTokens value) {
        this.clientTokens = value;
    }

    /**
     * Gets the value of the hotelReservationIds property.
     *
     * @return
     *     possible object is
     *     {@link ReservationGlobalInfo.HotelReservationIds }
     *
     */
    public ReservationGlobalInfo.HotelReservationIds getHotelReservationIds() {
        return hotelReservationIds;
    }

    /**
     * Sets the value of the hotelReservationIds property.
     *
     * @param value
     *     allowed object is
     *     {@link ReservationGlobalInfo.HotelReservationIds }
     *
     */
    public void setHotelReservationIds(ReservationGlobalInfo.HotelReservationIds value) {
        this.hotelReservationIds = value;
    }

    /**
     * Gets the value of the mtrEarnings property.
     *
     * @return
     *     possible object is
     *     {@link ReservationGlobalInfo.MtrEarnings }
     *
     */
    public ReservationGlobalInfo.MtrEarnings getMtrEarnings() {
        return mtrEarnings;
    }

    /**
     * Sets the value of the mtrEarnings property.
     *
     * @param value
     *     allowed object is
     *     {@link ReservationGlobalInfo.MtrEarnings }
     *
     */
    public void setMtrEarnings(ReservationGlobalInfo.MtrEarnings value) {
        this.mtrEarnings = value;
    }

    /**
     * Gets the value of the payAuth property.
     *
     * @return
     *     possible object is
     *     {@link PayAuth }
     *
     */
    public PayAuth getPayAuth() {
        return payAuth;
    }

    /**
     * Sets the value of the payAuth property.
     *
     * @param value
     *     allowed object is
     *     {@link PayAuth }
     *
     */
    public void setPayAuth(PayAuth value) {
        this.payAuth = value;
    }

    /**
     * Gets the value of the paymentCard property.
     *
     * @return
     *     possible object is
     *     {@link PaymentCard }
     *
     */
    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    /**
     * Sets the value of the paymentCard property.
     *
     * @param value
     *     allowed object is
     *     {@link PaymentCard }
     *
     */
    public void setPaymentCard(PaymentCard value) {
        this.paymentCard = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStatus(String value) {
        this.status = value;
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
     *         &lt;element ref="{}ClientToken" maxOccurs="unbounded" minOccurs="0"/>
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
            "clientToken"
    })
    public static class ClientTokens {

        // Zero or more ClientToken children are allowed, kept in document order.
        @XmlElement(name = "ClientToken")
        protected List<ClientToken> clientToken;

        /**
         * Gets the value of the clientToken property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the clientToken property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getClientToken().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ClientToken }
         *
         *
         * @return
         *     The value of the clientToken property.
         *
         */
        public List<ClientToken> getClientToken() {
            // Never returns null; the list is created on the first call.
            if (clientToken == null) {
                clientToken = new ArrayList<ClientToken>();
            }
            return this.clientToken;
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
     *         &lt;element ref="{}HotelReservationId" maxOccurs="unbounded" minOccurs="0"/>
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
            "hotelReservationId"
    })
    public static class HotelReservationIds {

        // Zero or more HotelReservationId children; an empty wrapper element reads as an empty
        // list.
        @XmlElement(name = "HotelReservationId")
        protected List<HotelReservationId> hotelReservationId;

        /**
         * Gets the value of the hotelReservationId property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the hotelReservationId property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getHotelReservationId().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link HotelReservationId }
         *
         *
         * @return
         *     The value of the hotelReservationId property.
         *
         */
        public List<HotelReservationId> getHotelReservationId() {
            // Returns the stored list, so adding to it changes the output directly.
            if (hotelReservationId == null) {
                hotelReservationId = new ArrayList<HotelReservationId>();
            }
            return this.hotelReservationId;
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
     *         &lt;element ref="{}MtrEarning" maxOccurs="unbounded" minOccurs="0"/>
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
            "mtrEarning"
    })
    public static class MtrEarnings {

        // Zero or more MtrEarning children, kept in document order.
        @XmlElement(name = "MtrEarning")
        protected List<MtrEarning> mtrEarning;

        /**
         * Gets the value of the mtrEarning property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the mtrEarning property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getMtrEarning().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link MtrEarning }
         *
         *
         * @return
         *     The value of the mtrEarning property.
         *
         */
        public List<MtrEarning> getMtrEarning() {
            // Lazily created, so callers can iterate the result without a null check.
            if (mtrEarning == null) {
                mtrEarning = new ArrayList<MtrEarning>();
            }
            return this.mtrEarning;
        }

    }

}
