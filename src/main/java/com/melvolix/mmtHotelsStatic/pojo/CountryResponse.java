package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CountryCode is an attribute and so stays out of propOrder. The three listed fields marshal as
 * child elements in this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "countryResponse", propOrder = {
    "citiesCount",
    "countryName",
    "hotelsCount"
})
public class CountryResponse {

    // Primitive long: a missing CitiesCount element reads as 0, so absence and a zero count look
    // the same. The element is always written.
    @XmlElement(name = "CitiesCount")
    protected long citiesCount;
    // Required for the schema only; this is null when the CountryCode attribute is missing.
    @XmlAttribute(name = "CountryCode", required = true)
    protected String countryCode;
    @XmlElement(name = "CountryName")
    protected String countryName;
    // Same as citiesCount: an absent element reads as 0, and the element is always marshalled.
    @XmlElement(name = "HotelsCount")
    protected long hotelsCount;

    /**
     * Gets the value of the citiesCount property.
     *
     */
    public long getCitiesCount() {
        return citiesCount;
    }

    /**
     * Sets the value of the citiesCount property.
     *
     */
    public void setCitiesCount(long value) {
        this.citiesCount = value;
    }

    /**
     * Gets the value of the countryName property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * Sets the value of the countryName property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setCountryName(String value) {
        this.countryName = value;
    }

    /**
     * Gets the value of the hotelsCount property.
     *
     */
    public long getHotelsCount() {
        return hotelsCount;
    }

    /**
     * Sets the value of the hotelsCount property.
     *
     */
    public void setHotelsCount(long value) {
        this.hotelsCount = value;
    }

    /**
     * Gets the value of the countryCode property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Sets the value of the countryCode property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setCountryCode(String value) {
        this.countryCode = value;
    }

}
