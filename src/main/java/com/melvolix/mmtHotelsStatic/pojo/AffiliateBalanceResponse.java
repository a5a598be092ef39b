package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>
 * Java class for affiliateBalanceResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "affiliateBalanceResponse", propOrder = {})
public class AffiliateBalanceResponse {

	// propOrder is empty, so these three elements form an unordered group and may appear in any
	// order. BalanceInfo is optional and may be null even when a ResponseCode is present.
	@XmlElement(name = "BalanceInfo")
	protected BalanceInfo balanceInfo;
	@XmlElement(name = "POS", required = true)
	protected Pos pos;
	// Marked required like POS, but nothing in this class enforces it.
	@XmlElement(name = "ResponseCode", required = true)
	protected ResponseCode responseCode;

	/**
	 * Gets the value of the balanceInfo property.
	 *
	 * @return possible object is {@link BalanceInfo }
	 *
	 */
	public BalanceInfo getBalanceInfo() {
		return balanceInfo;
	}

	/**
	 * Sets the value of the balanceInfo property.
	 *
	 *            allowed object is {@link BalanceInfo }
	 *
	 */
	public void setBalanceInfo(BalanceInfo value) {
		this.balanceInfo = value;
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
	 *            allowed object is {@link ResponseCode }
	 *
	 */
	public void setResponseCode(ResponseCode value) {
		this.responseCode = value;
	}

}
