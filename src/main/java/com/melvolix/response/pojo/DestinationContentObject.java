/*
 * Gathers what a destination page shows: glance data, images and text, the city record, image
 * sections, monthly weather, nearby place names, packages, attractions, food description, images
 * and restaurants, and top-rated hotels. Only the glance image list can be replaced after the
 * object is built; every other field is read through a getter alone.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.AtAGlanceImages;
import com.melvolix.content.pojo.AtAGlanceText;
import com.melvolix.content.pojo.CityListData;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.MonthlyWeather;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.content.pojo.ToEatDesc;
import com.melvolix.content.pojo.ToEatImages;
import com.melvolix.content.pojo.ToEatRestaurants;
import com.melvolix.hotels.pojo.MelvolixHotels;
import com.melvolix.operations.pojo.PackageListed;

import java.util.List;

/**
 * Response holder for a destination page.
 */
public class DestinationContentObject {

	private AtAGlanceAdditionalData atAGlanceAdditionalData;
	private List<AtAGlanceImages> atAGlanceImagesList;
	private AtAGlanceText atAGlanceText;
	/**
	 * CityListData is a RelevanceResponseVO, so the city's ideal days come from its getIdealDays.
	 */
	private CityListData cityListData;
	private List<EntitySectionForImages> entitySections;
	private List<MonthlyWeather> monthlyWeather;
	/**
	 * Nearby places are held as plain strings, not as place objects.
	 */
	private List<String> nearbyPlaces;
	private List<PackageListed> packageList;
	/**
	 * A primitive flag that nothing here ties to packageList: it reads false until set, whatever
	 * the list holds, so a check for packages may need both.
	 */
	private boolean packageAvailable;
	private List<ToDoAttractions> toDoAttractionsList;
	private ToEatDesc toEatDesc;
	private List<ToEatImages> toEatImages;
	private List<ToEatRestaurants> toEatRestaurants;
	private List<MelvolixHotels> topRatedHotels;

	public AtAGlanceAdditionalData getAtAGlanceAdditionalData() {
		return atAGlanceAdditionalData;
	}

	public List<AtAGlanceImages> getAtAGlanceImagesList() {
		return atAGlanceImagesList;
	}

	/**
	 * The only setter in this class; it swaps the whole list reference, so later changes to the
	 * passed list show through the getter.
	 */
	public void setAtAGlanceImagesList(List<AtAGlanceImages> atAGlanceImagesList) {
		this.atAGlanceImagesList = atAGlanceImagesList;
	}

	public AtAGlanceText getAtAGlanceText() {
		return atAGlanceText;
	}

	public CityListData getCityListData() {
		return cityListData;
	}

	public List<EntitySectionForImages> getEntitySections() {
		return entitySections;
	}

	public List<MonthlyWeather> getMonthlyWeather() {
		return monthlyWeather;
	}

	public List<String> getNearbyPlaces() {
		return nearbyPlaces;
	}

	public List<PackageListed> getPackageList() {
		return packageList;
	}

	public boolean isPackageAvailable() {
		return packageAvailable;
	}

	public List<ToDoAttractions> getToDoAttractionsList() {
		return toDoAttractionsList;
	}

	public ToEatDesc getToEatDesc() {
		return toEatDesc;
	}

	public List<ToEatImages> getToEatImages() {
		return toEatImages;
	}

	public List<ToEatRestaurants> getToEatRestaurants() {
		return toEatRestaurants;
	}

	public List<MelvolixHotels> getTopRatedHotels() {
		return topRatedHotels;
	}
}
