/*
 * Maps one row of the country_overview table to a JPA entity that holds a country's travel-guide
 * text, currency and budget strings, classification, map coordinates and a few numeric scores.
 * Every field is reached only through its annotated getter and setter, so the persistence provider
 * reads and writes the object through those accessors rather than through the fields directly. The
 * class does no computing or checking of its own. Callers fill it through the setters and hand it
 * to the persistence layer, or receive it filled from a query.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Serializable lets instances be written as Java object streams, for example to keep them in a
 * session or a cache.
 */
@Entity
@Table(name = "country_overview")
public class CountryOverview implements Serializable{

	/**
	 * Identifies the serialized form; a stream written with a different value is rejected when it
	 * is read back.
	 */
	private static final long serialVersionUID = -9L;
	
	private String countryCode;
	private String countryName;
	private String tagline;
	private String shortIntro;
	private String whatsGood;
	private String whatsBad;
	private String forWhom;
	/**
	 * Kept as a single String column like budgetObj; any structure inside the text is up to the
	 * code that writes and reads it.
	 */
	private String currencyObj;
	private String currencyCode;
	private String budgetObj;
	private String regionsDesc;
	private String currencyDesc;
	private String currencyExchange;
	private String toStay;
	private String culture;
	private String customs;
	private String hygiene;
	private String history;
	private String festivals;
	private String food;
	private String shopping;
	private String nightlife;
	private String tips;
	private String tags;
	private String continent;
	private String region;
	private String idealDays;//length of days to spend
	private String coverImg;
	/**
	 * The four doubles here are primitives, so a new instance starts at 0.0 and none of them can
	 * hold a SQL NULL.
	 */
	private double rating;
	private double popularity;
	private double lat;
	private double lng;
	
	private double roadDistanceMultiplier;
	/**
	 * Primitive int, so it defaults to 0 when it is never set.
	 */
	private int packageMinrate;
	/**
	 * Boxed Integer, unlike the other numeric fields, so it can carry a NULL column value through
	 * to callers, who must check for null before unboxing.
	 */
	private Integer monetized;

	
	@Column(name = "countryCode", length = 100,
			insertable = true, updatable = true, nullable = false)
	@Id
	public String getCountryCode() {
		return countryCode;
	}
	/**
	 * This value identifies the row, so set it before persisting and leave it unchanged once the
	 * entity is managed.
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	/**
	 * No length is given here or on the other text columns, so generated schemas use the JPA
	 * default of 255 characters for each. Longer text needs a length or an explicit column
	 * definition.
	 */
	@Column(name = "countryName", insertable = true, updatable = true)
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	
	@Column(name = "tagline", insertable = true, updatable = true)
	public String getTagline() {
		return tagline;
	}
	public void setTagline(String tagline) {
		this.tagline = tagline;
	}
	
	@Column(name = "shortIntro", insertable = true, updatable = true)
	public String getShortIntro() {
		return shortIntro;
	}
	public void setShortIntro(String shortIntro) {
		this.shortIntro = shortIntro;
	}
	
	@Column(name = "whatsGood", insertable = true, updatable = true)
	public String getWhatsGood() {
		return whatsGood;
	}
	public void setWhatsGood(String whatsGood) {
		this.whatsGood = whatsGood;
	}
	
	@Column(name = "whatsBad", insertable = true, updatable = true)
	public String getWhatsBad() {
		return whatsBad;
	}
	public void setWhatsBad(String whatsBad) {
		this.whatsBad = whatsBad;
	}
	
	@Column(name = "forWhom", insertable = true, updatable = true)
	public String getForWhom() {
		return forWhom;
	}
	public void setForWhom(String forWhom) {
		this.forWhom = forWhom;
	}
	
	@Column(name = "currencyObj", insertable = true, updatable = true)
	public String getCurrencyObj() {
		return currencyObj;
	}
	public void setCurrencyObj(String currencyObj) {
		this.currencyObj = currencyObj;
	}
	
	@Column(name = "currencyCode", insertable = true, updatable = true)
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
	@Column(name = "budgetObj", insertable = true, updatable = true)
	public String getBudgetObj() {
		return budgetObj;
	}
	public void setBudgetObj(String budgetObj) {
		this.budgetObj = budgetObj;
	}
	
	@Column(name = "regionsDesc", insertable = true, updatable = true)
	public String getRegionsDesc() {
		return regionsDesc;
	}
	public void setRegionsDesc(String regionsDesc) {
		this.regionsDesc = regionsDesc;
	}
	
	@Column(name = "currencyDesc", insertable = true, updatable = true)
	public String getCurrencyDesc() {
		return currencyDesc;
	}
	public void setCurrencyDesc(String currencyDesc) {
		this.currencyDesc = currencyDesc;
	}
	
