package com.melvolix.response.pojo;

import com.melvolix.content.pojo.AppCollectionOverview;

import java.io.Serializable;
import java.util.List;

/**
 * Trending and user-recommended lists share the MelvolixListResponseVO type, while posts carry
 * collection overviews. Unset lists stay null, and Java serialization needs every element type to
 * be Serializable as well.
 */
public class NewHomepageData implements Serializable {

	private static final long serialVersionUID = 6057957401434350154L;
	private List<MelvolixListResponseVO> trendingData;
	private List<MelvolixListResponseVO> userRecommendedData;
	private List<AppCollectionOverview> posts;

	public List<MelvolixListResponseVO> getTrendingData() {
		return trendingData;
	}

	public void setTrendingData(List<MelvolixListResponseVO> trendingData) {
		this.trendingData = trendingData;
	}

	public List<MelvolixListResponseVO> getUserRecommendedData() {
		return userRecommendedData;
	}

	public void setUserRecommendedData(List<MelvolixListResponseVO> userRecommendedData) {
		this.userRecommendedData = userRecommendedData;
	}

	public List<AppCollectionOverview> getPosts() {
		return posts;
	}

	public void setPosts(List<AppCollectionOverview> posts) {
		this.posts = posts;
	}
	
}
