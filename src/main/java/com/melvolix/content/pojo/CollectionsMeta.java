/*
 * Maps one row of the collectionsMeta table to a bean whose getters carry the JPA mapping, so the
 * provider reads and writes state through these getter and setter pairs rather than through the
 * fields. The id comes from a generator, and every other property is a free-text string. The
 * column lengths size the columns only when the schema is generated from these annotations. No
 * method validates or changes a value, so whatever is set is what gets stored.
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
@Table(name = "collectionsMeta")
public class CollectionsMeta implements Serializable
{

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = -8165627752196803666L;
	private int collectionID;
	private String pageURL;
	private String pageTitle;
	private String pageMetaDesc;
	private String collectionName;
	private String backgroundImageWide;
	private String collectionDesc;
	private String seoText;

	/**
	 * AUTO leaves the choice of key generator to the persistence provider; because the type is a
	 * primitive int, a new object holds 0 until a key is assigned.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "collectionID", insertable = true, updatable = true)
	public int getCollectionID() {
		return collectionID;
	}

	public void setCollectionID(int collectionID) {
		this.collectionID = collectionID;
	}

	@Column(name = "pageURL", length = 500, insertable = true, updatable = true)
	public String getPageURL() {
		return pageURL;
	}

	public void setPageURL(String pageURL) {
		this.pageURL = pageURL;
	}

	@Column(name = "pageTitle", length = 500, insertable = true, updatable = true)
	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	@Column(name = "pageMetaDesc", length = 2000, insertable = true, updatable = true)
	public String getPageMetaDesc() {
		return pageMetaDesc;
	}

	public void setPageMetaDesc(String pageMetaDesc) {
		this.pageMetaDesc = pageMetaDesc;
	}

	@Column(name = "collectionName", length = 500, insertable = true, updatable = true)
	public String getCollectionName() {
		return collectionName;
	}

	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}

	@Column(name = "backgroundImageWide", length = 1000, insertable = true, updatable = true)
	public String getBackgroundImageWide() {
		return backgroundImageWide;
	}

	public void setBackgroundImageWide(String backgroundImageWide) {
		this.backgroundImageWide = backgroundImageWide;
	}

	@Column(name = "collectionDesc", length = 2000, insertable = true, updatable = true)
	public String getCollectionDesc() {
		return collectionDesc;
	}

	public void setCollectionDesc(String collectionDesc) {
		this.collectionDesc = collectionDesc;
	}

	/**
	 * At 5000 characters this is the widest column in the table, but the limit applies only
	 * through a generated schema and is not checked by the setter.
	 */
	@Column(name = "seoText", length = 5000, insertable = true, updatable = true)
	public String getSeoText() {
		return seoText;
	}

	public void setSeoText(String seoText) {
		this.seoText = seoText;
	}
}
