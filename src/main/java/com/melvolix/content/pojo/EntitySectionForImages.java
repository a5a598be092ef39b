/*
 * Describes one section of an entity's image page, with a heading, a full-size and a small image,
 * body text and a priority. Like EntityImages, it is mapped both as a JPA entity, to the
 * entitySectionForImages table, and as a Spring Data MongoDB document. The getters carry the JPA
 * annotations, and the key is generated on persist.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The MongoDB collection name is not given, so Spring Data's class-name-based default applies.
 */
@Entity
@Table(name = "entitySectionForImages")
@Document
public class EntitySectionForImages implements Serializable{

	private static final long serialVersionUID = 46L;
	
	private int rowId;
	/**
	 * Kept as a String, unlike EntityImages.entityId, which is an int.
	 */
	private String entityId;
	private String entityType;
	private String entityHeading;
	private String entityImage;
	private String entityImage_small;
	private String entityText;
	/**
	 * Primitive int, so a section whose priority is never set persists as 0.
	 */
	private int priority;
	
	/**
	 * The value is generated by the provider using the strategy it picks for AUTO. Until the
	 * entity is persisted, the field holds 0.
	 */
	@Column(name = "rowId", insertable = true, updatable = true)
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Id
	public int getRowId() {
		return rowId;
	}
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
	
	@Column(name = "entityId", insertable = true, updatable = true)
	public String getEntityId() {
		return entityId;
	}
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	
	@Column(name = "entityType", insertable = true, updatable = true)
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	
	@Column(name = "entityHeading", insertable = true, updatable = true)
	public String getEntityHeading() {
		return entityHeading;
	}
	public void setEntityHeading(String entityHeading) {
		this.entityHeading = entityHeading;
	}
	
	@Column(name = "entityImage", insertable = true, updatable = true)
	public String getEntityImage() {
		return entityImage;
	}
	public void setEntityImage(String entityImage) {
		this.entityImage = entityImage;
	}
	
	@Column(name = "entityImage_small", insertable = true, updatable = true)
	public String getEntityImage_small() {
		return entityImage_small;
	}
	public void setEntityImage_small(String entityImage_small) {
		this.entityImage_small = entityImage_small;
	}
	
	/**
	 * No length is declared, so a generated schema gives this text column the 255-character JPA
	 * default.
	 */
	@Column(name = "entityText", insertable = true, updatable = true)
	public String getEntityText() {
		return entityText;
	}
	public void setEntityText(String entityText) {
		this.entityText = entityText;
	}
	
	@Column(name = "priority", insertable = true, updatable = true)
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}

	
}
