/*
 * Gathers the content for one region page into a single Serializable holder: the region overview
 * plus lists for reaching it, getting around, top destinations, top countries, images and two
 * EntitySectionForImages lists. Each part is set on its own and stays null until set, and the
 * getters hand back the stored references without copying. Java serialization of this object
 * succeeds only if the element types in its filled lists are Serializable too.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.CountryOverview;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.GettingAroundRegion;
import com.melvolix.content.pojo.RegionImages;
import com.melvolix.content.pojo.RegionOverview;
import com.melvolix.content.pojo.ToReachRegion;

import java.io.Serializable;
import java.util.List;

public class RegionContentObject implements Serializable {

	private static final long				serialVersionUID	= 3200445275842896396L;
	/**
	 * These fields have no access modifier, so classes in this package can read and replace them
	 * directly, bypassing the setters.
	 */
	RegionOverview							regionOverview;
	List<ToReachRegion>						toReach;
	List<GettingAroundRegion>				gettingAround;
	List<MelvolixListResponseVO>			topRegionDests;
	List<CountryOverview>					topRegionCountries;
	/**
	 * flexParas and regionBestTime share one element type, so the compiler will not catch a list
	 * set into the wrong one.
	 */
	List<EntitySectionForImages>			flexParas;
	List<RegionImages>						regionImages;
	List<EntitySectionForImages>			regionBestTime;

	public RegionOverview getRegionOverview() {
		return regionOverview;
	}

	public void setRegionOverview(RegionOverview regionOverview) {
		this.regionOverview = regionOverview;
	}
	
	public List<ToReachRegion> getToReach() {
		return toReach;
	}

	public void setToReach(List<ToReachRegion> toReach) {
		this.toReach = toReach;
	}

	public List<GettingAroundRegion> getGettingAround() {
		return gettingAround;
	}

	public void setGettingAround(List<GettingAroundRegion> gettingAround) {
		this.gettingAround = gettingAround;
	}

	public List<MelvolixListResponseVO> getTopRegionDests() {
		return topRegionDests;
	}

	public void setTopRegionDests(List<MelvolixListResponseVO> topRegionDests) {
		this.topRegionDests = topRegionDests;
	}

	public List<CountryOverview> getTopRegionCountries() {
		return topRegionCountries;
	}

	public void setTopRegionCountries(List<CountryOverview> topRegionCountries) {
		this.topRegionCountries = topRegionCountries;
	}

	public List<EntitySectionForImages> getFlexParas() {
		return flexParas;
	}

	public void setFlexParas(List<EntitySectionForImages> flexParas) {
		this.flexParas = flexParas;
	}

	public List<RegionImages> getRegionImages() {
		return regionImages;
	}

	public void setRegionImages(List<RegionImages> regionImages) {
		this.regionImages = regionImages;
	}

	public List<EntitySectionForImages> getRegionBestTime() {
		return regionBestTime;
	}

	public void setRegionBestTime(List<EntitySectionForImages> regionBestTime) {
		this.regionBestTime = regionBestTime;
	}

	
}
