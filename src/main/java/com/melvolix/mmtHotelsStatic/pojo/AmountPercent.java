package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains information related to a percentage or an amount.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "amountPercent")
public class AmountPercent {

	/**
	 * amount and percent are both optional and independent; this class does not require exactly
	 * one of them, so callers must check which is non-null.
	 */
	@XmlAttribute(name = "amount")
	protected Float amount;
	@XmlAttribute(name = "applyAs")
	protected ApplyAs applyAs;
	@XmlAttribute(name = "basisType")
	protected BasisType basisType;
	@XmlAttribute(name = "currencyCode")
	protected String currencyCode;
	/**
	 * Boxed, so an absent attribute reads as null rather than 0; unboxing the getter result
	 * without a check throws NullPointerException.
	 */
	@XmlAttribute(name = "decimalPlaces")
	protected Integer decimalPlaces;
	/**
	 * Kept as a string, not a Boolean, so its text passes through unchanged and is never validated
	 * here; taxInclusive works the same way.
	 */
	@XmlAttribute(name = "feeInclusive")
	protected String feeInclusive;
	@XmlAttribute(name = "numOfNights")
	protected Float numOfNights;
	/**
	 * Float keeps about seven significant digits, so values can lose precision; for example
	 * 12345678.9 is stored as 12345679.
	 */
	@XmlAttribute(name = "percent")
	protected Float percent;
	@XmlAttribute(name = "taxInclusive")
	protected String taxInclusive;

	/**
	 * Gets the value of the amount property.
	 * 
	 * @return possible object is {@link Float }
	 * 
	 */
	public Float getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *            allowed object is {@link Float }
	 * 
	 */
	public void setAmount(Float value) {
		this.amount = value;
	}

	/**
	 * Gets the value of the applyAs property.
	 * 
	 * @return possible object is {@link ApplyAs }
	 * 
	 */
	public ApplyAs getApplyAs() {
		return applyAs;
	}

	/**
	 * Sets the value of the applyAs property.
	 * 
	 * @param value
	 *            allowed object is {@link ApplyAs }
	 * 
	 */
	public void setApplyAs(ApplyAs value) {
		this.applyAs = value;
	}

	/**
	 * Gets the value of the basisType property.
	 * 
	 * @return possible object is {@link BasisType }
	 * 
	 */
	public BasisType getBasisType() {
		return basisType;
	}

	/**
	 * Sets the value of the basisType property.
	 * 
	 * @param value
	 *            allowed object is {@link BasisType }
	 * 
	 */
	public void setBasisType(BasisType value) {
		this.basisType = value;
	}

	/**
	 * Gets the value of the currencyCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * Sets the value of the currencyCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCurrencyCode(String value) {
		this.currencyCode = value;
	}

	/**
	 * Gets the value of the decimalPlaces property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getDecimalPlaces() {
		return decimalPlaces;
	}

	/**
	 * Sets the value of the decimalPlaces property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setDecimalPlaces(Integer value) {
		this.decimalPlaces = value;
	}

	/**
	 * Gets the value of the feeInclusive property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFeeInclusive() {
		return feeInclusive;
	}

	/**
	 * Sets the value of the feeInclusive property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFeeInclusive(String value) {
		this.feeInclusive = value;
	}

	/**
	 * Gets the value of the numOfNights property.
	 * 
	 * @return possible object is {@link Float }
	 * 
	 */
	public Float getNumOfNights() {
		return numOfNights;
	}

	/**
	 * Sets the value of the numOfNights property.
	 * 
	 * @param value
	 *            allowed object is {@link Float }
	 * 
	 */
	public void setNumOfNights(Float value) {
		this.numOfNights = value;
	}

	/**
	 * Gets the value of the percent property.
	 * 
	 * @return possible object is {@link Float }
	 * 
	 */
	public Float getPercent() {
		return percent;
	}

	/**
	 * Sets the value of the percent property.
	 * 
	 * @param value
	 *            allowed object is {@link Float }
	 * 
	 */
	public void setPercent(Float value) {
		this.percent = value;
	}

	/**
	 * Gets the value of the taxInclusive property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTaxInclusive() {
		return taxInclusive;
	}

	/**
	 * Sets the value of the taxInclusive property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTaxInclusive(String value) {
		this.taxInclusive = value;
	}

}
