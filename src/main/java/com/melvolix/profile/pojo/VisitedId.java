/*
 * Embeddable value that pairs a user id with a place code, mapped to the int_user_id and
 * place_code columns of any entity that embeds it. The no-argument constructor lets JPA
 * instantiate it, and the two-argument one fills both parts at once.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VisitedId implements Serializable {

	private static final long serialVersionUID = 3343196234141608530L;
	
	/**
	 * A boxed Integer, so the id can stay null until it is set.
	 */
	protected Integer int_user_id;
	protected String place_code;
	
	@Column(name="int_user_id", insertable=true, updatable=true)	
	public Integer getInt_user_id() {
		return int_user_id;
	}
	public void setInt_user_id(Integer int_user_id) {
		this.int_user_id = int_user_id;
	}
	
	@Column(name="place_code", insertable=true, updatable=true)	
	public String getPlace_code() {
		return place_code;
	}
	public void setPlace_code(String place_code) {
		this.place_code = place_code;
	}
	
	public VisitedId(){
		super();
	}
	
	public VisitedId(Integer int_user_id, String place_code){
		super();
		this.int_user_id =int_user_id;
		this.place_code = place_code;
	}
}
