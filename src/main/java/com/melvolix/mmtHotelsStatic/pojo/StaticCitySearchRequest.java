/*
 * Adds a city parameter element and a RequiredFields string to the abstract static data request,
 * in that element order, along with required Offset and Rows attributes bound through the fields.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticCitySearchRequest", propOrder = {"requestCityParams", "requiredFields"})
public class StaticCitySearchRequest
        extends AbstractStaticDataSearchRequest {

    @XmlElement(name = "RequestCityParams")
    protected RequestCityParams requestCityParams;
    @XmlElement(name = "RequiredFields")
    protected String requiredFields;
    // Both attributes are primitive ints, so neither can be null: a missing attribute reads as 0,
    // and marshalling always emits both, 0 included.
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;
    @XmlAttribute(name = "Rows", required = true)
    protected int rows;

    public RequestCityParams getRequestCityParams() {
        return requestCityParams;
    }

    public void setRequestCityParams(RequestCityParams value) {
        this.requestCityParams = value;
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
