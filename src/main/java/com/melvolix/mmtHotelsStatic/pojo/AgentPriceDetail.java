package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for agentPriceDetail complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "agentPriceDetail")
public class AgentPriceDetail {

	/**
	 * All amounts are carried as attribute strings, not numbers, so no parsing, rounding or format
	 * check happens here. Callers must convert them and handle blank or malformed text.
	 */
	@XmlAttribute(name = "cmsnAmt", required = true)
	protected String cmsnAmt;
	/**
	 * cmsnAmt and netPyblAmt are the only required attributes; the others are left out of the XML
	 * when null.
	 */
	@XmlAttribute(name = "netPyblAmt", required = true)
	protected String netPyblAmt;
	@XmlAttribute(name = "markupAmt")
	protected String markupAmt;
	/**
	 * Attributes take no part in propOrder, so field order here does not change the output.
	 */
	@XmlAttribute(name = "cmsnTDSAmt")
	protected String cmsnTDSAmt;
	@XmlAttribute(name = "distVMAmt")
	protected String distVMAmt;
	@XmlAttribute(name = "distHMAmt")
	protected String distHMAmt;
	/**
	 * The dist amounts are independent attributes; nothing here derives one from another or checks
	 * that they add up.
	 */
	@XmlAttribute(name = "distCmsnAmt")
	protected String distCmsnAmt;
	@XmlAttribute(name = "distCmsnTDSAmt")
	protected String distCmsnTDSAmt;

	/**
	 * Gets the value of the cmsnAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCmsnAmt() {
		// Returns the raw attribute text, or null if the attribute was absent when unmarshalling.
		return cmsnAmt;
	}

	/**
	 * Sets the value of the cmsnAmt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCmsnAmt(String value) {
		this.cmsnAmt = value;
	}

	/**
	 * Gets the value of the netPyblAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNetPyblAmt() {
		return netPyblAmt;
	}

	/**
	 * Sets the value of the netPyblAmt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNetPyblAmt(String value) {
		this.netPyblAmt = value;
	}

	/**
	 * Gets the value of the markupAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMarkupAmt() {
		return markupAmt;
	}

	/**
	 * Sets the value of the markupAmt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMarkupAmt(String value) {
		this.markupAmt = value;
	}

	/**
	 * Gets the value of the cmsnTDSAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCmsnTDSAmt() {
		return cmsnTDSAmt;
	}

	/**
	 * Sets the value of the cmsnTDSAmt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCmsnTDSAmt(String value) {
		this.cmsnTDSAmt = value;
	}

	/**
	 * Gets the value of the distVMAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDistVMAmt() {
		return distVMAmt;
	}

	/**
	 * Sets the value of the distVMAmt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDistVMAmt(String value) {
		this.distVMAmt = value;
	}

	/**
	 * Gets the value of the distHMAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDistHMAmt() {
		return distHMAmt;
	}

	/**
	 * Sets the value of the distHMAmt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDistHMAmt(String value) {
		this.distHMAmt = value;
	}

	/**
	 * Gets the value of the distCmsnAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDistCmsnAmt() {
		return distCmsnAmt;
	}

	/**
	 * Sets the value of the distCmsnAmt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDistCmsnAmt(String value) {
		this.distCmsnAmt = value;
	}

	/**
	 * Gets the value of the distCmsnTDSAmt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDistCmsnTDSAmt() {
		return distCmsnTDSAmt;
	}

	/**
	 * Sets the value of the distCmsnTDSAmt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDistCmsnTDSAmt(String value) {
		this.distCmsnTDSAmt = value;
	}

}
