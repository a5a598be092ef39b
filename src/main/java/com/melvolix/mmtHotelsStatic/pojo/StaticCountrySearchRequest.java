/*
 * Adds an optional RequestCountryParams element to the abstract static data request, with required
 * Offset and Rows attributes; unlike the area and city requests it has no RequiredFields element.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticCountrySearchRequest", propOrder = {"requestCountryParams"})
public class StaticCountrySearchRequest
        extends AbstractStaticDataSearchRequest {

    @XmlElement(name = "RequestCountryParams")
    protected RequestCountryParams requestCountryParams;
    // Primitive ints default to 0 when the attribute is missing and are always written on marshal.
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;
    @XmlAttribute(name = "Rows", required = true)
    protected int rows;

    public RequestCountryParams getRequestCountryParams() {
        return requestCountryParams;
    }

    public void setRequestCountryParams(RequestCountryParams value) {
        this.requestCountryParams = value;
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
