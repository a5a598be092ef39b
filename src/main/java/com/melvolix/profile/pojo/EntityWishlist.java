/*
 * Maps a row of the entityWishlist table. The row is keyed by a composite EntityWishlistId made of
 * a user number and an entity id, and it holds the entity's type and a timestamp as plain columns.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "entityWishlist")
public class EntityWishlist implements Serializable {

	private static final long serialVersionUID = -436613438461229152L;
	
	private EntityWishlistId wishlistId; 
	private String entityType;
	private Timestamp timeStamp;
	
	
	@EmbeddedId
	public EntityWishlistId getWishlistId() {
		return wishlistId;
	}
	public void setWishlistId(EntityWishlistId wishlistId) {
		this.wishlistId = wishlistId;
	}
	
	@Column(name = "entityType", insertable = true, updatable = true)
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	
	@Column(name = "time_stamp", insertable = true, updatable = true)
	public Timestamp getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Sets only the key; entityType and timeStamp stay null until their setters are called.
	 */
	public EntityWishlist(EntityWishlistId wishlistId) {
		super();
		this.wishlistId = wishlistId;
	}
	
	/**
	 * JPA needs this no-argument constructor to build instances when it loads rows.
	 */
	public EntityWishlist() {
		super();
	}
}
