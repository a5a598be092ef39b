package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for guestRecommendationEnabled complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="guestRecommendationEnabled">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>boolean">
 *       &lt;attribute name="maxRecommendations" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guestRecommendationEnabled", propOrder = {
        "value"
})
public class GuestRecommendationEnabled {

    // An Integer, so null means the attribute is absent. This differs from the primitive value,
    // which reads false when unset.
    @XmlAttribute(name = "maxRecommendations")
    protected Integer maxRecommendations;
    // @XmlValue binds the element's text content as an xs:boolean. A class with an @XmlValue
    // property may have only attributes besides it, so adding an @XmlElement field here would
    // break the binding.
    @XmlValue
    protected boolean value;

    /**
     * Gets the value of the value property.
     */
    public boolean isValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Gets the value of the maxRecommendations property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getMaxRecommendations() {
        return maxRecommendations;
    }

    /**
     * Sets the value of the maxRecommendations property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setMaxRecommendations(Integer value) {
        this.maxRecommendations = value;
    }

}
