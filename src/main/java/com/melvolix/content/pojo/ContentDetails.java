/*
 * Maps one row of content_details to a bean, with the JPA mapping on the getters so the provider
 * accesses state through the properties. Each row carries a post_number, which is also the join
 * column of ContentOverview's eager one-to-many. A row therefore belongs to the overview whose
 * generated post number equals this value. Besides the mapped columns, the object can carry a
 * MelvolixListResponseVO that is never written to the table. Setters store values as given, with
 * no checks.
 */
package com.melvolix.content.pojo;

import com.melvolix.response.pojo.MelvolixListResponseVO;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "content_details")
public class ContentDetails implements Serializable
{

	/**
	 * Fixed version id for Java serialization; changing it breaks deserialization of instances
	 * serialized under the old value.
	 */
	private static final long serialVersionUID = -5782296899573238780L;
	
	
	private int contentDetailsId;
	private int postNumber;
	private int itemNumber;
	private String placeCode;
	private String placeName;
	private String palceTags;
	private String placeDescription;
	private String image;
	private String imageAltText;
	private String travelGuideUrl;
	private String travelBookUrl;
	private String imageSource;
	private String imageCaption;
	private String bestTime;
	private String idealDays;
	private String infoBtnText;
	private String subtitle;
	private int distanceValue;
	private int voteCount;
	/*Transient Fields*/
	@Transient
	private MelvolixListResponseVO melvolixListResponseVO;

	@Id
	@Column(name = "contentDetailsId", insertable = true, updatable = true)
	@GeneratedValue(strategy = GenerationType.AUTO)
	public int getContentDetailsId() {
		return contentDetailsId;
	}
	public void setContentDetailsId(int contentDetailsId) {
		this.contentDetailsId = contentDetailsId;
	}

	/**
	 * The value here decides which overview's detail set this row is loaded into, since
	 * ContentOverview joins on this same post_number column; a new object holds 0 because the type
	 * is a primitive int.
	 */
	@Column(name = "post_number", insertable = true, updatable = true)
	public int getPostNumber() {
		return postNumber;
	}
	public void setPostNumber(int postNumber) {
		this.postNumber = postNumber;
	}

	@Column(name = "item_number", insertable = true, updatable = true)
	public int getItemNumber() {
		return itemNumber;
	}
	public void setItemNumber(int itemNumber) {
		this.itemNumber = itemNumber;
	}

	/**
	 * None of the string columns in this class set a length, so a schema generated from these
	 * mappings uses the JPA default of 255 for each.
	 */
	@Column(name = "place_code", insertable = true, updatable = true)
	public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	@Column(name = "place_name", insertable = true, updatable = true)
	public String getPlaceName() {
		return placeName;
	}
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	/**
	 * The property keeps the spelling palceTags while the column is place_tags, so JPQL queries
	 * must name the property palceTags.
	 */
	@Column(name = "place_tags", insertable = true, updatable = true)
	public String getPalceTags() {
		return palceTags;
	}
	public void setPalceTags(String palceTags) {
		this.palceTags = palceTags;
	}

	@Column(name = "place_description", insertable = true, updatable = true)
	public String getPlaceDescription() {
		return placeDescription;
	}
	public void setPlaceDescription(String placeDescription) {
		this.placeDescription = placeDescription;
	}

	@Column(name = "image", insertable = true, updatable = true)
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}

	@Column(name = "image_alt_text", insertable = true, updatable = true)
	public String getImageAltText() {
		return imageAltText;
	}
	public void setImageAltText(String imageAltText) {
		this.imageAltText = imageAltText;
	}

	@Column(name = "travel_guide_url", insertable = true, updatable = true)
	public String getTravelGuideUrl() {
		return travelGuideUrl;
	}
	public void setTravelGuideUrl(String travelGuideUrl) {
		this.travelGuideUrl = travelGuideUrl;
	}

	@Column(name = "travel_book_url", insertable = true, updatable = true)
	public String getTravelBookUrl() {
		return travelBookUrl;
	}
	public void setTravelBookUrl(String travelBookUrl) {
		this.travelBookUrl = travelBookUrl;
	}

	@Column(name = "image_source", insertable = true, updatable = true)
	public String getImageSource() {
		return imageSource;
	}
	public void setImageSource(String imageSource) {
		this.imageSource = imageSource;
	}

	@Column(name = "image_caption", insertable = true, updatable = true)
	public String getImageCaption() {
		return imageCaption;
	}
	public void setImageCaption(String imageCaption) {
		this.imageCaption = imageCaption;
	}

	@Column(name = "best_time", insertable = true, updatable = true)
	public String getBestTime() {
		return bestTime;
	}
	public void setBestTime(String bestTime) {
		this.bestTime = bestTime;
	}

	@Column(name = "ideal_days", insertable = true, updatable = true)
	public String getIdealDays() {
		return idealDays;
	}
	public void setIdealDays(String idealDays) {
		this.idealDays = idealDays;
	}

	@Column(name = "info_btn_text", insertable = true, updatable = true)
	public String getInfoBtnText() {
		return infoBtnText;
	}
	public void setInfoBtnText(String infoBtnText) {
		this.infoBtnText = infoBtnText;
	}

	@Column(name = "subtitle", insertable = true, updatable = true)
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * distanceValue and voteCount are primitive ints, so a new object starts at 0 and neither can
	 * represent a missing value.
	 */
	@Column(name = "distanceValue", insertable = true, updatable = true)
	public int getDistanceValue() {
		return distanceValue;
	}
	public void setDistanceValue(int distanceValue) {
		this.distanceValue = distanceValue;
	}

	@Column(name = "voteCount", insertable = true, updatable = true)
	public int getVoteCount() {
		return voteCount;
	}
	public void setVoteCount(int voteCount) {
		this.voteCount = voteCount;
	}
	
	@Transient
	public MelvolixListResponseVO getMelvolixListResponseVO() {
		return melvolixListResponseVO;
	}
	public void setMelvolixListResponseVO(MelvolixListResponseVO melvolixListResponseVO) {
		this.melvolixListResponseVO = melvolixListResponseVO;
	}

}
