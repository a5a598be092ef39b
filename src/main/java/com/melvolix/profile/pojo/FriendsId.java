/*
 * Embeddable composite key holding two user numbers for a friends row. Its equals and hashCode
 * compare by value, so keys with the same ordered pair count as the same row.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FriendsId implements Serializable{

	private static final long serialVersionUID = -7739709427156809550L;
	
	protected Integer user_id_1;
	protected Integer user_id_2;
	
	@Column(name="user_id_1", insertable=true, updatable=true)
	public Integer getUser_id_1() {
		return user_id_1;
	}
	public void setUser_id_1(Integer user_id_1) {
		this.user_id_1 = user_id_1;
	}
	
	@Column(name="user_id_2", insertable=true, updatable=true)
	public Integer getUser_id_2() {
		return user_id_2;
	}
	public void setUser_id_2(Integer user_id_2) {
		this.user_id_2 = user_id_2;
	}
	
	public FriendsId(Integer user_id_1, Integer user_id_2) {
		super();
		this.user_id_1 = user_id_1;
		this.user_id_2 = user_id_2;
	}
	
	public FriendsId(){
		super();
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FriendsId)) return false;
		FriendsId other = (FriendsId) o;
		// Order matters: the pair (1,2) does not equal (2,1), so the same two users stored in both
		// orders form two distinct keys. Each side is compared null-safely.
		return (user_id_1 == null ? other.user_id_1 == null : user_id_1.equals(other.user_id_1))
				&& (user_id_2 == null ? other.user_id_2 == null : user_id_2.equals(other.user_id_2));
	}
	
	@Override
	public int hashCode() {
		// Built from the same fields as equals, counting null as 0. For (1,2) the hash is 31*1+2 =
		// 33 and for (2,1) it is 31*2+1 = 63, consistent with the ordered equality.
		return 31 * (user_id_1 == null ? 0 : user_id_1.hashCode()) + (user_id_2 == null ? 0 : user_id_2.hashCode());
	}
	
	
}
