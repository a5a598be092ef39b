/*
 * Binds one hotel's full detail record to XML through JAXB. Field access means the field
 * annotations, not the getters and setters, decide the mapping. Eight child elements are written
 * in the order fixed by propOrder, and five values travel as attributes on the enclosing element.
 * The nested ResultPreferences wrapper holds a list that is created on first read, so callers fill
 * it by adding to what its getter returns.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder must name every element-mapped field exactly once and must leave out attribute fields.
 * If an element field is added or renamed without updating this list, the JAXB context fails to
 * build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelDetailInfo", propOrder = {
        "hotelInfo",
        "areaInfo",
        "facilityInfo",
        "roomInfo",
        "contactInfo",
        "multimediaInfo",
        "guestRecommendations",
        "resultPreferences"
})
public class HotelDetailInfo {

    // required = true only shapes a generated schema (minOccurs 1). JAXB does not reject a null
    // here when marshalling, or a missing element when unmarshalling; a null field is simply left
    // out of the output.
    @XmlElement(name = "HotelInfo", required = true)
    protected HotelInfo hotelInfo;
    @XmlElement(name = "AreaInfo", required = true)
    protected AreaInfo areaInfo;
    // FacilityInfo, RoomInfo and ResultPreferences carry no required flag. Like the other
    // reference fields, they stay null when their element is missing from the input.
    @XmlElement(name = "FacilityInfo")
    protected FacilityInfo facilityInfo;
    @XmlElement(name = "RoomInfo")
    protected RoomInfo roomInfo;
    @XmlElement(name = "ContactInfo", required = true)
    protected ContactInfo contactInfo;
    @XmlElement(name = "MultimediaInfo", required = true)
    protected MultimediaInfo multimediaInfo;
    @XmlElement(name = "GuestRecommendations", required = true)
    protected GuestRecommendations guestRecommendations;
    @XmlElement(name = "ResultPreferences")
    protected ResultPreferences resultPreferences;
    // Attribute names are matched case-sensitively. This class expects lowercase id and idContext,
    // while HotelFacilitiesResponse and HotelInfoResponse use a capitalised Id.
    @XmlAttribute(name = "chainCode", required = true)
    protected String chainCode;
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "idContext", required = true)
    protected String idContext;
    // @XmlSchemaType dateTime makes the calendar read and write in xs:dateTime form: a date, a
    // time and an optional zone offset. Text in any other shape does not produce a usable
    // calendar.
    @XmlAttribute(name = "lastUpdatedDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastUpdatedDate;
    @XmlAttribute(name = "nameCode", required = true)
    protected String nameCode;

    public HotelInfo getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(HotelInfo value) {
        this.hotelInfo = value;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo value) {
        this.areaInfo = value;
    }

    public FacilityInfo getFacilityInfo() {
        return facilityInfo;
    }

    public void setFacilityInfo(FacilityInfo value) {
        this.facilityInfo = value;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo value) {
        this.roomInfo = value;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo value) {
        this.contactInfo = value;
    }

    public MultimediaInfo getMultimediaInfo() {
        return multimediaInfo;
    }

    public void setMultimediaInfo(MultimediaInfo value) {
        this.multimediaInfo = value;
    }

    public GuestRecommendations getGuestRecommendations() {
        return guestRecommendations;
    }

    public void setGuestRecommendations(GuestRecommendations value) {
        this.guestRecommendations = value;
    }

    public ResultPreferences getResultPreferences() {
        return resultPreferences;
    }

    public void setResultPreferences(ResultPreferences value) {
        this.resultPreferences = value;
    }

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String value) {
        this.chainCode = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getIdContext() {
        return idContext;
    }

    public void setIdContext(String value) {
        this.idContext = value;
    }

    public XMLGregorianCalendar getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(XMLGregorianCalendar value) {
        this.lastUpdatedDate = value;
    }

    public String getNameCode() {
        return nameCode;
    }

    public void setNameCode(String value) {
        this.nameCode = value;
    }

    // The empty type name makes this an anonymous type, so its content is declared inline under
    // the ResultPreferences element. Each ResultPreference child becomes one list entry, in
    // document order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "resultPreference"
    })
    public static class ResultPreferences {

        @XmlElement(name = "ResultPreference")
        protected List<ResultPreference> resultPreference;

        // Never returns null: the first call stores a new empty ArrayList and later calls return
        // that same live list. There is no setter, so callers change the contents through add,
        // addAll or clear on the returned list.
        public List<ResultPreference> getResultPreference() {
            if (resultPreference == null) {
                resultPreference = new ArrayList<ResultPreference>();
            }
            return this.resultPreference;
        }
    }
}
