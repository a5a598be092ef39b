/*
 * JPA entity for the ZipDestination table that links a zip code to a place code. zipCode is the
 * primary key and has no generator, so it must be set before the entity is persisted.
 */
package com.melvolix.profile.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="ZipDestination")
public class ZipDestination {
	private String zipCode;
	private String placeCode;
	
	@Id
	@Column(name="zipCode", insertable=true, updatable=true)	
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	
	@Column(name="placeCode", insertable=true, updatable=true)	
	public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}
}
