/*
 * Maps one row of the atAGlanceImages table to a JPA entity holding one image's URLs in several
 * sizes, its title, author details, a rank and the placeCode it belongs to. Because @Id sits on
 * getImageId, the provider uses property access. It reads and writes state through the getters and
 * setters, and the @Column annotations on the getters, not the fields, define the mapping. Nothing
 * here makes placeCode unique, so many rows can share one code.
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
@Table(name = "atAGlanceImages")
public class AtAGlanceImages implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 7212018885050653034L;

	private String placeCode;
	private String imageURL;
	private String imageSRCUrl;
	private String imageTitle;
	private String imageAuthorName;
	private String imageAuthorURL;
	private String imageURLSmall;
	private String imageURLSquare;
	private int rank;
	private int imageId;

	/**
	 * The provider produces the key on persist, using whatever strategy GenerationType.AUTO
	 * resolves to. A new instance should leave imageId at its default 0 rather than choose one.
	 */
	@Column(name = "imageId", insertable = true, updatable = true)
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	@Column(name = "placeCode", insertable = true, updatable = true)
	public String getPlaceCode() {
		return placeCode;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	@Column(name = "imageURL", insertable = true, updatable = true)
	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	@Column(name = "imageSRCUrl", insertable = true, updatable = true)
	public String getImageSRCUrl() {
		return imageSRCUrl;
	}

	public void setImageSRCUrl(String imageSRCUrl) {
		this.imageSRCUrl = imageSRCUrl;
	}

	@Column(name = "imageTitle", insertable = true, updatable = true)
	public String getImageTitle() {
		return imageTitle;
	}

	public void setImageTitle(String imageTitle) {
		this.imageTitle = imageTitle;
	}

	@Column(name = "imageAuthorName", insertable = true, updatable = true)
	public String getImageAuthorName() {
		return imageAuthorName;
	}

	public void setImageAuthorName(String imageAuthorName) {
		this.imageAuthorName = imageAuthorName;
	}

	@Column(name = "imageAuthorURL", insertable = true, updatable = true)
	public String getImageAuthorURL() {
		return imageAuthorURL;
	}

	public void setImageAuthorURL(String imageAuthorURL) {
		this.imageAuthorURL = imageAuthorURL;
	}

	/**
	 * The column name imageURL_small differs from the property name, so native SQL must use the
	 * column name while JPQL uses imageURLSmall.
	 */
	@Column(name = "imageURL_small", insertable = true, updatable = true)
	public String getImageURLSmall() {
		return imageURLSmall;
	}

	public void setImageURLSmall(String imageURLSmall) {
		this.imageURLSmall = imageURLSmall;
	}

	@Column(name = "imageURLSquare", insertable = true, updatable = true)
	public String getImageURLSquare() {
		return imageURLSquare;
	}

	public void setImageURLSquare(String imageURLSquare) {
		this.imageURLSquare = imageURLSquare;
	}

	/**
	 * A primitive int, so an instance whose rank was never set is saved with 0 rather than null.
	 */
	@Column(name = "rank", insertable = true, updatable = true)
	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

}
