package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of WeekendDistances. The pair is ordered, so from A to B and from B to A are
 * separate rows.
 */
@Embeddable
public class WeekendDistancesId implements Serializable {

	private static final long serialVersionUID = -2920679962467766770L;
	/**
	 * Both codes are needed to identify a row; neither alone is unique.
	 */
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
}
