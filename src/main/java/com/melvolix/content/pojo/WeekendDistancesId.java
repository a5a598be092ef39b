/*
 * Composite key for WeekendDistances, made of a from place code and a to place code mapped to
 * from_place_code and to_place_code. Equality and hashing use both codes and treat null safely, so
 * the key works in sets, maps and the persistence context. Direction matters: (A, B) and (B, A)
 * are different keys.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class WeekendDistancesId implements Serializable {

	private static final long serialVersionUID = -2920679962467766770L;
	private String fromPlaceCode;
	private String toPlaceCode;
	
	@Column(insertable=true, name = "from_place_code", updatable=true)
	public String getFromPlaceCode() {
		return fromPlaceCode;
	}
	public void setFromPlaceCode(String fromPlaceCode) {
		this.fromPlaceCode = fromPlaceCode;
	}
	@Column(insertable=true, name = "to_place_code", updatable=true)
	public String getToPlaceCode() {
		return toPlaceCode;
	}
	public void setToPlaceCode(String toPlaceCode) {
		this.toPlaceCode = toPlaceCode;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WeekendDistancesId)) {
			return false;
		}
		WeekendDistancesId other = (WeekendDistancesId) obj;
		return (fromPlaceCode == null ? other.fromPlaceCode == null : fromPlaceCode.equals(other.fromPlaceCode))
				&& (toPlaceCode == null ? other.toPlaceCode == null : toPlaceCode.equals(other.toPlaceCode));
	}
	@Override
	public int hashCode() {
		// Seed 17 and multiplier 31. With both codes null the result is 17 * 31 * 31 = 16337,
		// which agrees with equals treating two nulls as equal.
		int result = 17;
		result = 31 * result + (fromPlaceCode == null ? 0 : fromPlaceCode.hashCode());
		result = 31 * result + (toPlaceCode == null ? 0 : toPlaceCode.hashCode());
		return result;
	}
}
