package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Earned-points record. It has only elements, no attributes, and they are written in propOrder
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mtrEarning", propOrder = {
    "earnedPoints",
    "pointsType",
    "ruleDescription",
    "ruleId"
})
public class MtrEarning {
    // A primitive int, so an absent EarnedPoints reads as 0, the same as an explicit 0.
    @XmlElement(name = "EarnedPoints")
    protected int earnedPoints;
    // required only marks a generated schema. Without validation, PointsType and RuleId can still
    // be null after unmarshalling.
    @XmlElement(name = "PointsType", required = true)
    protected String pointsType;
    // Optional, so this may be null.
    @XmlElement(name = "RuleDescription")
    protected String ruleDescription;
    @XmlElement(name = "RuleId", required = true)
    protected String ruleId;

    /**
     * Gets the value of the earnedPoints property.
     */
    public int getEarnedPoints() {
        return earnedPoints;
    }

    /**
     * Sets the value of the earnedPoints property.
     */
    public void setEarnedPoints(int value) {
        this.earnedPoints = value;
    }

    /**
     * Gets the value of the pointsType property.
     */
    public String getPointsType() {
        return pointsType;
    }

    /**
     * Sets the value of the pointsType property.
     */
    public void setPointsType(String value) {
        this.pointsType = value;
    }

    /**
     * Gets the value of the ruleDescription property.
     */
    public String getRuleDescription() {
        return ruleDescription;
    }

    /**
     * Sets the value of the ruleDescription property.
     */
    public void setRuleDescription(String value) {
        this.ruleDescription = value;
    }

    /**
     * Gets the value of the ruleId property.
     */
    public String getRuleId() {
        return ruleId;
    }

    /**
     * Sets the value of the ruleId property.
     */
    public void setRuleId(String value) {
        this.ruleId = value;
    }

}
