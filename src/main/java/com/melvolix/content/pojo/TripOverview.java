/*
 * JPA entity for table trip_overview, with one row per tripId describing a trip. A row holds the
 * name, image, region, starting city and its coordinates, tags, best time, popularity, day range,
 * type, totals, counters, rating, intro and a package id. The @Id annotation is on getTripId, so
 * the provider uses property access, and every getter with @Column maps to the column of the same
 * name. trendingRelevance is marked @Transient on its getter, so it exists only in memory and must
 * be set by callers before compareTo is used. compareTo orders trips by that value, highest first.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "trip_overview")
public class TripOverview implements Serializable,Comparable<TripOverview> {

	/**
	 * Serialization stream version; changing it makes previously serialized trips fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 6042022140332526458L;

    private String                          tripName;
    private String                          tripId;
    private String                          tripImage;
    private String                          regionCode;
    private String                          regionName;
    private String                          startingCity;

    /**
     * Wrapper types such as Double and Integer let these columns carry null, which a primitive
     * could not. Getters return null for unset values, so callers that unbox them must check
     * first.
     */
    private Double                         startingCityLatitude;
    private Double                         startingCityLongitude;
    private String                          tagsList;
    private String                          tripBestTime;
    private Double                          popularity;
    /**
     * minDays and maxDays are independent columns; nothing here checks one against the other.
     */
    private Integer                          minDays;
    private Integer                          maxDays;
    private String                          tripType;

    /**
     * Total distance and time are text, not numbers, so no arithmetic or numeric ordering happens
     * here.
     */
    private String                          totalDistance;
    private String                          totalTime;

    /**
     * These Integer values are only held and returned; this class never changes or interprets
     * them.
     */
    private Integer                          favorite;
    private Integer                          wishlist;
    private Integer                          beenThere;

    private Integer                          featured;

    /**
     * featured and freshness are plain Integer columns, read and written without any
     * interpretation here.
     */
    private Integer                          freshness;

    /**
     * tripCities is a single string column; any list structure inside it is not parsed here.
     */
    private String tripCities;

    private Double                          tripRating;

    private String tripBestTimeText;

    private String tripNearestAirport;

    private String tripIntro;

    private Double trendingRelevance;

    /**
     * packageId is a primitive int, unlike the other numeric fields, so a new object reads 0 and
     * it can't represent a missing value.
     */
    private int packageId;


    @Column(name = "tripId", insertable = true, updatable = true)
	@Id
	public String getTripId() {
		return tripId;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	@Column(name = "tripName", insertable = true, updatable = true)
	public String getTripName() {
		return tripName;
	}

	public void setTripName(String tripName) {
		this.tripName = tripName;
	}

	@Column(name = "tripImage", insertable = true, updatable = true)
	public String getTripImage() {
		return tripImage;
	}

	public void setTripImage(String tripImage) {
		this.tripImage = tripImage;
	}

	@Column(name = "regionCode", insertable = true, updatable = true)
	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	@Column(name = "regionName", insertable = true, updatable = true)
	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	@Column(name = "startingCity", insertable = true, updatable = true)
	public String getStartingCity() {
		return startingCity;
	}

	public void setStartingCity(String startingCity) {
		this.startingCity = startingCity;
	}

	@Column(name = "startingCityLatitude", insertable = true, updatable = true)
	public Double getStartingCityLatitude() {
		return startingCityLatitude;
	}

	public void setStartingCityLatitude(Double startingCityLatitude) {
		this.startingCityLatitude = startingCityLatitude;
	}

	@Column(name = "startingCityLongitude", insertable = true, updatable = true)
	public Double getStartingCityLongitude() {
		return startingCityLongitude;
	}

	public void setStartingCityLongitude(Double startingCityLongitude) {
		this.startingCityLongitude = startingCityLongitude;
	}

	@Column(name = "tagsList", insertable = true, updatable = true)
	public String getTagsList() {
		return tagsList;
	}

	public void setTagsList(String tagsList) {
		this.tagsList = tagsList;
	}

	@Column(name = "tripBestTime", insertable = true, updatable = true)
	public String getTripBestTime() {
		return tripBestTime;
	}

	public void setTripBestTime(String tripBestTime) {
		this.tripBestTime = tripBestTime;
	}

	@Column(name = "popularity", insertable = true, updatable = true)
	public Double getPopularity() {
		return popularity;
	}

	public void setPopularity(Double popularity) {
		this.popularity = popularity;
	}

	@Column(name = "minDays", insertable = true, updatable = true)
	public Integer getMinDays() {
		return minDays;
	}

	public void setMinDays(Integer minDays) {
		this.minDays = minDays;
	}

	@Column(name = "maxDays", insertable = true, updatable = true)
	public Integer getMaxDays() {
		return maxDays;
	}

	public void setMaxDays(Integer maxDays) {
		this.maxDays = maxDays;
	}

	@Column(name = "tripType", insertable = true, updatable = true)
	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	@Column(name = "totalDistance", insertable = true, updatable = true)
	public String getTotalDistance() {
		return totalDistance;
	}

	public void setTotalDistance(String totalDistance) {
		this.totalDistance = totalDistance;
	}

	@Column(name = "totalTime", insertable = true, updatable = true)
	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	@Column(name = "favorite", insertable = true, updatable = true)
	public Integer getFavorite() {
		return favorite;
	}

	public void setFavorite(Integer favorite) {
		this.favorite = favorite;
	}

	@Column(name = "wishlist", insertable = true, updatable = true)
	public Integer getWishlist() {
		return wishlist;
	}

	public void setWishlist(Integer wishlist) {
		this.wishlist = wishlist;
	}

	@Column(name = "beenThere", insertable = true, updatable = true)
	public Integer getBeenThere() {
		return beenThere;
	}

	public void setBeenThere(Integer beenThere) {
		this.beenThere = beenThere;
	}

	@Column(name = "featured", insertable = true, updatable = true)
	public Integer getFeatured() {
		return featured;
	}

	public void setFeatured(Integer featured) {
		this.featured = featured;
	}

	@Column(name = "freshness", insertable = true, updatable = true)
	public Integer getFreshness() {
		return freshness;
	}

	public void setFreshness(Integer freshness) {
		this.freshness = freshness;
	}

    @Column(name = "tripCities", insertable = true, updatable = true)
    public String getTripCities() {
        return tripCities;
    }

    public void setTripCities(String tripCities) {
        this.tripCities = tripCities;
    }

    @Column(name = "tripRating", insertable = true, updatable = true)
    public Double getTripRating() {
        return tripRating;
    }

    public void setTripRating(Double tripRating) {
        this.tripRating = tripRating;
    }

    @Column(name = "tripBestTimeText", insertable = true, updatable = true)
    public String getTripBestTimeText() {
        return tripBestTimeText;
    }

    public void setTripBestTimeText(String tripBestTimeText) {
        this.tripBestTimeText = tripBestTimeText;
    }

    @Column(name = "tripNearestAirport", insertable = true, updatable = true)
    public String getTripNearestAirport() {
        return tripNearestAirport;
    }

    public void setTripNearestAirport(String tripNearestAirport) {
        this.tripNearestAirport = tripNearestAirport;
    }

    @Column(name = "tripIntro", insertable = true, updatable = true)
    public String getTripIntro() {
        return tripIntro;
    }

    public void setTripIntro(String tripIntro) {
        this.tripIntro = tripIntro;
    }

    @Transient
    public Double getTrendingRelevance() {
        return trendingRelevance;
    }

    public void setTrendingRelevance(Double trendingRelevance) {
        this.trendingRelevance = trendingRelevance;
    }

    @Column(name = "packageId", insertable = true, updatable = true)
    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    // Descending by trending relevance
    @Override
    public int compareTo(TripOverview tripOverview) {

        // The arguments are swapped so higher relevance sorts first: with this trip at 0.9 and the
        // other at 0.4, Double.compare(0.4, 0.9) returns -1, placing this trip earlier. Equal
        // values return 0, and a stable sort such as Collections.sort then keeps their input
        // order. Double.compare ranks NaN above every number, so a NaN relevance sorts first. Both
        // values are unboxed, so a null relevance on either trip throws NullPointerException, and
        // every trip being sorted needs it set.
        return Double.compare(tripOverview.getTrendingRelevance(), this.getTrendingRelevance());
    }
}
