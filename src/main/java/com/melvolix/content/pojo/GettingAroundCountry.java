/*
 * Maps a row of gettingAroundCountry that holds a description text for one country code and
 * getting-around category pair, with that pair stored in an embedded GettingAroundCountryId key.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "gettingAroundCountry")
public class GettingAroundCountry implements Serializable {
	
	/**
	 * Fixed serialization version; changing it breaks deserialization of previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = -3365352696685084817L;
	
	/**
	 * id : countryCode, gettingAroundCategory
	 */
	@EmbeddedId
	private GettingAroundCountryId gettingAroundCountryId;
	private String gettingAroundCategoryDesc;
	
	/**
	 * Both parts of the returned key must be set before persisting; a row is identified by the
	 * pair, not by either part alone.
	 */
	public GettingAroundCountryId getGettingAroundCountryId() {
		return gettingAroundCountryId;
	}
	public void setGettingAroundCountryId(GettingAroundCountryId gettingAroundCountryId) {
		this.gettingAroundCountryId = gettingAroundCountryId;
	}
	
	@Column(insertable = true, name = "gettingAroundCategoryDesc", updatable = true)
	public String getGettingAroundCategoryDesc() {
		return gettingAroundCategoryDesc;
	}
	public void setGettingAroundCategoryDesc(String gettingAroundCategoryDesc) {
		this.gettingAroundCategoryDesc = gettingAroundCategoryDesc;
	}

}
