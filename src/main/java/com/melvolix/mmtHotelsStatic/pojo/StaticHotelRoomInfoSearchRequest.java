package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, and the accessors below play no part in XML. Every element field must
 * be in propOrder, or JAXB rejects the class. Offset and Rows are attributes outside it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticHotelRoomInfoSearchRequest", propOrder = { "requestHotelParams", "requiredFields" })
public class StaticHotelRoomInfoSearchRequest extends AbstractStaticDataSearchRequest {

    @XmlElement(name = "RequestHotelParams", required = true)
    protected RequestHotelParams requestHotelParams;
    // When null, no RequiredFields element is produced.
    @XmlElement(name = "RequiredFields")
    protected String requiredFields;
    // Offset and rows are primitives, always written and 0 by default. Missing attributes read
    // back as 0, since required = true is not enforced on unmarshal by itself.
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
