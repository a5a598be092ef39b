package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly. propOrder holds the single element, and any new element field must
 * join it. Offset and Rows are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticUpdatedCountriesSearchRequest", propOrder = { "requestCountryParams" })
public class StaticUpdatedCountriesSearchRequest extends AbstractStaticDataSearchRequest {

    // Unlike the area, city and hotel variants, this element is not marked required. When null, no
    // RequestCountryParams element is written.
    @XmlElement(name = "RequestCountryParams")
    protected RequestCountryUpdatedParams requestCountryParams;
    // Offset and rows are primitives, always written and 0 unless set.
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;
    @XmlAttribute(name = "Rows", required = true)
    protected int rows;

    /**
     * Gets the value of the requestCountryParams property.
     *
     * @return
     *     possible object is
     *     {@link RequestCountryUpdatedParams }
     *
     */
    public RequestCountryUpdatedParams getRequestCountryParams() {
        return requestCountryParams;
    }

    /**
     * Sets the value of the requestCountryParams property.
     *
     * @param value
     *     allowed object is
     *     {@link RequestCountryUpdatedParams }
     *
     */
    public void setRequestCountryParams(RequestCountryUpdatedParams value) {
        this.requestCountryParams = value;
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
