/*
 * Binds one XML room-stay element through JAXB field access, so the fields rather than the
 * accessors define the mapping: a bed type element comes first, then a required GuestCounts
 * wrapper, with the nonSmoking flag written as an attribute. The wrapper keeps a repeatable
 * GuestCount list that is created on first read.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "roomStayCandidate", propOrder = {"bedTypeCode", "guestCounts"})
public class RoomStayCandidate {

    // Has no annotation, yet field access still binds it as an element named after the field,
    // bedTypeCode; a null value leaves it out.
    protected String bedTypeCode;
    @XmlElement(name = "GuestCounts", required = true)
    protected RoomStayCandidate.GuestCounts guestCounts;
    // Boxed, so null means the attribute is absent rather than false.
    @XmlAttribute(name = "nonSmoking")
    protected Boolean nonSmoking;

    public String getBedTypeCode() {
        return bedTypeCode;
    }

    public void setBedTypeCode(String value) {
        this.bedTypeCode = value;
    }

    public RoomStayCandidate.GuestCounts getGuestCounts() {
        return guestCounts;
    }

    public void setGuestCounts(RoomStayCandidate.GuestCounts value) {
        this.guestCounts = value;
    }

    public Boolean isNonSmoking() {
        return nonSmoking;
    }

    public void setNonSmoking(Boolean value) {
        this.nonSmoking = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"guestCount"})
    public static class GuestCounts {

        @XmlElement(name = "GuestCount", required = true)
        protected List<GuestCount> guestCount;

        // Returns the live list and never null; with no setter, callers add entries through this
        // reference.
        public List<GuestCount> getGuestCount() {
            if (guestCount == null) {
                guestCount = new ArrayList<GuestCount>();
            }
            return this.guestCount;
        }

    }

}
