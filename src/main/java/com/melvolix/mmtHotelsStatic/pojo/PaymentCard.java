package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CardHolderName is the only element, and every other field is an attribute. propOrder lists
 * elements only, because XML attributes have no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "paymentCard", propOrder = {
        "cardHolderName"
})
public class PaymentCard {

    @XmlElement(name = "CardHolderName", required = true)
    protected String cardHolderName;
    // The only attribute without required=true, so it may be absent and null.
    @XmlAttribute(name = "cardCVVCode")
    protected String cardCVVCode;
    @XmlAttribute(name = "cardCode", required = true)
    protected CardCode cardCode;
    // Held as text, so leading zeros and length are kept exactly as given. Nothing here checks the
    // digits.
    @XmlAttribute(name = "cardNumber", required = true)
    protected String cardNumber;
    @XmlAttribute(name = "cardType", required = true)
    protected CardType cardType;
    // Plain text. No date format is checked here.
    @XmlAttribute(name = "expireDate", required = true)
    protected String expireDate;

    /**
     * Gets the value of the cardHolderName property.
     *
     * @return possible object is {@link String }
     */
    public String getCardHolderName() {
        return cardHolderName;
    }

    /**
     * Sets the value of the cardHolderName property.
     *
     * @param value allowed object is  {@link String }
     */
    public void setCardHolderName(String value) {
        this.cardHolderName = value;
    }

    /**
     * Gets the value of the cardCVVCode property.
     *
     * @return possible object is {@link String }
     */
    public String getCardCVVCode() {
        return cardCVVCode;
    }

    /**
     * Sets the value of the cardCVVCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCardCVVCode(String value) {
        this.cardCVVCode = value;
    }

    /**
     * Gets the value of the cardCode property.
     *
     * @return possible object is  {@link CardCode }
     */
    public CardCode getCardCode() {
        return cardCode;
    }

    /**
     * Sets the value of the cardCode property.
     *
     * @param value allowed object is {@link CardCode }
     */
    public void setCardCode(CardCode value) {
        this.cardCode = value;
    }

    /**
     * Gets the value of the cardNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Sets the value of the cardNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    /**
     * Gets the value of the cardType property.
     *
     * @return possible object is {@link CardType }
     */
    public CardType getCardType() {
        return cardType;
    }

    /**
     * Sets the value of the cardType property.
     *
     * @param value allowed object is {@link CardType }
     */
    public void setCardType(CardType value) {
        this.cardType = value;
    }

    /**
     * Gets the value of the expireDate property.
     *
     * @return possible object is {@link String }
     */
    public String getExpireDate() {
        return expireDate;
    }

    /**
     * Sets the value of the expireDate property.
     *
     * @param value allowed object is {@link String }
     */
    public void setExpireDate(String value) {
        this.expireDate = value;
    }

}
