/*
 * Wraps one HotelInfo, a DateUpdated string and a required Id attribute as a hotel info response,
 * bound through JAXB field access.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelInfoResponse", propOrder = {
        "hotelInfo",
        "dateUpdated"
})
public class HotelInfoResponse {

    @XmlElement(name = "HotelInfo")
    protected HotelInfo hotelInfo;
    // The update date is plain text, unlike the XMLGregorianCalendar in HotelDetailInfo. Whatever
    // text arrives is stored as is, with no date parsing or format check.
    @XmlElement(name = "DateUpdated")
    protected String dateUpdated;
    @XmlAttribute(name = "Id", required = true)
    protected String id;

    public HotelInfo getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(HotelInfo value) {
        this.hotelInfo = value;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String value) {
        this.dateUpdated = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
