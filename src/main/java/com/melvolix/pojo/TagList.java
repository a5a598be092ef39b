/*
 * Maps one row of the tags_list table to a tag number and a tag name. JPA reads both columns
 * through the annotated getters rather than the fields.
 */
package com.melvolix.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tags_list")
public class TagList implements Serializable{
	private static final long serialVersionUID = 6375768755909209804L;
	
	private int tagNum;
	
	private String tagName;
	
	/**
	 * The tag number is the primary key. No generator is declared, so the value set on the object
	 * is the one stored. Both columns are non-null and unique, so two tags cannot share a number
	 * or a name.
	 */
	@Column(name="tag_num", insertable = true, updatable = true, nullable = false, unique = true, length = 11)
	@Id
	public int getTagNum() {
		return tagNum;
	}
	public void setTagNum(int tagNum) {
		this.tagNum = tagNum;
	}
	
	@Column(name="tag_name", insertable = true, updatable = true, nullable = false, unique = true, length = 100)
	public String getTagName() {
		return tagName;
	}
	
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	
	
	
}
