/*
 * Maps a row of gettingAroundRegion that holds a description text for one region code and
 * getting-around category pair, with that pair stored in an embedded GettingAroundRegionId key.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "gettingAroundRegion")
public class GettingAroundRegion implements Serializable {
	
	/**
	 * Fixed serialization version; changing it breaks deserialization of previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = -5052295657437761696L;
	
	/**
	 * id : regionCode, gettingAroundCategory
	 */
	@EmbeddedId
	private GettingAroundRegionId gettingAroundRegionId;
	private String gettingAroundCategoryDesc;
	
	/**
	 * Both parts of the returned key must be set before persisting; a row is identified by the
	 * pair, not by either part alone.
	 */
	public GettingAroundRegionId getGettingAroundRegionId() {
		return gettingAroundRegionId;
	}
	public void setGettingAroundRegionId(GettingAroundRegionId gettingAroundRegionId) {
		this.gettingAroundRegionId = gettingAroundRegionId;
	}
	
	@Column(insertable = true, name = "gettingAroundCategoryDesc", updatable = true)
	public String getGettingAroundCategoryDesc() {
		return gettingAroundCategoryDesc;
	}
	public void setGettingAroundCategoryDesc(String gettingAroundCategoryDesc) {
		this.gettingAroundCategoryDesc = gettingAroundCategoryDesc;
	}

}
