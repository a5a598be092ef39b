package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "rating",
        propOrder = {
                "value"
        }
)
public class Rating {

    // value is written as element text and maxRating as an attribute. For example, 4.5 with
    // maxRating 5 marshals as <Rating maxRating="5.0">4.5</Rating>.
    @XmlValue
    protected float value;
    // Primitive float, so a missing maxRating attribute reads as 0.0f rather than null.
    @XmlAttribute(name = "maxRating", required = true)
    protected float maxRating;

    /**
     * Gets the value of the value property.
     *
     */
    public float getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Gets the value of the maxRating property.
     *
     */
    public float getMaxRating() {
        return maxRating;
    }

    /**
     * Sets the value of the maxRating property.
     *
     */
    public void setMaxRating(float value) {
        this.maxRating = value;
    }

}
