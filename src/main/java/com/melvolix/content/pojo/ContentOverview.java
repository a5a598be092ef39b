/*
 * Maps one row of content_overview to a bean, including an eager one-to-many to ContentDetails
 * joined on post_number. Loading an overview therefore also loads every content_details row whose
 * post_number equals this overview's generated key, and the provider fills that set rather than
 * any code here. Most other properties are strings for page text, images, tags and meta data, plus
 * a java.sql.Timestamp posting date and an int awards count. Annotations sit on the getters, so
 * the provider accesses state through them, and setters store values unchecked.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "content_overview")
public class ContentOverview implements Serializable
{

	/**
	 * Fixed version id for Java serialization; changing it breaks deserialization of instances
	 * serialized under the old value.
	 */
	private static final long serialVersionUID = -8590247563840452261L;

	private int postNumber;
	private String postTitle;
	private Timestamp datePosted;
	private String category;
	private String status;
	private String metaTitle;
	private String metaDescription;
	private String metaKeywords;
	private String url;
	private String contentSubHeading;
	private String description;
	private String coverPhoto;
	private String coverPhotoAlt;
	private String canonicalUrl;
	private String seoText;
	private String postTags;
	private String coverPhotoSource;
	private String coverPhotoCaption;
	private String author;
	private String ogTitle;
	private String ogImage;
	private String ogUrl;
	private String nearTag;
	private String placeTag;
	private int awards;
	
	/**
	 * Holds the details loaded through getContentDetails. It stays null on an object built with
	 * the constructor until a set is assigned, and set membership uses object identity because
	 * ContentDetails defines no equals or hashCode.
	 */
	private Set<ContentDetails> contentDetails;
	
	/**
	 * JPA needs a no-argument constructor to create instances for loaded rows; declaring it
	 * explicitly keeps it available if other constructors are added.
	 */
	public ContentOverview()
	{}

	/**
	 * The generated key here is the value that content_details rows carry in post_number to belong
	 * to this overview; AUTO leaves the generator to the provider.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "post_number", insertable = true, updatable = true)
	public int getPostNumber() {
		return postNumber;
	}
	public void setPostNumber(int postNumber) {
		this.postNumber = postNumber;
	}

	@Column(name = "post_title", insertable = true, updatable = true)
	public String getPostTitle() {
		return postTitle;
	}
	public void setPostTitle(String postTitle) {
		this.postTitle = postTitle;
	}

	@Column(name = "date_posted", insertable = true, updatable = true)
	public Timestamp getDatePosted() {
		return datePosted;
	}
	public void setDatePosted(Timestamp datePosted) {
		this.datePosted = datePosted;
	}

	@Column(name = "category", insertable = true, updatable = true)
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * The column name is given in upper case; whether that differs from status depends on the
	 * database's rules for identifier case.
	 */
	@Column(name = "STATUS", insertable = true, updatable = true)
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	@Column(name = "meta_title", insertable = true, updatable = true)
	public String getMetaTitle() {
		return metaTitle;
	}
	public void setMetaTitle(String metaTitle) {
		this.metaTitle = metaTitle;
	}

	@Column(name = "meta_description", insertable = true, updatable = true)
	public String getMetaDescription() {
		return metaDescription;
	}
	public void setMetaDescription(String metaDescription) {
		this.metaDescription = metaDescription;
	}

	@Column(name = "meta_keywords", insertable = true, updatable = true)
	public String getMetaKeywords() {
		return metaKeywords;
	}
	public void setMetaKeywords(String metaKeywords) {
		this.metaKeywords = metaKeywords;
	}

	@Column(name = "url", insertable = true, updatable = true)
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	@Column(name = "content_sub_heading", insertable = true, updatable = true)
	public String getContentSubHeading() {
		return contentSubHeading;
	}
	public void setContentSubHeading(String contentSubHeading) {
		this.contentSubHeading = contentSubHeading;
	}

	@Column(name = "description", insertable = true, updatable = true)
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "cover_photo", insertable = true, updatable = true)
	public String getCoverPhoto() {
		return coverPhoto;
	}
	public void setCoverPhoto(String coverPhoto) {
		this.coverPhoto = coverPhoto;
	}

	/**
	 * The column name is cover_photot_alt exactly as written; renaming the property leaves the
	 * column unchanged, while editing this string points the mapping at a different column.
	 */
	@Column(name = "cover_photot_alt", insertable = true, updatable = true)
	public String getCoverPhotoAlt() {
		return coverPhotoAlt;
	}
	public void setCoverPhotoAlt(String coverPhotoAlt) {
		this.coverPhotoAlt = coverPhotoAlt;
	}

	@Column(name = "canonical_url", insertable = true, updatable = true)
	public String getCanonicalUrl() {
		return canonicalUrl;
	}
	public void setCanonicalUrl(String canonicalUrl) {
		this.canonicalUrl = canonicalUrl;
	}

	@Column(name = "seo_text", insertable = true, updatable = true)
	public String getSeoText() {
		return seoText;
	}
	public void setSeoText(String seoText) {
		this.seoText = seoText;
	}

	@Column(name = "post_tags", insertable = true, updatable = true)
	public String getPostTags() {
		return postTags;
	}
	public void setPostTags(String postTags) {
		this.postTags = postTags;
	}

	@Column(name = "cover_photo_source", insertable = true, updatable = true)
	public String getCoverPhotoSource() {
		return coverPhotoSource;
	}
	public void setCoverPhotoSource(String coverPhotoSource) {
		this.coverPhotoSource = coverPhotoSource;
	}

	@Column(name = "cover_photo_caption", insertable = true, updatable = true)
	public String getCoverPhotoCaption() {
		return coverPhotoCaption;
	}
	public void setCoverPhotoCaption(String coverPhotoCaption) {
		this.coverPhotoCaption = coverPhotoCaption;
	}

	@Column(name = "author", insertable = true, updatable = true)
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}

	@Column(name = "ogTitle", insertable = true, updatable = true)
	public String getOgTitle() {
		return ogTitle;
	}
	public void setOgTitle(String ogTitle) {
		this.ogTitle = ogTitle;
	}

	@Column(name = "ogImage", insertable = true, updatable = true)
	public String getOgImage() {
		return ogImage;
	}
	public void setOgImage(String ogImage) {
		this.ogImage = ogImage;
	}

	@Column(name = "nearTag", insertable = true, updatable = true)
	public String getNearTag() {
		return nearTag;
	}
	public void setNearTag(String nearTag) {
		this.nearTag = nearTag;
	}

	@Column(name = "placeTag", insertable = true, updatable = true)
	public String getPlaceTag() {
		return placeTag;
	}
	public void setPlaceTag(String placeTag) {
		this.placeTag = placeTag;
	}

	@Column(name = "ogUrl", insertable = true, updatable = true)
	public String getOgUrl() {
		return ogUrl;
	}
	public void setOgUrl(String ogUrl) {
		this.ogUrl = ogUrl;
	}
	
	
	/**
	 * With no mappedBy, this is a one-to-many whose foreign key lives in
	 * content_details.post_number, the same column ContentDetails maps as its own postNumber
	 * property. EAGER means every load of an overview, including each result of a list query, also
	 * loads its detail rows.
	 */
	@OneToMany(fetch = FetchType.EAGER)
	@JoinColumn(name = "post_number")
	public Set<ContentDetails> getContentDetails() {
		return contentDetails;
	}
	public void setContentDetails(Set<ContentDetails> contentDetails) {
		this.contentDetails = contentDetails;
	}
	
	/**
	 * awards is a primitive int, so it defaults to 0 and cannot hold a null from the column.
	 */
	@Column(name = "awards", insertable = true, updatable = true)
	public int getAwards() {
		return awards;
	}
	public void setAwards(int awards) {
		this.awards = awards;
	}
	
}
