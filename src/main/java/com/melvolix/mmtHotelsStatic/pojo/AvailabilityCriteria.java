package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * the availabilty criteria search request
 *
 * <p>
 * Java class for availabilityCriteria complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "availabilityCriteria", propOrder = { "area", "hotelRef", "priceThreshold", "radialDistance",
		"ratePlan", "roomStayCandidates", "roomType", "stayDateRange", "supplierCodes" })
public class AvailabilityCriteria {

	// Elements are written in propOrder sequence, which here is alphabetical by field name. A new
	// field must also be added to propOrder in the right place, or the JAXB context fails to
	// build.
	@XmlElement(name = "Area")
	protected Area area;
	// HotelRef, RoomStayCandidates and StayDateRange are the required criteria; the other six are
	// optional filters left out when null.
	@XmlElement(name = "HotelRef", required = true)
	protected HotelReference hotelRef;
	@XmlElement(name = "PriceThreshold")
	protected PriceThreshold priceThreshold;
	@XmlElement(name = "RadialDistance")
	protected RadialDistance radialDistance;
	@XmlElement(name = "RatePlan")
	protected RatePlan ratePlan;
	// A wrapper holding the RoomStayCandidate list, so candidates nest inside a single
	// RoomStayCandidates element.
	@XmlElement(name = "RoomStayCandidates", required = true)
	protected RoomStayCandidates roomStayCandidates;
	@XmlElement(name = "RoomType")
	protected RoomType roomType;
	// Nothing here checks that the range is present or that its dates are in order.
	@XmlElement(name = "StayDateRange", required = true)
	protected TimeSpan stayDateRange;
	// When null, no SupplierCodes element appears at all; a non-null wrapper with an empty list
	// still writes an empty SupplierCodes element.
	@XmlElement(name = "SupplierCodes")
	protected SupplierCodes supplierCodes;

	/**
	 * Gets the value of the area property.
	 *
	 * @return possible object is {@link Area }
	 *
	 */
	public Area getArea() {
		return area;
	}

	/**
	 * Sets the value of the area property.
	 *
	 *            allowed object is {@link Area }
	 *
	 */
	public void setArea(Area value) {
		this.area = value;
	}

	/**
	 * Gets the value of the hotelRef property.
	 *
	 * @return possible object is {@link HotelReference }
	 *
	 */
	public HotelReference getHotelRef() {
		return hotelRef;
	}

	/**
	 * Sets the value of the hotelRef property.
	 *
	 *            allowed object is {@link HotelReference }
	 *
	 */
	public void setHotelRef(HotelReference value) {
		this.hotelRef = value;
	}

	/**
	 * Gets the value of the priceThreshold property.
	 *
	 * @return possible object is {@link PriceThreshold }
	 *
	 */
	public PriceThreshold getPriceThreshold() {
		return priceThreshold;
	}

	/**
	 * Sets the value of the priceThreshold property.
	 *
	 *            allowed object is {@link PriceThreshold }
	 *
	 */
	public void setPriceThreshold(PriceThreshold value) {
		this.priceThreshold = value;
	}

	/**
	 * Gets the value of the radialDistance property.
	 *
	 * @return possible object is {@link RadialDistance }
	 *
	 */
	public RadialDistance getRadialDistance() {
		return radialDistance;
	}

	/**
	 * Sets the value of the radialDistance property.
	 *
	 *            allowed object is {@link RadialDistance }
	 *
	 */
	public void setRadialDistance(RadialDistance value) {
		this.radialDistance = value;
	}

	/**
	 * Gets the value of the ratePlan property.
	 *
	 * @return possible object is {@link RatePlan }
	 *
	 */
	public RatePlan getRatePlan() {
		return ratePlan;
	}

	/**
	 * Sets the value of the ratePlan property.
	 *
	 *            allowed object is {@link RatePlan }
	 *
	 */
	public void setRatePlan(RatePlan value) {
		this.ratePlan = value;
	}

	/**
	 * Gets the value of the roomStayCandidates property.
	 *
	 * @return possible object is {@link RoomStayCandidates }
	 *
	 */
	public RoomStayCandidates getRoomStayCandidates() {
		return roomStayCandidates;
	}

	/**
	 * Sets the value of the roomStayCandidates property.
	 *
	 *            allowed object is {@link RoomStayCandidates }
	 *
	 */
	public void setRoomStayCandidates(RoomStayCandidates value) {
		this.roomStayCandidates = value;
	}

	/**
	 * Gets the value of the roomType property.
	 *
	 * @return possible object is {@link RoomType }
	 *
	 */
	public RoomType getRoomType() {
		return roomType;
	}

	/**
	 * Sets the value of the roomType property.
	 *
	 *            allowed object is {@link RoomType }
	 *
	 */
	public void setRoomType(RoomType value) {
		this.roomType = value;
	}

	/**
	 * Gets the value of the stayDateRange property.
	 *
	 * @return possible object is {@link TimeSpan }
	 *
	 */
	public TimeSpan getStayDateRange() {
		return stayDateRange;
	}

	/**
	 * Sets the value of the stayDateRange property.
	 *
	 *            allowed object is {@link TimeSpan }
	 *
	 */
	public void setStayDateRange(TimeSpan value) {
		this.stayDateRange = value;
	}

	/**
	 * Gets the value of the supplierCodes property.
	 *
	 * @return possible object is {@link SupplierCodes }
	 *
	 */
	public SupplierCodes getSupplierCodes() {
		return supplierCodes;
	}

	/**
	 * Sets the value of the supplierCodes property.
	 *
	 *            allowed object is {@link SupplierCodes }
	 *
	 */
	public void setSupplierCodes(SupplierCodes value) {
		this.supplierCodes = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "supplierCode" })
	public static class SupplierCodes {

		// Required in the schema, but an empty list yields no SupplierCode elements; nothing here
		// checks for that.
		@XmlElement(name = "SupplierCode", required = true)
		protected List<String> supplierCode;

		/**
		 * Gets the value of the supplierCode property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the supplierCode property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getSupplierCode().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link String }
		 *
		 *
		 */
		public List<String> getSupplierCode() {
			// Created on first access, so this getter never returns null and callers can add to it
			// directly.
			if (supplierCode == null) {
				supplierCode = new ArrayList<String>();
			}
			// Returns the stored list, so edits change the marshalled output. Duplicates are kept
			// as separate elements.
			return this.supplierCode;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "roomStayCandidate" })
	public static class RoomStayCandidates {

		// Each entry becomes one RoomStayCandidate element, in list order; the list may be empty
		// even though the element is required.
		@XmlElement(name = "RoomStayCandidate", required = true)
		protected List<RoomStayCandidate> roomStayCandidate;

		/**
		 * Gets the value of the roomStayCandidate property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the roomStayCandidate property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getRoomStayCandidate().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link RoomStayCandidate }
		 *
		 *
		 */
		public List<RoomStayCandidate> getRoomStayCandidate() {
			// Same lazy creation: a mere read sets the field to an empty list, which then marshals
			// as no elements.
			if (roomStayCandidate == null) {
				roomStayCandidate = new ArrayList<RoomStayCandidate>();
			}
			return this.roomStayCandidate;
		}

	}

}
