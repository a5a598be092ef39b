/*
 * Describes one image attached to an entity, with its URLs in several sizes, a source link, a
 * title, an author name and a rank. The class carries both JPA mapping, to the entityImages table,
 * and Spring Data MongoDB's @Document, so the same type can be stored as a relational row or as a
 * document. On the JPA side the annotations sit on the getters, giving property access, and the
 * key is generated.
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

@Entity
@Table(name = "entityImages")
@Document
public class EntityImages implements Serializable{

	private static final long serialVersionUID = 45L;
	
	/**
	 * Stays 0 until the provider assigns a generated key on persist.
	 */
	private int imageId;
	/**
	 * An int reference to the owning entity. EntitySectionForImages keeps its entityId as a
	 * String, so values from the two classes must be converted before they are compared.
	 */
	private int entityId;
	private String entityType;
	private String imageURL;
	private String imageURLSquare;
	private String imageSrcURL;
	private String imageTitle;
	private String imageAuthorName;
	private String imageURL_small;
	/**
	 * Primitive, so an unranked image carries 0.
	 */
	private int rank;
	
	/**
	 * GenerationType.AUTO leaves the choice of sequence, identity or table generation to the
	 * provider and database, so the value is not known before the insert is flushed.
	 */
	@Column(name = "imageId", insertable = true, updatable = true)
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Id
	public int getImageId() {
		return imageId;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	
	@Column(name = "entityId", insertable = true, updatable = true)
	public int getEntityId() {
		return entityId;
	}
	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}
	
	@Column(name = "entityType", insertable = true, updatable = true)
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	
	@Column(name = "imageURL", insertable = true, updatable = true)
	public String getImageURL() {
		return imageURL;
	}
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
	
	@Column(name = "imageURLSquare", insertable = true, updatable = true)
	public String getImageURLSquare() {
		return imageURLSquare;
	}
	public void setImageURLSquare(String imageURLSquare) {
		this.imageURLSquare = imageURLSquare;
	}
	
	@Column(name = "imageSrcURL", insertable = true, updatable = true)
	public String getImageSrcURL() {
		return imageSrcURL;
	}
	public void setImageSrcURL(String imageSrcURL) {
		this.imageSrcURL = imageSrcURL;
	}
	
	@Column(name = "imageTitle", insertable = true, updatable = true)
	public String getImageTitle() {
		return imageTitle;
	}
	public void setImageTitle(String imageTitle) {
		this.imageTitle = imageTitle;
	}
	
	@Column(name = "imageAuthorName", insertable = true, updatable = true)
	public String getImageAuthorName() {
		return imageAuthorName;
	}
	public void setImageAuthorName(String imageAuthorName) {
		this.imageAuthorName = imageAuthorName;
	}
	
	@Column(name = "imageURL_small", insertable = true, updatable = true)
	public String getImageURL_small() {
		return imageURL_small;
	}
	public void setImageURL_small(String imageURL_small) {
		this.imageURL_small = imageURL_small;
	}
	
	@Column(name = "rank", insertable = true, updatable = true)
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	
}
