package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding is by field, and the accessors do not affect the XML. requestCityParams is the only
 * element and so the only entry in propOrder. Offset and Rows are attributes outside it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticUpdatedCitiesSearchRequest", propOrder = { "requestCityParams" })
public class StaticUpdatedCitiesSearchRequest extends AbstractStaticDataSearchRequest {

    // This is not enforced at runtime. If null, the RequestCityParams element is omitted.
    @XmlElement(name = "RequestCityParams", required = true)
    protected RequestCityUpdatedParams requestCityParams;
    // Offset and rows are primitives, always emitted, with 0 as the default and as the value read
    // when absent.
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;
    @XmlAttribute(name = "Rows", required = true)
    protected int rows;

    /**
     * Gets the value of the requestCityParams property.
     *
     * @return
     *     possible object is
     *     {@link RequestCityUpdatedParams }
     *
     */
    public RequestCityUpdatedParams getRequestCityParams() {
        return requestCityParams;
    }

    /**
     * Sets the value of the requestCityParams property.
     *
     * @param value
     *     allowed object is
     *     {@link RequestCityUpdatedParams }
     *
     */
    public void setRequestCityParams(RequestCityUpdatedParams value) {
        this.requestCityParams = value;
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
