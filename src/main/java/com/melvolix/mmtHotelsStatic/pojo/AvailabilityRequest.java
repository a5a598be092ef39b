package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * the hotelAvailabilty Request Criteria
 *
 * <p>
 * Java class for availabilityRequest complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "MMTHotelAvailRequest")
@XmlType(name = "availabilityRequest", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
		"hotelAvailabilityCriteria", "pos", "promotionReferenceCodes", "responseReferenceKey", "resultTransformer" })
public class AvailabilityRequest {

	// XmlRootElement makes this the top element, MMTHotelAvailRequest, so it can be marshalled and
	// unmarshalled on its own; the other classes here need a parent or a JAXBElement wrapper.
	// HotelAvailabilityCriteria and POS are required; the other three elements are omitted when
	// null.
	@XmlElement(name = "HotelAvailabilityCriteria", required = true)
	protected AvailabilityCriteria hotelAvailabilityCriteria;
	@XmlElement(name = "POS", required = true)
	protected Pos pos;
	@XmlElement(name = "PromotionReferenceCodes")
	protected PromotionReferenceCodes promotionReferenceCodes;
	// Optional text, copied as-is with no format check.
	@XmlElement(name = "ResponseReferenceKey")
	protected String responseReferenceKey;
	// Optional; when null, no ResultTransformer element appears.
	@XmlElement(name = "ResultTransformer")
	protected ResultTransformer resultTransformer;

	/**
	 * Gets the value of the hotelAvailabilityCriteria property.
	 *
	 * @return possible object is {@link AvailabilityCriteria }
	 *
	 */
	public AvailabilityCriteria getHotelAvailabilityCriteria() {
		return hotelAvailabilityCriteria;
	}

	/**
	 * Sets the value of the hotelAvailabilityCriteria property.
	 *
	 *            allowed object is {@link AvailabilityCriteria }
	 *
	 */
	public void setHotelAvailabilityCriteria(AvailabilityCriteria value) {
		this.hotelAvailabilityCriteria = value;
	}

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
	 *            allowed object is {@link Pos }
	 *
	 */
	public void setPOS(Pos value) {
		this.pos = value;
	}

	/**
	 * Gets the value of the promotionReferenceCodes property.
	 *
	 * @return possible object is {@link PromotionReferenceCodes }
	 *
	 */
	public PromotionReferenceCodes getPromotionReferenceCodes() {
		return promotionReferenceCodes;
	}

	/**
	 * Sets the value of the promotionReferenceCodes property.
	 *
	 *            allowed object is {@link PromotionReferenceCodes }
	 *
	 */
	public void setPromotionReferenceCodes(PromotionReferenceCodes value) {
		this.promotionReferenceCodes = value;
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
	 *            allowed object is {@link String }
	 *
	 */
	public void setResponseReferenceKey(String value) {
		this.responseReferenceKey = value;
	}

	/**
	 * Gets the value of the resultTransformer property.
	 *
	 * @return possible object is {@link ResultTransformer }
	 *
	 */
	public ResultTransformer getResultTransformer() {
		return resultTransformer;
	}

	/**
	 * Sets the value of the resultTransformer property.
	 *
	 * @param value
	 *            allowed object is {@link ResultTransformer }
	 *
	 */
	public void setResultTransformer(ResultTransformer value) {
		this.resultTransformer = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "promotionReferenceCode" })
	public static class PromotionReferenceCodes {

		// Not required, so PromotionReferenceCodes may be present with no entries and then
		// marshals as an empty wrapper element.
		@XmlElement(name = "PromotionReferenceCode")
		protected List<PromotionReferenceCode> promotionReferenceCode;

		/**
		 * Gets the value of the promotionReferenceCode property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the promotionReferenceCode property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getPromotionReferenceCode().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link PromotionReferenceCode }
		 *
		 *
		 */
		public List<PromotionReferenceCode> getPromotionReferenceCode() {
			// Created on first access so the getter never returns null; a read alone turns a null
			// field into an empty list.
			if (promotionReferenceCode == null) {
				promotionReferenceCode = new ArrayList<PromotionReferenceCode>();
			}
			// The stored list is returned, so callers add codes through it; there is no setter.
			return this.promotionReferenceCode;
		}

	}

}
