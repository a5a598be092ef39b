/*
 * Holds a hotel's descriptive data and binds it through JAXB field access into eighteen child
 * elements, ordered by propOrder. The data covers name, chain, ratings, check-in and check-out
 * times, contact, web address, description and a logo. Element names are not uniformly
 * capitalised: most are capitalised, but propertyType, overallrating, totalRating, totalReviews,
 * webAddress and hotelOrChainLogo keep the field's own spelling. HotelDetailInfo and
 * HotelInfoResponse both use this class for their HotelInfo child.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelInfo", propOrder = {
        "name",
        "alternateName",
        "hotelChain",
        "propertyType",
        "starRating",
        "punchline",
        "contact",
        "checkInTime",
        "checkOutTime",
        "currency",
        "recommended",
        "overallrating",
        "totalRating",
        "totalReviews",
        "webAddress",
        "description",
        "twentyFourHourCheckinAllowed",
        "hotelOrChainLogo"
})
public class HotelInfo {

    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "AlternateName", required = true)
    protected String alternateName;
    @XmlElement(name = "HotelChain")
    protected String hotelChain;
    // With no name given, the element name defaults to the field name, so the XML must spell it
    // propertyType exactly.
    @XmlElement(required = true)
    protected String propertyType;
    // starRating is a primitive int: a missing element leaves 0, and the element is always
    // written, so a real 0 cannot be told apart from an absent value.
    @XmlElement(name = "StarRating")
    protected int starRating;
    @XmlElement(name = "Punchline", required = true)
    protected String punchline;
    @XmlElement(name = "Contact", required = true)
    protected String contact;
    @XmlElement(name = "CheckInTime")
    protected String checkInTime;
    @XmlElement(name = "CheckOutTime")
    protected String checkOutTime;
    @XmlElement(name = "Currency")
    protected String currency;
    // recommended is a primitive boolean, so a missing element reads as false and output always
    // includes the element.
    @XmlElement(name = "Recommended")
    protected boolean recommended;
    // overallrating and totalRating are kept as text, so a value such as "4.5" is stored and
    // written back verbatim, with no parsing or rounding.
    @XmlElement(required = true)
    protected String overallrating;
    @XmlElement(required = true)
    protected String totalRating;
    // This field has no annotation, but with field access it is still bound as an element named
    // totalReviews. Being an Integer, it stays null when that element is absent.
    protected Integer totalReviews;
    @XmlElement(required = true)
    protected String webAddress;
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "TwentyFourHourCheckinAllowed")
    protected Boolean twentyFourHourCheckinAllowed;
    // The logo is a Media element named hotelOrChainLogo. required only affects schema generation,
    // so a null logo is simply omitted on output.
    @XmlElement(required = true)
    protected Media hotelOrChainLogo;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public void setAlternateName(String value) {
        this.alternateName = value;
    }

    public String getHotelChain() {
        return hotelChain;
    }

    public void setHotelChain(String value) {
        this.hotelChain = value;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String value) {
        this.propertyType = value;
    }

    public int getStarRating() {
        return starRating;
    }

    public void setStarRating(int value) {
        this.starRating = value;
    }

    public String getPunchline() {
        return punchline;
    }

    public void setPunchline(String value) {
        this.punchline = value;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String value) {
        this.contact = value;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String value) {
        this.checkInTime = value;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String value) {
        this.checkOutTime = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean value) {
        this.recommended = value;
    }

    public String getOverallrating() {
        return overallrating;
    }

    public void setOverallrating(String value) {
        this.overallrating = value;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(String value) {
        this.totalRating = value;
    }

    public Integer getTotalReviews() {
        return totalReviews;
    }

    public void setTotalReviews(Integer value) {
        this.totalReviews = value;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public void setWebAddress(String value) {
        this.webAddress = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    // Returns null when the element was absent, so callers must check before unboxing to boolean.
    public Boolean isTwentyFourHourCheckinAllowed() {
        return twentyFourHourCheckinAllowed;
    }

    public void setTwentyFourHourCheckinAllowed(Boolean value) {
        this.twentyFourHourCheckinAllowed = value;
    }

    public Media getHotelOrChainLogo() {
        return hotelOrChainLogo;
    }

    public void setHotelOrChainLogo(Media value) {
        this.hotelOrChainLogo = value;
    }
}
