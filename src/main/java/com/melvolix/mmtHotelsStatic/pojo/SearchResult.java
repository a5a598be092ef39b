/*
 * Holds hotel search results as a Hotels wrapper element with a repeatable Hotel list, plus
 * integer attributes page, total, limit and exceedGuestsHtlCount on the same element, all bound
 * through the fields.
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
@XmlType(name = "searchResult", propOrder = {"hotels"})
public class SearchResult {

    @XmlElement(name = "Hotels")
    protected SearchResult.Hotels hotels;
    // All four attributes are boxed Integers, so any attribute missing from the XML reads back as
    // null and is left out when marshalling.
    @XmlAttribute(name = "page")
    protected Integer page;
    @XmlAttribute(name = "total")
    protected Integer total;
    @XmlAttribute(name = "limit")
    protected Integer limit;
    @XmlAttribute(name = "exceedGuestsHtlCount")
    protected Integer exceedGuestsHtlCount;

    // Null when no Hotels element was present, so reaching the hotel list needs a null check here
    // first.
    public SearchResult.Hotels getHotels() {
        return hotels;
    }

    public void setHotels(SearchResult.Hotels value) {
        this.hotels = value;
    }

    public Integer getExceedGuestsHtlCount() {
        return exceedGuestsHtlCount;
    }

    public void setExceedGuestsHtlCount(Integer value) {
        this.exceedGuestsHtlCount = value;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer value) {
        this.limit = value;
    }
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer value) {
        this.page = value;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer value) {
        this.total = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"hotel"})
    public static class Hotels {

        @XmlElement(name = "Hotel")
        protected List<Hotel> hotel;

        // Lazily created live list, never null; callers append Hotel objects to it directly
        // because there is no setter.
        public List<Hotel> getHotel() {
            if (hotel == null) {
                hotel = new ArrayList<Hotel>();
            }
            return this.hotel;
        }

    }

}
