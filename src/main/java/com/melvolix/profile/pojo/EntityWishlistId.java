/*
 * Composite key of a wishlist row, made of a user number and an entity id. It compares by value,
 * so the persistence context and hash-based collections treat keys with equal parts as the same
 * row.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;

import javax.persistence.Column;

public class EntityWishlistId implements Serializable {

	private static final long serialVersionUID = 3343196234141608530L;
	
	protected Integer intUserId;
	protected String entityId;
	
	@Column(name = "intUserId", insertable = true, updatable = true)
	public Integer getIntUserId() {
		return intUserId;
	}
	public void setIntUserId(Integer intUserId) {
		this.intUserId = intUserId;
	}
	
	@Column(name = "entityId", insertable = true, updatable = true)
	public String getEntityId() {
		return entityId;
	}
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	
	public EntityWishlistId() {
		super();
	}
	
	public EntityWishlistId(Integer intUserId, String entityId) {
		super();
		this.intUserId = intUserId;
		this.entityId = entityId;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof EntityWishlistId)) {
			return false;
		}
		EntityWishlistId other = (EntityWishlistId) o;
		// Each field is compared null-safely: keys match only when each field is null in both or
		// equal in both, so a key with a null entityId never matches one with a set entityId.
		return (intUserId == null ? other.intUserId == null : intUserId.equals(other.intUserId))
				&& (entityId == null ? other.entityId == null : entityId.equals(other.entityId));
	}
	
	@Override
	public int hashCode() {
		// Uses the same two fields that equals compares, counting null as 0. For example,
		// intUserId 2 and entityId null give 31*2+0 = 62, so equal keys always get equal hashes.
		return 31 * (intUserId == null ? 0 : intUserId.hashCode()) + (entityId == null ? 0 : entityId.hashCode());
	}
	
}
