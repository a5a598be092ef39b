/*
 * Binds the MMTHotelSearchRequest root element through JAXB field access, so the field
 * annotations, not the accessors, fix the XML names and order. It holds two child elements,
 * written in propOrder sequence, and Offset and Rows attributes.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for staticHotelSearchRequest complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticHotelSearchRequest", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "requestHotelParams", "requiredFields" })
@XmlRootElement(name = "MMTHotelSearchRequest")
public class StaticHotelSearchRequest extends AbstractStaticDataSearchRequest {

    // Comes first in propOrder, so it is always marshalled before RequiredFields.
    @XmlElement(name = "RequestHotelParams", required = true)
    protected RequestHotelParams requestHotelParams;
    @XmlElement(name = "RequiredFields")
    protected String requiredFields;
    // Both attributes are primitive ints, so a missing Offset or Rows leaves 0 after
    // unmarshalling, and both are always written when marshalling.
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;
    @XmlAttribute(name = "Rows", required = true)
    protected int rows;


    public RequestHotelParams getRequestHotelParams() {
        return requestHotelParams;
    }

    public void setRequestHotelParams(RequestHotelParams value) {
        this.requestHotelParams = value;
    }

    public String getRequiredFields() {
        return requiredFields;
    }

    public void setRequiredFields(String value) {
        this.requiredFields = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        this.offset = value;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int value) {
        this.rows = value;
    }

}
