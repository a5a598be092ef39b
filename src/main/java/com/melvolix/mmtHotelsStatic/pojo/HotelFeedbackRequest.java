/*
 * Carries one piece of hotel feedback tied to a booking, as a flat XML element bound through JAXB
 * field access. Scores are held as Byte, yes/no answers as Boolean and free text as String, each
 * bound to its own element. The getters and setters only copy values in and out, so no range,
 * length or consistency checks happen here.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The names here are in case-sensitive alphabetical order of the field names: featureOrder comes
 * before featuredReview because 'O' sorts before 'd'. Output follows this exact sequence, so a new
 * element field must be inserted into this list as well as declared.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelFeedbackRequest", propOrder = {
        "alertFlag",
        "anonymous",
        "bookingID",
        "featureOrder",
        "featuredReview",
        "foodQuality",
        "htlCondition",
        "htlFeedback",
        "htlService",
        "location",
        "maxLength",
        "mmtExperience",
        "mmtFeedback",
        "recommend",
        "recommended",
        "reviewTitle",
        "rmCondition",
        "rvwStatus",
        "satisfaction",
        "staffQuality",
        "travelType",
        "travelerLocation",
        "travelerTips",
        "valForMoney"
})
public class HotelFeedbackRequest {

    // Boolean wrappers let a missing element stay null, so an absent answer can be told apart from
    // false. A null field is left out of the output.
    @XmlElement(name = "AlertFlag")
    protected Boolean alertFlag;
    @XmlElement(name = "Anonymous")
    protected Boolean anonymous;
    @XmlElement(name = "BookingID", required = true)
    protected String bookingID;
    // Byte maps to xs:byte, so a value must fit in -128 to 127 to be held here. A null Byte means
    // the element was absent or never set.
    @XmlElement(name = "FeatureOrder")
    protected Byte featureOrder;
    @XmlElement(name = "FeaturedReview")
    protected Boolean featuredReview;
    @XmlElement(name = "FoodQuality")
    protected Byte foodQuality;
    // Because of field access, the upper-case method names such as getHTLCondition play no part in
    // the XML name; it comes only from this annotation.
    @XmlElement(name = "HTLCondition")
    protected Byte htlCondition;
    @XmlElement(name = "HTLFeedback")
    protected String htlFeedback;
    @XmlElement(name = "HTLService")
    protected Byte htlService;
    @XmlElement(name = "Location")
    protected Byte location;
    // maxLength is the only primitive field in this class. A missing element leaves it at 0, and
    // because an int is never null the element is always written; for example, a fresh request
    // outputs <MAXLength>0</MAXLength>.
    @XmlElement(name = "MAXLength")
    protected int maxLength;
    @XmlElement(name = "MMTExperience")
    protected Byte mmtExperience;
    @XmlElement(name = "MMTFeedback")
    protected String mmtFeedback;
    // Recommend and Recommended are two separate elements backed by separate fields, so setting
    // one never changes the other.
    @XmlElement(name = "Recommend")
    protected Boolean recommend;
    @XmlElement(name = "Recommended")
    protected Boolean recommended;
    @XmlElement(name = "ReviewTitle")
    protected String reviewTitle;
    @XmlElement(name = "RMCondition")
    protected Byte rmCondition;
    @XmlElement(name = "RVWStatus")
    protected String rvwStatus;
    @XmlElement(name = "Satisfaction")
    protected Byte satisfaction;
    @XmlElement(name = "StaffQuality")
    protected Byte staffQuality;
    @XmlElement(name = "TravelType")
    protected String travelType;
    @XmlElement(name = "TravelerLocation")
    protected String travelerLocation;
    @XmlElement(name = "TravelerTips")
    protected String travelerTips;
    @XmlElement(name = "ValForMoney")
    protected Byte valForMoney;

    // Returns the wrapper as it is, so the result may be null. Unboxing it straight into a boolean
    // throws NullPointerException when the element was absent.
    public Boolean isAlertFlag() {
        return alertFlag;
    }

    public void setAlertFlag(Boolean value) {
        this.alertFlag = value;
    }

    public Boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(Boolean value) {
        this.anonymous = value;
    }

    public String getBookingID() {
        return bookingID;
    }

    public void setBookingID(String value) {
        this.bookingID = value;
    }

    public Byte getFeatureOrder() {
        return featureOrder;
    }

    public void setFeatureOrder(Byte value) {
        this.featureOrder = value;
    }

    public Boolean isFeaturedReview() {
        return featuredReview;
    }

    public void setFeaturedReview(Boolean value) {
        this.featuredReview = value;
    }

    public Byte getFoodQuality() {
        return foodQuality;
    }

    public void setFoodQuality(Byte value) {
        this.foodQuality = value;
    }

    public Byte getHTLCondition() {
        return htlCondition;
    }

    public void setHTLCondition(Byte value) {
        this.htlCondition = value;
    }

    public String getHTLFeedback() {
        return htlFeedback;
    }

    public void setHTLFeedback(String value) {
        this.htlFeedback = value;
    }

    public Byte getHTLService() {
        return htlService;
    }

    public void setHTLService(Byte value) {
        this.htlService = value;
    }

    public Byte getLocation() {
        return location;
    }

    public void setLocation(Byte value) {
        this.location = value;
    }

    // Returns 0 both when the element held 0 and when it was missing, because the int field cannot
    // record absence.
    public int getMAXLength() {
        return maxLength;
    }

    public void setMAXLength(int value) {
        this.maxLength = value;
    }

    public Byte getMMTExperience() {
        return mmtExperience;
    }

    public void setMMTExperience(Byte value) {
        this.mmtExperience = value;
    }

    public String getMMTFeedback() {
        return mmtFeedback;
    }

    public void setMMTFeedback(String value) {
        this.mmtFeedback = value;
    }

    public Boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean value) {
        this.recommend = value;
    }

    public Boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(Boolean value) {
        this.recommended = value;
    }

    public String getReviewTitle() {
        return reviewTitle;
    }

    public void setReviewTitle(String value) {
        this.reviewTitle = value;
    }

    public Byte getRMCondition() {
        return rmCondition;
    }

    public void setRMCondition(Byte value) {
        this.rmCondition = value;
    }

    public String getRVWStatus() {
        return rvwStatus;
    }

    public void setRVWStatus(String value) {
        this.rvwStatus = value;
    }

    public Byte getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(Byte value) {
        this.satisfaction = value;
    }

    public Byte getStaffQuality() {
        return staffQuality;
    }

    public void setStaffQuality(Byte value) {
        this.staffQuality = value;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String value) {
        this.travelType = value;
    }

    public String getTravelerLocation() {
        return travelerLocation;
    }

    public void setTravelerLocation(String value) {
        this.travelerLocation = value;
    }

    public String getTravelerTips() {
        return travelerTips;
    }

    public void setTravelerTips(String value) {
        this.travelerTips = value;
    }

    public Byte getValForMoney() {
        return valForMoney;
    }

    public void setValForMoney(Byte value) {
        this.valForMoney = value;
    }
}
