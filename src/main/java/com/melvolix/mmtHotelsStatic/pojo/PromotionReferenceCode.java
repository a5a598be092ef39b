package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * An element whose text is the code and whose codeType attribute says which kind of id the code
 * is.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "promotionReferenceCode", propOrder = {
        "value"
})
public class PromotionReferenceCode {

    // @XmlValue makes this the element's text content. JAXB then allows only attributes alongside
    // it, so adding an element field here breaks the mapping.
    @XmlValue
    protected String value;
    // Required only in a generated schema. Without validation, this may be null.
    @XmlAttribute(name = "codeType", required = true)
    protected PromotionCodeType codeType;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is   {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the codeType property.
     *
     * @return possible object is {@link PromotionCodeType }
     */
    public PromotionCodeType getCodeType() {
        return codeType;
    }

    /**
     * Sets the value of the codeType property.
     *
     * @param value allowed object is {@link PromotionCodeType }
     */
    public void setCodeType(PromotionCodeType value) {
        this.codeType = value;
    }

}
