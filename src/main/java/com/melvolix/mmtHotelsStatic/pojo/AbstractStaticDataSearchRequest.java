package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Comman attributes for Static request.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractStaticDataSearchRequest", propOrder = { "pos", "responseReferenceKey" })
@XmlSeeAlso({ StaticHotelFacilitiesSearchRequest.class, StaticAreaSearchRequest.class,
		StaticCountrySearchRequest.class, StaticHotelInfoSearchRequest.class,
		StaticUpdatedCitiesSearchRequest.class, StaticUpdatedAreaSearchRequest.class,
		StaticUpdatedCountriesSearchRequest.class, StaticCitySearchRequest.class,
		StaticHotelMediaInfoSearchRequest.class, StaticHotelContactInfoSearchRequest.class,
		StaticHotelRoomInfoSearchRequest.class, StaticHotelAreaInfoSearchRequest.class,
		StaticUpdatedHotelsSearchRequest.class, StaticHotelSearchRequest.class })
public abstract class AbstractStaticDataSearchRequest {

	// With field access JAXB reads and writes this field directly, so the element is named POS by
	// this annotation whatever the accessors are called. Renaming the field means updating
	// propOrder, or the JAXB context fails to build.
	@XmlElement(name = "POS", required = true)
	protected Pos pos;
	// Optional and always written after POS, per propOrder; when null, no ResponseReferenceKey
	// element is written.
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
