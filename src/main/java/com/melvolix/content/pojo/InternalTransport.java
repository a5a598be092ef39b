/*
 * JPA entity for one row of the internal_transport table: a place code used as the primary key and
 * a text description, both mapped on the getters so the provider reads and writes through these
 * properties.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "internal_transport")
public class InternalTransport implements Serializable {

	private static final long serialVersionUID = -1714064014635866654L;

	private String placeCode;
	private String transportDesc;

	
	/**
	 * The place code is the identity, so each place holds at most one transport description row.
	 */
	@Id
	@Column(name = "placeCode", updatable = true, insertable = true)
	public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	
	@Column(name = "transportDesc", updatable = true, insertable = true)
	public String getTransportDesc() {
		return transportDesc;
	}

	public void setTransportDesc(String transportDesc) {
		this.transportDesc = transportDesc;
	}

}
