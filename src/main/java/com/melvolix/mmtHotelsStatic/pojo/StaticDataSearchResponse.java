/*
 * Static data response bound through its fields: point of sale, required response code, a response
 * reference key and the HotelDetailInfos result, with no root element annotation, so it is
 * marshalled inside a parent or a JAXBElement.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticDataSearchResponse", propOrder = {"pos", "responseCode", "responseReferenceKey", "hotelDetailInfos"})
public class StaticDataSearchResponse {

    @XmlElement(name = "HotelDetailInfos")
    protected StaticSearchResult hotelDetailInfos;

    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    public Pos getPOS() {
        return pos;
    }

    public void setPOS(Pos value) {
        this.pos = value;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(ResponseCode value) {
        this.responseCode = value;
    }

    public String getResponseReferenceKey() {
        return responseReferenceKey;
    }

    public void setResponseReferenceKey(String value) {
        this.responseReferenceKey = value;
    }

    // Null when the HotelDetailInfos element was absent, so callers check it before reading the
    // result.
    public StaticSearchResult getHotelDetailInfos() {
        return hotelDetailInfos;
    }

    public void setHotelDetailInfos(StaticSearchResult value) {
        this.hotelDetailInfos = value;
    }

}
