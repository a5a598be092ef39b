package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for balanceInfo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "balanceInfo", propOrder = {
    "totalFund"
})
public class BalanceInfo {

    // This is a primitive, so an absent element leaves 0, and a missing balance cannot be told
    // apart from a zero one.
    protected long totalFund;

    /**
     * Gets the value of the totalFund property.
     */
    public long getTotalFund() {
        return totalFund;
    }

    /**
     * Sets the value of the totalFund property.
     */
    public void setTotalFund(long value) {
        this.totalFund = value;
    }

}
