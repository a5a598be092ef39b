package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for areaInfo complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "areaInfo", propOrder = { "area", "address", "geoLocation", "transportationDetails",
		"areaAttractions" })
public class AreaInfo {

	// Area is the only required element; the other four are omitted when null. Elements are
	// written in propOrder sequence.
	@XmlElement(name = "Area", required = true)
	protected Area area;
	@XmlElement(name = "Address")
	protected Address address;
	@XmlElement(name = "GeoLocation")
	protected GeoLocation geoLocation;
	// A wrapper object, so the XML nests the TransportationDetail entries inside one
	// TransportationDetails element.
	@XmlElement(name = "TransportationDetails")
	protected TransportationDetails transportationDetails;
	@XmlElement(name = "AreaAttractions")
	protected AreaAttractions areaAttractions;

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
	 * Gets the value of the address property.
	 *
	 * @return possible object is {@link Address }
	 *
	 */
	public Address getAddress() {
		return address;
	}

	/**
	 * Sets the value of the address property.
	 *
	 *            allowed object is {@link Address }
	 *
	 */
	public void setAddress(Address value) {
		this.address = value;
	}

	/**
	 * Gets the value of the geoLocation property.
	 *
	 * @return possible object is {@link GeoLocation }
	 *
	 */
	public GeoLocation getGeoLocation() {
		return geoLocation;
	}

	/**
	 * Sets the value of the geoLocation property.
	 *
	 *            allowed object is {@link GeoLocation }
	 *
	 */
	public void setGeoLocation(GeoLocation value) {
		this.geoLocation = value;
	}

	/**
	 * Gets the value of the transportationDetails property.
	 *
	 * @return possible object is {@link TransportationDetails }
	 *
	 */
	public TransportationDetails getTransportationDetails() {
		return transportationDetails;
	}

	/**
	 * Sets the value of the transportationDetails property.
	 *
	 *            allowed object is {@link TransportationDetails }
	 *
	 */
	public void setTransportationDetails(TransportationDetails value) {
		this.transportationDetails = value;
	}

	/**
	 * Gets the value of the areaAttractions property.
	 *
	 * @return possible object is {@link AreaAttractions }
	 *
	 */
	public AreaAttractions getAreaAttractions() {
		return areaAttractions;
	}

	/**
	 * Sets the value of the areaAttractions property.
	 *
	 *            allowed object is {@link AreaAttractions }
	 *
	 */
	public void setAreaAttractions(AreaAttractions value) {
		this.areaAttractions = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "areaAttraction" })
	public static class AreaAttractions {

		// Marked required, yet the list may still be empty; then no AreaAttraction element is
		// written.
		@XmlElement(name = "AreaAttraction", required = true)
		protected List<AreaAttraction> areaAttraction;

		/**
		 * Gets the value of the areaAttraction property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the areaAttraction property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getAreaAttraction().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link AreaAttraction }
		 *
		 *
		 */
		public List<AreaAttraction> getAreaAttraction() {
			// Creates the list on first access so this getter never returns null; adding to the
			// returned list changes what gets marshalled.
			if (areaAttraction == null) {
				areaAttraction = new ArrayList<AreaAttraction>();
			}
			// There is no setter; to replace the contents, call clear() and then addAll() on the
			// returned list.
			return this.areaAttraction;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "transportationDetail" })
	public static class TransportationDetails {

		// Not required, so an empty or absent list is allowed; each entry becomes one
		// TransportationDetail element, in list order.
		@XmlElement(name = "TransportationDetail")
		protected List<String> transportationDetail;

		/**
		 * Gets the value of the transportationDetail property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the transportationDetail property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getTransportationDetail().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link String }
		 *
		 *
		 */
		public List<String> getTransportationDetail() {
			// Same lazy creation: calling the getter alone sets the field to an empty list, which
			// marshals to no elements.
			if (transportationDetail == null) {
				transportationDetail = new ArrayList<String>();
			}
			return this.transportationDetail;
		}

	}

}
