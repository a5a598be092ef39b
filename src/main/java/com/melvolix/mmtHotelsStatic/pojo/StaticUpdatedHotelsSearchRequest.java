package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields, not the accessors. propOrder lists the one element, requestHotelParams.
 * Offset and Rows are attributes outside the ordering.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticUpdatedHotelsSearchRequest", propOrder = { "requestHotelParams" })
public class StaticUpdatedHotelsSearchRequest extends AbstractStaticDataSearchRequest {

    // The type here is RequestHotelUpdatedParams, not the RequestHotelParams used by the hotel
    // search requests. required = true is not checked at runtime, and a null value omits the
    // element.
    @XmlElement(name = "RequestHotelParams", required = true)
    protected RequestHotelUpdatedParams requestHotelParams;
    // Offset and rows are primitives, always written and 0 by default.
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;
    @XmlAttribute(name = "Rows", required = true)
    protected int rows;

    /**
     * Gets the value of the requestHotelParams property.
     *
     * @return
     *     possible object is
     *     {@link RequestHotelUpdatedParams }
     *
     */
    public RequestHotelUpdatedParams getRequestHotelParams() {
        return requestHotelParams;
    }

    /**
     * Sets the value of the requestHotelParams property.
     *
     * @param value
     *     allowed object is
     *     {@link RequestHotelUpdatedParams }
     *
     */
    public void setRequestHotelParams(RequestHotelUpdatedParams value) {
        this.requestHotelParams = value;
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
