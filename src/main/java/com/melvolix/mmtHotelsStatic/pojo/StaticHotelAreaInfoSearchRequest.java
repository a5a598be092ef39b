package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, so the getters and setters below take no part in
 * binding. propOrder must list every element-mapped field, or JAXB rejects the class. Offset and
 * Rows are attributes and stay out of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticHotelAreaInfoSearchRequest", propOrder = { "requestHotelParams", "requiredFields" })
public class StaticHotelAreaInfoSearchRequest extends AbstractStaticDataSearchRequest {

    @XmlElement(name = "RequestHotelParams", required = true)
    protected RequestHotelParams requestHotelParams;
    // Optional element. When null, no RequiredFields element is written.
    @XmlElement(name = "RequiredFields")
    protected String requiredFields;
    // Offset is a primitive, so it is always written, as "0" when never set. A missing Offset
    // attribute on input leaves it at 0 rather than failing.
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
