/*
 * JPA entity for the atAGlanceText table, carrying the descriptive text blocks for one place,
 * keyed by placeCode. Mapping uses property access because @Id is on a getter, so the annotations
 * on the getters set each column's name and length. The caller assigns the key, which is not
 * generated, so there is at most one row per place code.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "atAGlanceText")
public class AtAGlanceText implements Serializable {

	private static final long serialVersionUID = -319059773364843516L;

	private String placeCode;
	private String tagline;
	private String firstPara;
	private String forWhom;
	private String readMoreText;
	private String bestTimeText;
	private String bestTimeObjective;
	private String subRegion;
	private String religion;
	private String customs;
	private String lang;
	private String history;
	private String tips;
	private String nightlife;
	private String shopping;

	/**
	 * placeCode must be set before persisting because it is not generated, is declared non-null
	 * and is the only key. Saving two instances with the same code targets the same row.
	 */
	@Column(name = "placeCode", length = 100, insertable = true, updatable = true, nullable = false)
	@Id
	public String getPlaceCode() {
		return placeCode;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	/**
	 * Each length is the column size the provider uses when it generates the schema. Sizes here
	 * range from 100 characters, as for tagline, to 2500 for readMoreText and bestTimeText.
	 */
	@Column(name = "tagline", length = 100, insertable = true, updatable = true)
	public String getTagline() {
		return tagline;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	/**
	 * firstPara and forWhom sit in the middle of that range at 1000 characters.
	 */
	@Column(name = "firstPara", length = 1000, insertable = true, updatable = true)
	public String getFirstPara() {
		return firstPara;
	}

	public void setFirstPara(String firstPara) {
		this.firstPara = firstPara;
	}

	@Column(name = "forWhom", length = 1000, insertable = true, updatable = true)
	public String getForWhom() {
		return forWhom;
	}

	public void setForWhom(String forWhom) {
		this.forWhom = forWhom;
	}

	/**
	 * readMoreText and bestTimeText, at 2500 characters, are the widest columns in this entity.
	 */
	@Column(name = "readMoreText", length = 2500, insertable = true, updatable = true)
	public String getReadMoreText() {
		return readMoreText;
	}

	public void setReadMoreText(String readMoreText) {
		this.readMoreText = readMoreText;
	}

	@Column(name = "bestTimeText", length = 2500, insertable = true, updatable = true)
	public String getBestTimeText() {
		return bestTimeText;
	}

	public void setBestTimeText(String bestTimeText) {
		this.bestTimeText = bestTimeText;
	}

	@Column(name = "bestTimeObjective", length = 100, insertable = true, updatable = true)
	public String getBestTimeObjective() {
		return bestTimeObjective;
	}

	public void setBestTimeObjective(String bestTimeObjective) {
		this.bestTimeObjective = bestTimeObjective;
	}

	@Column(name = "subRegion", length = 100, insertable = true, updatable = true)
	public String getSubRegion() {
		return subRegion;
	}

	public void setSubRegion(String subRegion) {
		this.subRegion = subRegion;
	}

	@Column(name = "religion", length = 100, insertable = true, updatable = true)
	public String getReligion() {
		return religion;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	@Column(name = "customs", length = 100, insertable = true, updatable = true)
	public String getCustoms() {
		return customs;
	}

	public void setCustoms(String customs) {
		this.customs = customs;
	}

	@Column(name = "lang", length = 100, insertable = true, updatable = true)
	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * history, tips, nightlife and shopping share the 100-character size of the short fields, so
	 * longer text for any of them needs its length raised here and in the table.
	 */
	@Column(name = "history", length = 100, insertable = true, updatable = true)
	public String getHistory() {
		return history;
	}

	public void setHistory(String history) {
		this.history = history;
	}

	@Column(name = "tips", length = 100, insertable = true, updatable = true)
	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	@Column(name = "nightlife", length = 100, insertable = true, updatable = true)
	public String getNightlife() {
		return nightlife;
	}

	public void setNightlife(String nightlife) {
		this.nightlife = nightlife;
	}

	@Column(name = "shopping", length = 100, insertable = true, updatable = true)
	public String getShopping() {
		return shopping;
	}

	public void setShopping(String shopping) {
		this.shopping = shopping;
	}

}
