/*
 * Maps a coverImageMapping row, which pairs an entity code with a source URL, as a JPA entity
 * accessed through its getters.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "coverImageMapping")
public class CoverImageMapping implements Serializable{
	private static final long serialVersionUID = -9L;
	private int rowId;
	private String entityCode;
	private String sourceUrl;
	
	
	/**
	 * The int key has no generator, so callers assign rowId; an unset instance carries 0.
	 */
	@Column(name = "rowId", nullable = false,
			insertable = true, updatable = true)
	@Id
	public int getRowId() {
		return rowId;
	}
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
	
	@Column(name = "entityCode", insertable = true, updatable = true)
	public String getEntityCode() {
		return entityCode;
	}
	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}
	
	@Column(name = "sourceUrl", insertable = true, updatable = true)
	public String getSourceUrl() {
		return sourceUrl;
	}
	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}
	/**
	 * A static accessor is not an instance property, so JPA property access does not treat it as a
	 * column.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
