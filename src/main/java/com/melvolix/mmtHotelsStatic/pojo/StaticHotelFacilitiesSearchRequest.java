package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields themselves, so the accessors below are not used for XML. propOrder covers
 * only the two elements; leaving out a new element field makes JAXB reject the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticHotelFacilitiesSearchRequest", propOrder = { "requestHotelParams", "requiredFields" })
public class StaticHotelFacilitiesSearchRequest extends AbstractStaticDataSearchRequest {

    @XmlElement(name = "RequestHotelParams", required = true)
    protected RequestHotelParams requestHotelParams;
    // When null, the RequiredFields element is simply omitted.
    @XmlElement(name = "RequiredFields")
    protected String requiredFields;
    // As primitives, Offset and Rows are always emitted, "0" by default. Input lacking either
    // attribute yields 0, not an error.
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;
    @XmlAttribute(name = "Rows", required = true)
    protected int rows;

    /**
     * Gets the value of the requestHotelParams property.
     *
     * @return
     *     possible object is
     *     {@link RequestHotelParams }
     *
     */
    public RequestHotelParams getRequestHotelParams() {
        return requestHotelParams;
    }

    /**
     * Sets the value of the requestHotelParams property.
     *
     * @param value
     *     allowed object is
     *     {@link RequestHotelParams }
     *
     */
    public void setRequestHotelParams(RequestHotelParams value) {
        this.requestHotelParams = value;
    }

    /**
     * Gets the value of the requiredFields property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRequiredFields() {
        return requiredFields;
    }

    /**
     * Sets the value of the requiredFields property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRequiredFields(String value) {
        this.requiredFields = value;
    }

    /**
     * Gets the value of the offset property.
     *
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     *
     */
    public void setOffset(int value) {
        this.offset = value;
    }

    /**
     * Gets the value of the rows property.
     *
     */
    public int getRows() {
        return rows;
    }

    /**
     * Sets the value of the rows property.
     *
     */
    public void setRows(int value) {
        this.rows = value;
    }

}
