/*
 * Embeddable composite key for GettingAroundCountry, stored as the countryCode and
 * gettingAroundCategory columns of the owning entity's table.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GettingAroundCountryId implements Serializable {
	
	/**
	 * Fixes the serialization version of this key class at -1L.
	 */
	private static final long serialVersionUID = -1L;

	/**
	 * The owning entity uses field access, so these fields are what JPA maps; their names match
	 * the column names set on the getters.
	 */
	private String countryCode;
	private String gettingAroundCategory;

	@Column(insertable = true, name = "countryCode", updatable = true)
	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	@Column(insertable = true, name = "gettingAroundCategory", updatable = true)
	public String getGettingAroundCategory() {
		return gettingAroundCategory;
	}

	public void setGettingAroundCategory(String gettingAroundCategory) {
		this.gettingAroundCategory = gettingAroundCategory;
	}

}
