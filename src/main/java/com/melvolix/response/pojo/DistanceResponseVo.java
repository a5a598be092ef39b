/*
 * Holds a distance and a driving time between two place codes, alongside a third place code and
 * per-place values: five ints, a popularity, a road distance multiplier and a best-time string. It
 * is a serializable bean with no logic. Each field has its own getter and setter, and unset
 * numbers read as 0 or 0.0.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

public class DistanceResponseVo implements Serializable {

	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 316206063989059176L;

    /**
     * Snake_case fields keep snake_case accessors, so bean introspection exposes them as
     * from_place_code, to_place_code and driving_time; renaming an accessor renames that property.
     */
    private String from_place_code;
    private String to_place_code;
    private double distance;
	/**
	 * placeCode is a field independent of from_place_code and to_place_code; nothing here links
	 * them.
	 */
	private String placeCode;
	private int favorite;
	private int wishlist;
	private int beenThere;
    private int featured;
    private int freshness;
    private double popularity;
    private double roadDistanceMultiplier;
    /**
     * Stored as a String; this class neither parses nor validates it.
     */
    private String cityBestTimeBitmap;
    private double driving_time;

    public double getDriving_time() {
		return driving_time;
	}
	public void setDriving_time(double driving_time) {
		this.driving_time = driving_time;
	}
	public String getFrom_place_code() {
        return from_place_code;
    }
    public void setFrom_place_code(String from_place_code) {
        this.from_place_code = from_place_code;
    }
    public String getTo_place_code() {
        return to_place_code;
    }
    public void setTo_place_code(String to_place_code) {
        this.to_place_code = to_place_code;
    }
    public double getDistance() {
        return distance;
    }
    public void setDistance(double distance) {
        this.distance = distance;
    }
    public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}
	public int getFavorite() {
		return favorite;
	}
	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}
	public int getWishlist() {
		return wishlist;
	}
	public void setWishlist(int wishlist) {
		this.wishlist = wishlist;
	}
	public int getBeenThere() {
		return beenThere;
	}
	public void setBeenThere(int beenThere) {
		this.beenThere = beenThere;
	}


    public int getFeatured() {
        return featured;
    }
    public void setFeatured(int featured) {
        this.featured = featured;
    }
    public int getFreshness() {
        return freshness;
    }
    public void setFreshness(int freshness) {
        this.freshness = freshness;
    }
    public double getPopularity() {
        return popularity;
    }
    public void setPopularity(double popularity) {
        this.popularity = popularity;
    }
    /**
     * Returns the multiplier as stored; this class never applies it to distance.
     */
    public double getRoadDistanceMultiplier() {
        return roadDistanceMultiplier;
    }
    public void setRoadDistanceMultiplier(double roadDistanceMultiplier) {
        this.roadDistanceMultiplier = roadDistanceMultiplier;
    }
	/**
	 * @return the cityBestTimeBitmap
	 */
	public String getCityBestTimeBitmap() {
		return cityBestTimeBitmap;
	}
	/**
	 * @param cityBestTimeBitmap the cityBestTimeBitmap to set
	 */
	public void setCityBestTimeBitmap(String cityBestTimeBitmap) {
		this.cityBestTimeBitmap = cityBestTimeBitmap;
	}
	

}
