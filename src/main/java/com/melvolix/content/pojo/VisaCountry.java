/*
 * JPA entity for table visaCountry, with one row per countryCode holding visa information as text.
 * The text covers a website, who needs no visa, visa on arrival, general rules, the policy and
 * document list for Indian travellers, and a research date. The @Id annotation sits on
 * getCountryCode, so the provider uses property access, and each annotated getter maps to the
 * column of the same name.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "visaCountry")
public class VisaCountry implements Serializable {
	/**
	 * Serialization version; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	private String                          countryCode;

	private String                          website;

	/**
	 * All visa fields are free text, and nothing here parses them into lists or structured values.
	 */
	private String                          noVisaFor;	
	private String                          visaOnArrival;			
	private String                          visaGeneral;
	private String                          visaPolicyForIndians;
	
	
	/**
	 * The research date is kept as a String, so it is neither parsed nor validated, and any
	 * comparison of it compares text rather than dates.
	 */
	private String                          visaResearchDate;
	private String                          visaDocumentListForIndians;
	
	
	
	
	
    /**
     * Primary key assigned by the caller, since no generator is declared; it must be set before
     * the entity is persisted.
     */
    @Column(name = "countryCode", insertable = true, updatable = true)
	@Id
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	 @Column(name = "website", insertable = true, updatable = true)
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	 @Column(name = "noVisaFor", insertable = true, updatable = true)
	public String getNoVisaFor() {
		return noVisaFor;
	}
	public void setNoVisaFor(String noVisaFor) {
		this.noVisaFor = noVisaFor;
	}
	 @Column(name = "visaOnArrival", insertable = true, updatable = true)
	public String getVisaOnArrival() {
		return visaOnArrival;
	}
	public void setVisaOnArrival(String visaOnArrival) {
		this.visaOnArrival = visaOnArrival;
	}
	 @Column(name = "visaGeneral", insertable = true, updatable = true)
	public String getVisaGeneral() {
		return visaGeneral;
	}
	public void setVisaGeneral(String visaGeneral) {
		this.visaGeneral = visaGeneral;
	}
	 @Column(name = "visaPolicyForIndians", insertable = true, updatable = true)
	public String getVisaPolicyForIndians() {
		return visaPolicyForIndians;
	}
	public void setVisaPolicyForIndians(String visaPolicyForIndians) {
		this.visaPolicyForIndians = visaPolicyForIndians;
	}
	
	 @Column(name = "visaResearchDate", insertable = true, updatable = true)
	public String getVisaResearchDate() {
		return visaResearchDate;
	}
	public void setVisaResearchDate(String visaResearchDate) {
		this.visaResearchDate = visaResearchDate;
	}
	 @Column(name = "visaDocumentListForIndians", insertable = true, updatable = true)
	public String getVisaDocumentListForIndians() {
		return visaDocumentListForIndians;
	}
	public void setVisaDocumentListForIndians(String visaDocumentListForIndians) {
		this.visaDocumentListForIndians = visaDocumentListForIndians;
	}
	
}
