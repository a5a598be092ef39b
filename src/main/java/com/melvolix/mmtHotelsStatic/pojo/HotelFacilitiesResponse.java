/*
 * Maps a facilities response to XML via JAXB field access. It carries a required Id attribute plus
 * an optional Facilities wrapper whose repeated Facility elements are plain strings.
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
@XmlType(name = "hotelFacilitiesResponse", propOrder = {
        "facilities"
})
public class HotelFacilitiesResponse {

    @XmlElement(name = "Facilities")
    protected Facilities facilities;
    // The attribute name is Id with a capital I, so input carrying lowercase id leaves this field
    // null.
    @XmlAttribute(name = "Id", required = true)
    protected String id;

    public Facilities getFacilities() {
        return facilities;
    }

    public void setFacilities(Facilities value) {
        this.facilities = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "facility"
    })
    public static class Facilities {

        @XmlElement(name = "Facility")
        protected List<String> facility;

        // Creates the list lazily, so callers always get a non-null, modifiable list and add
        // facility strings to it directly; the same list is returned on every later call.
        public List<String> getFacility() {
            if (facility == null) {
                facility = new ArrayList<String>();
            }
            return this.facility;
        }
    }
}
