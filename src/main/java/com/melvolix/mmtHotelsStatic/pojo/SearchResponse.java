/*
 * Root response document for the hotel search, bound by JAXB through its fields: it carries the
 * point of sale, a required response code, a response reference key, an optional AllHotels flag
 * and the hotel search results.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "MMTHotelSearchResponse")
@XmlType(name = "searchResponse", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {"allHotels", "pos", "responseCode", "responseReferenceKey", "hotelSearchResults"})
public class SearchResponse {

    @XmlElement(name = "AllHotels")
    protected Boolean allHotels;
    @XmlElement(name = "HotelSearchResults")
    protected SearchResult hotelSearchResults;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ResponseCode", required = true)
    protected ResponseCode responseCode;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;

    // Returns the boxed value, null when AllHotels was absent, so unboxing it in a condition needs
    // a null check first.
    public Boolean isAllHotels() {
        return allHotels;
    }

    public void setAllHotels(Boolean value) {
        this.allHotels = value;
    }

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

    public SearchResult getHotelSearchResults() {
        return hotelSearchResults;
    }

    public void setHotelSearchResults(SearchResult value) {
        this.hotelSearchResults = value;
    }

}
