package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for bookingModifyType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingModifyType", propOrder = {
    "value"
})
public class BookingModifyType {

  // The type attribute sits on the element, and the int is its text content. Attributes are never
  // listed in propOrder.
  @XmlAttribute(name = "type")
    protected ModTypes type;
  // This is a primitive int, so an unset value marshals as 0.
  @XmlValue
    protected int value;

    /**
     * Gets the value of the value property.
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Gets the value of the type property.
     */
    public ModTypes getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(ModTypes value) {
        this.type = value;
    }

}
