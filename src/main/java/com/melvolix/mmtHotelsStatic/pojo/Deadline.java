package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deadline complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="deadline">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="absoluteDeadline" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="offSetDropTime" type="{http://www.opentravel.org/OTA/2003/05}offSetDropTime" />
 *       &lt;attribute name="OffsetTimeUnit" type="{http://www.opentravel.org/OTA/2003/05}offsetTimeUnit" />
 *       &lt;attribute name="OffsetUnitMultiplier" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deadline")
public class Deadline {

    /**
     * XML attribute names are matched case-sensitively, and these four mix casings
     * (absoluteDeadline, offSetDropTime, OffsetTimeUnit, OffsetUnitMultiplier). They must stay
     * exactly as written for input to bind.
     */
    @XmlAttribute(name = "absoluteDeadline")
    protected String absoluteDeadline;
    /**
     * The field and its type keep the schema spelling offSetDropTime, which the accessor names
     * follow.
     */
    @XmlAttribute(name = "offSetDropTime")
    protected OffsetDropTime offSetDropTime;
    @XmlAttribute(name = "OffsetTimeUnit")
    protected OffsetTimeUnit offsetTimeUnit;
    /**
     * As a float primitive, this reads 0.0 whenever the attribute was never set, so a missing
     * multiplier looks the same as an explicit zero.
     */
    @XmlAttribute(name = "OffsetUnitMultiplier", required = true)
    protected float offsetUnitMultiplier;

    /**
     * Gets the value of the absoluteDeadline property.
     */
    public String getAbsoluteDeadline() {
        return absoluteDeadline;
    }

    /**
     * Sets the value of the absoluteDeadline property.
     */
    public void setAbsoluteDeadline(String value) {
        this.absoluteDeadline = value;
    }

    /**
     * Gets the value of the offSetDropTime property.
     */
    public OffsetDropTime getOffSetDropTime() {
        return offSetDropTime;
    }

    /**
     * Sets the value of the offSetDropTime property.
     */
    public void setOffSetDropTime(OffsetDropTime value) {
        this.offSetDropTime = value;
    }

    /**
     * Gets the value of the offsetTimeUnit property.
     */
    public OffsetTimeUnit getOffsetTimeUnit() {
        return offsetTimeUnit;
    }

    /**
     * Sets the value of the offsetTimeUnit property.
     */
    public void setOffsetTimeUnit(OffsetTimeUnit value) {
        this.offsetTimeUnit = value;
    }

    /**
     * Gets the value of the offsetUnitMultiplier property.
     */
    public float getOffsetUnitMultiplier() {
        return offsetUnitMultiplier;
    }

    /**
     * Sets the value of the offsetUnitMultiplier property.
     */
    public void setOffsetUnitMultiplier(float value) {
        this.offsetUnitMultiplier = value;
    }

}
