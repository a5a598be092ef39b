package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for telephone.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="telephone">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="areaCityCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="phoneNumber" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="phoneTechType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="phoneUseType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "telephone")
public class Telephone {

    /**
     * None of the four attributes is required, so any getter may return null after unmarshalling.
     * With FIELD access, JAXB reads and writes these fields directly and never calls the setters.
     */
    @XmlAttribute(name = "areaCityCode")
    protected String areaCityCode;
    /**
     * Kept as a string, so leading zeros, spaces or a plus sign survive a round trip unchanged.
     */
    @XmlAttribute(name = "phoneNumber")
    protected String phoneNumber;
    /**
     * Tech and use types are free strings, not enums, so any value in the XML is accepted as is.
     */
    @XmlAttribute(name = "phoneTechType")
    protected String phoneTechType;
    @XmlAttribute(name = "phoneUseType")
    protected String phoneUseType;

    /**
     * Gets the value of the areaCityCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAreaCityCode() {
        return areaCityCode;
    }

    /**
     * Sets the value of the areaCityCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAreaCityCode(String value) {
        this.areaCityCode = value;
    }

    /**
     * Gets the value of the phoneNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Sets the value of the phoneNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    /**
     * Gets the value of the phoneTechType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPhoneTechType() {
        return phoneTechType;
    }

    /**
     * Sets the value of the phoneTechType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPhoneTechType(String value) {
        this.phoneTechType = value;
    }

    /**
     * Gets the value of the phoneUseType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPhoneUseType() {
        return phoneUseType;
    }

    /**
     * Sets the value of the phoneUseType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPhoneUseType(String value) {
        this.phoneUseType = value;
    }

}
