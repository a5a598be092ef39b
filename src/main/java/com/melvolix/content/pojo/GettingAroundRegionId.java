/*
 * Embeddable composite key for GettingAroundRegion, stored as the regionCode and
 * gettingAroundCategory columns of the owning entity's table.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GettingAroundRegionId implements Serializable {

	/**
	 * Fixed serialization version for this key class; changing it breaks deserialization.
	 */
	private static final long serialVersionUID = -1023186906032389908L;
	
	/**
	 * The owning entity uses field access, so these fields are what JPA maps; their names match
	 * the column names set on the getters.
	 */
	private String regionCode; 
	private String gettingAroundCategory;
	
	@Column(insertable = true, name = "regionCode", updatable = true)
	public String getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
	
	@Column(insertable = true, name = "gettingAroundCategory", updatable = true)
	public String getGettingAroundCategory() {
		return gettingAroundCategory;
	}
	public void setGettingAroundCategory(String gettingAroundCategory) {
		this.gettingAroundCategory = gettingAroundCategory;
	}
	
	
}
