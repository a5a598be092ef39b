package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for lmdDetails complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lmdDetails", propOrder = {
    "paramName",
    "paramValue"
})
public class LmdDetails {

    // Both elements are optional. ParamName is typed as ParamType while ParamValue stays plain
    // text, so this class does not check the value against the name.
    @XmlElement(name = "ParamName")
    protected ParamType paramName;
    @XmlElement(name = "ParamValue")
    protected String paramValue;

    /**
     * Gets the value of the paramName property.
     *
     * @return possible object is {@link ParamType }
     */
    public ParamType getParamName() {
        return paramName;
    }

    /**
     * Sets the value of the paramName property.
     *
     * @param value allowed object is {@link ParamType }
     */
    public void setParamName(ParamType value) {
        this.paramName = value;
    }

    /**
     * Gets the value of the paramValue property.
     *
     * @return possible object is {@link String }
     */
    public String getParamValue() {
        return paramValue;
    }

    /**
     * Sets the value of the paramValue property.
     *
     * @param value allowed object is {@link String }
     */
    public void setParamValue(String value) {
        this.paramValue = value;
    }

}
