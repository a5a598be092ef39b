/*
 * Records one uploaded image in the cmsImgUploads table: its URL plus compressed and square
 * variant URLs, alt text, caption, source and credit, the uploading username, the file name and an
 * update time. The URL doubles as the primary key, so each image address has at most one row.
 * Values move only through the getters and setters, which the JPA provider uses under property
 * access.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cmsImgUploads")
public class CmsImgUploads implements Serializable{

	private static final long serialVersionUID = 4671895053806119571L;

	private String url;
	
	private String superCompressedURL;

	private String squareURL;

	private String altText;

	private String caption;
	
	private String imgSrc;

	private String creditSrc;
	
	private String username;

	private String filename;

	/**
	 * java.sql.Timestamp keeps date and time down to fractions of a second; nothing in this class
	 * sets it, so the caller must supply it on each save.
	 */
	private Timestamp updateTime;
	
	/**
	 * Because url is the key, saving an image under a new URL creates a separate row and leaves
	 * the row under the old URL as it was.
	 */
	@Id
	@Column(name = "url", insertable = true, updatable = true)
	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Column(name = "superCompressedURL", insertable = true, updatable = true)
	public String getSuperCompressedURL() {
		return this.superCompressedURL;
	}

	public void setSuperCompressedURL(String superCompressedURL) {
		this.superCompressedURL = superCompressedURL;
	}

	@Column(name = "squareURL", insertable = true, updatable = true)
	public String getSquareURL() {
		return this.squareURL;
	}

	public void setSquareURL(String squareURL) {
		this.squareURL = squareURL;
	}

	@Column(name = "altText", insertable = true, updatable = true)
	public String getAltText() {
		return this.altText;
	}

	public void setAltText(String altText) {
		this.altText = altText;
	}

	@Column(name = "caption", insertable = true, updatable = true)
	public String getCaption() {
		return this.caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	@Column(name = "imgSrc", insertable = true, updatable = true)
	public String getImgSrc() {
		return this.imgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	@Column(name = "creditSrc", insertable = true, updatable = true)
	public String getCreditSrc() {
		return this.creditSrc;
	}

	public void setCreditSrc(String creditSrc) {
		this.creditSrc = creditSrc;
	}

	@Column(name = "username", insertable = true, updatable = true)
	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Column(name = "filename", insertable = true, updatable = true)
	public String getFilename() {
		return this.filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	@Column(name = "updateTime", insertable = true, updatable = true)
	public Timestamp getUpdateTime() {
		return this.updateTime;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

}
