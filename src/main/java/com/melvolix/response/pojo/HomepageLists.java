/*
 * Carries two homepage lists, trending cities and collection-overview posts, for Java
 * serialization; both stay null until set, and the getters return the stored list itself.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.AppCollectionOverview;
import com.melvolix.content.pojo.CityListData;

import java.io.Serializable;
import java.util.List;

public class HomepageLists implements Serializable{
	
	/**
	 * Changing this id makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 3733966643580772362L;
	
	private List<CityListData> trendingCities;
	
	private List<AppCollectionOverview> posts;

	public List<CityListData> getTrendingCities() {
		return trendingCities;
	}

	public void setTrendingCities(List<CityListData> trendingCities) {
		this.trendingCities = trendingCities;
	}

	public List<AppCollectionOverview> getPosts() {
		return posts;
	}

	public void setPosts(List<AppCollectionOverview> posts) {
		this.posts = posts;
	}
	
	

}
