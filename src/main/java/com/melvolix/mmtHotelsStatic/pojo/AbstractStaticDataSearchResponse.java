package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for abstractStaticDataSearchResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractStaticDataSearchResponse", propOrder = { "pos", "responseCode", "responseReferenceKey" })
@XmlSeeAlso({ StaticHotelContactInfoSearchResponse.class, StaticHotelMediaInfoSearchResponse.class,
		StaticCitySearchResponse.class, StaticCountrySearchResponse.class, StaticHotelFacilitiesSearchResponse.class,
		StaticHotelRoomInfoSearchResponse.class, StaticHotelAreaInfoSearchResponse.class,
		StaticUpdatedAreasSearchResponse.class, StaticUpdatedHotelsSearchResponse.class,
		StaticAreaSearchResponse.class, StaticHotelInfoSearchResponse.class,
		StaticUpdatedCountriesSearchResponse.class, StaticHotelSearchResponse.class,
		StaticUpdatedCitiesSearchResponse.class })
public abstract class AbstractStaticDataSearchResponse {

	// Subclasses inherit these three elements, written in propOrder sequence: POS, then
	// ResponseCode, then ResponseReferenceKey. A response subclass missing from XmlSeeAlso stays
	// unknown to a context built from this base class alone.
	@XmlElement(name = "POS", required = true)
	protected Pos pos;
	// required only shapes the generated schema; nothing in this class stops a null value, and a
	// null element is simply left out.
	@XmlElement(name = "ResponseCode", required = true)
	protected ResponseCode responseCode;
	// Optional; callers must allow for null after unmarshalling.
	@XmlElement(name = "ResponseReferenceKey")
	protected String responseReferenceKey;

	/**
	 * Gets the value of the pos property.
	 * 
	 * @return possible object is {@link Pos }
	 * 
	 */
	public Pos getPOS() {
		return pos;
	}

	/**
	 * Sets the value of the pos property.
	 * 
	 * @param value
	 *            allowed object is {@link Pos }
	 * 
	 */
	public void setPOS(Pos value) {
		this.pos = value;
	}

	/**
	 * Gets the value of the responseCode property.
	 * 
	 * @return possible object is {@link ResponseCode }
	 * 
	 */
	public ResponseCode getResponseCode() {
		return responseCode;
	}

	/**
	 * Sets the value of the responseCode property.
	 * 
	 * @param value
	 *            allowed object is {@link ResponseCode }
	 * 
	 */
	public void setResponseCode(ResponseCode value) {
		this.responseCode = value;
	}

	/**
	 * Gets the value of the responseReferenceKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseReferenceKey() {
		return responseReferenceKey;
	}

	/**
	 * Sets the value of the responseReferenceKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseReferenceKey(String value) {
		this.responseReferenceKey = value;
	}

}
