package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields, not the accessors. propOrder names only requestAreaParams, the single
 * element, and a new element field must be added to it. Offset and Rows are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticUpdatedAreaSearchRequest", propOrder = { "requestAreaParams" })
public class StaticUpdatedAreaSearchRequest extends AbstractStaticDataSearchRequest {

    // required = true only describes the schema. A null value produces no element rather than an
    // error.
    @XmlElement(name = "RequestAreaParams", required = true)
    protected RequestAreaUpdatedParams requestAreaParams;
    // Offset and rows are primitives, always written and 0 when unset or absent on input.
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;
    @XmlAttribute(name = "Rows", required = true)
    protected int rows;

    /**
     * Gets the value of the requestAreaParams property.
     *
     * @return
     *     possible object is
     *     {@link RequestAreaUpdatedParams }
     *
     */
    public RequestAreaUpdatedParams getRequestAreaParams() {
        return requestAreaParams;
    }

    /**
     * Sets the value of the requestAreaParams property.
     *
     * @param value
     *     allowed object is
     *     {@link RequestAreaUpdatedParams }
     *
     */
    public void setRequestAreaParams(RequestAreaUpdatedParams value) {
        this.requestAreaParams = value;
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