	@Column(name = "currencyExchange", insertable = true, updatable = true)
	public String getCurrencyExchange() {
		return currencyExchange;
	}
	public void setCurrencyExchange(String currencyExchange) {
		this.currencyExchange = currencyExchange;
	}
	
	@Column(name = "toStay", insertable = true, updatable = true)
	public String getToStay() {
		return toStay;
	}
	public void setToStay(String toStay) {
		this.toStay = toStay;
	}
	
	@Column(name = "culture", insertable = true, updatable = true)
	public String getCulture() {
		return culture;
	}
	public void setCulture(String culture) {
		this.culture = culture;
	}
	
	@Column(name = "food", insertable = true, updatable = true)
	public String getFood() {
		return food;
	}
	public void setFood(String food) {
		this.food = food;
	}
	
	@Column(name = "tips", insertable = true, updatable = true)
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	
	@Column(name = "nightlife", insertable = true, updatable = true)
	public String getNightlife() {
		return nightlife;
	}
	public void setNightlife(String nightlife) {
		this.nightlife = nightlife;
	}
	
	@Column(name = "shopping", insertable = true, updatable = true)
	public String getShopping() {
		return shopping;
	}
	public void setShopping(String shopping) {
		this.shopping = shopping;
	}
	
	@Column(name = "festivals", insertable = true, updatable = true)
	public String getFestivals() {
		return festivals;
	}
	public void setFestivals(String festivals) {
		this.festivals = festivals;
	}
	
	@Column(name = "history", insertable = true, updatable = true)
	public String getHistory() {
		return history;
	}
	public void setHistory(String history) {
		this.history = history;
	}
	
	@Column(name = "hygiene", insertable = true, updatable = true)
	public String getHygiene() {
		return hygiene;
	}
	public void setHygiene(String hygiene) {
		this.hygiene = hygiene;
	}
	
	@Column(name = "customs", insertable = true, updatable = true)
	public String getCustoms() {
		return customs;
	}
	public void setCustoms(String customs) {
		this.customs = customs;
	}
	
	@Column(name = "continent", insertable = true, updatable = true)
	public String getContinent() {
		return continent;
	}
	public void setContinent(String continent) {
		this.continent = continent;
	}
	
	@Column(name = "region", insertable = true, updatable = true)
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	
	/**
	 * Unlike the other camelCase column names, this one is snake_case. Native SQL must use
	 * ideal_days, while JPQL uses the property name idealDays.
	 */
	@Column(name = "ideal_days", insertable = true, updatable = true)
	public String getIdealDays() {
		return idealDays;
	}
	public void setIdealDays(String idealDays) {
		this.idealDays = idealDays;
	}
	
	@Column(name = "tags", insertable = true, updatable = true)
	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	
	@Column(name = "coverImg", insertable = true, updatable = true)
	public String getCoverImg() {
		return coverImg;
	}
	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}
	
	/**
	 * Any double is stored as given; no range is enforced here.
	 */
	@Column(name = "rating", insertable = true, updatable = true)
	public double getRating() {
		return rating;
	}
	public void setRating(double rating) {
		this.rating = rating;
	}
	
	@Column(name = "popularity", insertable = true, updatable = true)
	public double getPopularity() {
		return popularity;
	}
	public void setPopularity(double popularity) {
		this.popularity = popularity;
	}
	
	/**
	 * Latitude and longitude are stored as independent doubles, with no check that they fall
	 * within ±90 and ±180.
	 */
	@Column(name = "lat", insertable = true, updatable = true)
	public double getLat() {
		return lat;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	
	@Column(name = "lng", insertable = true, updatable = true)
	public double getLng() {
		return lng;
	}
	public void setLng(double lng) {
		this.lng = lng;
	}
	/**
	 * No check is made on this factor, so a value of 0 left from an unset field is stored as is.
	 */
	@Column(name = "roadDistanceMultiplier", insertable = true, updatable = true)
	public double getRoadDistanceMultiplier() {
		return roadDistanceMultiplier;
	}
	
	public void setRoadDistanceMultiplier(double roadDistanceMultiplier) {
		this.roadDistanceMultiplier = roadDistanceMultiplier;
	}
	/**
	 * An unset instance persists 0 here rather than NULL, because the field is a primitive.
	 */
	@Column(name = "packageMinrate", insertable = true, updatable = true)
	public int getPackageMinrate() {
		return packageMinrate;
	}
	public void setPackageMinrate(int packageMinrate) {
		this.packageMinrate = packageMinrate;
	}
	
	/**
	 * A row with NULL in this column loads as null, not as 0.
	 */
	@Column(name = "monetized",insertable = true,updatable = true)
	public Integer getMonetized() {
		return monetized;
	}
	public void setMonetized(Integer monetized) {
		this.monetized = monetized;
	}
}
