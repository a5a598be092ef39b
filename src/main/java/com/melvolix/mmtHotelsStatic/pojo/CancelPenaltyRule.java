package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cancelPenaltyRule complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelPenaltyRule", propOrder = {
    "deadline",
    "amountPercent",
    "cancellationAmount",
    "penaltyDescription",
    "serviceFee"
})
public class CancelPenaltyRule {

    // Every child is optional, so a rule may carry a percent, an amount, both or neither.
    // propOrder writes Deadline first, although the field is declared later.
    @XmlElement(name = "AmountPercent")
    protected AmountPercent amountPercent;
    @XmlElement(name = "CancellationAmount")
    protected AmountType cancellationAmount;
    @XmlElement(name = "Deadline")
    protected Deadline deadline;
    @XmlElement(name = "PenaltyDescription")
    protected Penalty penaltyDescription;
    // A boxed Float, so null means absent and stays distinct from a fee of 0.
    @XmlElement(name = "ServiceFee")
    protected Float serviceFee;

    /**
     * Gets the value of the deadline property.
     */
    public Deadline getDeadline() {
        return deadline;
    }

    /**
     * Sets the value of the deadline property.
     */
    public void setDeadline(Deadline value) {
        this.deadline = value;
    }

    /**
     * Gets the value of the amountPercent property.
     */
    public AmountPercent getAmountPercent() {
        return amountPercent;
    }

    /**
     * Sets the value of the amountPercent property.
     */
    public void setAmountPercent(AmountPercent value) {
        this.amountPercent = value;
    }

    /**
     * Gets the value of the cancellationAmount property.
     */
    public AmountType getCancellationAmount() {
        return cancellationAmount;
    }

    /**
     * Sets the value of the cancellationAmount property.
     */
    public void setCancellationAmount(AmountType value) {
        this.cancellationAmount = value;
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
     * Gets the value of the serviceFee property.
     */
    public Float getServiceFee() {
        return serviceFee;
    }

    /**
     * Sets the value of the serviceFee property.
     */
    public void setServiceFee(Float value) {
        this.serviceFee = value;
    }

}
