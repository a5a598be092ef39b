/*
 * Maps the MMTHotelsSearchResponse root element: a repeated Hotel element holding HotelResponse
 * entries, and Offset, Rows and Total attributes held as longs. The list has a getter but no
 * setter, so callers fill it in place.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for staticHotelSearchResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticHotelSearchResponse", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "hotel" })
@XmlRootElement(name = "MMTHotelsSearchResponse")
public class StaticHotelSearchResponse extends AbstractStaticDataSearchResponse {

    // Each HotelResponse becomes one Hotel element directly under the root, with no wrapper
    // element.
    @XmlElement(name = "Hotel")
    protected List<HotelResponse> hotel;
    // These are long, while the request's Offset and Rows are int, so copying a request value here
    // widens it without loss.
    @XmlAttribute(name = "Offset", required = true)
    protected long offset;
    @XmlAttribute(name = "Rows", required = true)
    protected long rows;
    @XmlAttribute(name = "Total", required = true)
    protected long total;

    /**
     * Gets the value of the hotel property.
     */
    public List<HotelResponse> getHotel() {
        // Creates the list on first use, so a new response never returns null; the caller gets the
        // live field, not a copy.
        if (hotel == null) {
            hotel = new ArrayList<>();
        }
        return this.hotel;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        this.offset = value;
    }

    public long getRows() {
        return rows;
    }

    public void setRows(long value) {
        this.rows = value;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long value) {
        this.total = value;
    }

}
