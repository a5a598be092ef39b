/*
 * Maps one entityCategories row, which ties an attraction to a place, a country, a category and a
 * row type, together with a display name, cover image and URL. The mapping annotations sit on the
 * getters, so JPA uses property access, and the key is set by the caller. EntityCategoryLists
 * groups these rows into per-category lists.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "entityCategories")
public class EntityCategories implements Serializable {
	
	private static final long serialVersionUID = 1637747L;
	
	private int rowId;
	private String placeCode;
	private String countryCode;
	/**
	 * Primitive int, so 0 stands for "not set" in any row that has no attraction.
	 */
	private int attractionId;
	private String entityName;
	private String coverImg;
	private String entityUrl;
	/**
	 * A plain String, so the class puts no limit on which category names may appear.
	 */
	private String category;
	private String rowType;
	
	@Column(name = "rowId", insertable = true, updatable = true)
	@Id
	public int getRowId() {
		return rowId;
	}
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
	
	@Column(name = "placeCode", insertable = true, updatable = true)
	public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}
	
	@Column(name = "countryCode", insertable = true, updatable = true)
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	@Column(name = "attractionId", insertable = true, updatable = true)
	public int getAttractionId() {
		return attractionId;
	}
	public void setAttractionId(int attractionId) {
		this.attractionId = attractionId;
	}
	
	@Column(name = "entityName", insertable = true, updatable = true)
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	
	@Column(name = "coverImg", insertable = true, updatable = true)
	public String getCoverImg() {
		return coverImg;
	}
	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}
	
	@Column(name = "entityUrl", insertable = true, updatable = true)
	public String getEntityUrl() {
		return entityUrl;
	}
	public void setEntityUrl(String entityUrl) {
		this.entityUrl = entityUrl;
	}
	
	@Column(name = "category", insertable = true, updatable = true)
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	
	@Column(name = "rowType", insertable = true, updatable = true)
	public String getRowType() {
		return rowType;
	}
	public void setRowType(String rowType) {
		this.rowType = rowType;
	}
	
	

}
