/*
 * JPA entity for the awards_auto_list table, holding one ranked entry with a title, description,
 * image, linked entity URL and vote count. Only row_id carries mapping annotations. The other
 * getters are mapped by JPA defaults, each to a column named after its property.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "awards_auto_list")
public class AwardsAutoList implements Serializable {

	private static final long serialVersionUID = -6L;
	private int row_id;
	private String url;
	private String image_url;
	private String title;
	private String entity_url;
	private String text_desc;
	private int rank;
	private String vote_count;
	
	/**
	 * The provider generates row_id under GenerationType.AUTO on persist.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	@Column(name = "row_id", insertable = true, updatable = true)
	public int getRow_id() {
		return row_id;
	}
	public void setRow_id(int row_id) {
		this.row_id = row_id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getImage_url() {
		return image_url;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getEntity_url() {
		return entity_url;
	}
	public void setEntity_url(String entity_url) {
		this.entity_url = entity_url;
	}
	public String getText_desc() {
		return text_desc;
	}
	public void setText_desc(String text_desc) {
		this.text_desc = text_desc;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	/**
	 * vote_count is kept as a String, so comparing counts as numbers needs a conversion first.
	 */
	public String getVote_count() {
		return vote_count;
	}
	public void setVote_count(String vote_count) {
		this.vote_count = vote_count;
	}
	
}
