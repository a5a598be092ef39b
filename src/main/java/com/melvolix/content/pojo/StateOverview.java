/*
 * Maps one row of the state_overview table to a persistable JPA entity that holds a state's
 * descriptive text, coordinates and numeric figures, keyed by a caller-assigned stateCode and read
 * and written by the provider through its getter and setter pairs.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "state_overview")
public class StateOverview implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to the
     * class; changing it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Backs the primary key; no generator is declared, so the value must be set before the entity
     * is persisted.
     */
    private String stateCode;
    private String stateName;
    private String bestTimeObjective;
    private String bestTimeText;
    private String stateTagline;
    private String firstPara;
    /**
     * Stored in the column readMoreText rather than a column named after the property, so renaming
     * this property does not rename the column.
     */
    private String readMore;
    private String foodFirstPara;
    private String foodDetails;
    /**
     * Wrapper types are used here and for the numeric fields below so that a NULL column loads as
     * null instead of failing to unbox into a primitive.
     */
    private Double lat;
    private Double lng;
    private String statePeople;
    private String statePeopleImage;
    private String stateTags;
    private String capitalPlaceCode;
    /**
     * Held and persisted as plain text; the entity does not parse or validate its contents.
     */
    private String bestTimeBitmap;

    private String regionCode;
    private String regionName;
    private String geography;
    private String history;
    private String countryCode;
    private String coverImg;
    private String stateAirport;
    private String forWhom;

    /**
     * These rating and count values are stored as given; the entity applies no range or sign check
     * to any of them.
     */
    private Double popularity;
    private Double stateRating;
    private Integer minDays;
    private Integer maxDays;
    private Integer wishlist;
    private Integer freshness;
    private Integer featured;
    private Integer numDestinations;
    private Integer packageMinrate;
    private Integer monetized;

    /**
     * Declared apart from the other strings but mapped the same way, with a length of 100 in
     * generated schemas.
     */
    private String stateImageURL;

    /**
     * JPA requires a no-argument constructor so the provider can instantiate the entity before
     * filling it through the setters.
     */
    public StateOverview() {
    }

    /**
     * @return the stateCode
     */
    @Id
    @Column(name = "stateCode", insertable = true, updatable = true, length = 100)
    public String getStateCode() {
        // Read by the provider to obtain the identifier when persisting, merging or looking up the
        // row.
        return stateCode;
    }

    /**
     * @param stateCode the stateCode to set
     */
    public void setStateCode(String stateCode) {
        // Under the persistence spec, the identifier of a managed instance must not be changed, so
        // this setter is meant for new or detached objects.
        this.stateCode = stateCode;
    }

    /**
     * @return the stateName
     */
    @Column(name = "stateName", insertable = true, updatable = true, length = 100)
    public String getStateName() {
        return stateName;
    }

    /**
     * @param stateName the stateName to set
     */
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * @return the stateImageURL
     */
    @Column(name = "stateImageURL", insertable = true, updatable = true, length = 100)
    public String getStateImageURL() {
        return stateImageURL;
    }

    /**
     * @param stateImageURL the stateImageURL to set
     */
    public void setStateImageURL(String stateImageURL) {
        this.stateImageURL = stateImageURL;
    }

    /**
     * @return the bestTimeObjective
     */
    @Column(name = "bestTimeObjective", insertable = true, updatable = true, length = 100)
    public String getBestTimeObjective() {
        return bestTimeObjective;
    }

    /**
     * @param bestTimeObjective the bestTimeObjective to set
     */
    public void setBestTimeObjective(String bestTimeObjective) {
        this.bestTimeObjective = bestTimeObjective;
    }

    /**
     * @return the bestTimeText
     */
    @Column(name = "bestTimeText", insertable = true, updatable = true, length = 100)
    public String getBestTimeText() {
        return bestTimeText;
    }

    /**
     * @param bestTimeText the bestTimeText to set
     */
    public void setBestTimeText(String bestTimeText) {
        this.bestTimeText = bestTimeText;
    }

    /**
     * @return the stateTagline
     */
    @Column(name = "stateTagline", insertable = true, updatable = true, length = 100)
    public String getStateTagline() {
        return stateTagline;
    }

    /**
     * @param stateTagline the stateTagline to set
     */
    public void setStateTagline(String stateTagline) {
        this.stateTagline = stateTagline;
    }

    /**
     * @return the firstPara
     */
    @Column(name = "firstPara", insertable = true, updatable = true, length = 100)
    public String getFirstPara() {
        return firstPara;
    }

    /**
     * @param firstPara the firstPara to set
     */
    public void setFirstPara(String firstPara) {
        this.firstPara = firstPara;
    }

    /**
     * @return the readMore
     */
    @Column(name = "readMoreText", insertable = true, updatable = true, length = 100)
    public String getReadMore() {
        // The value comes from the readMoreText column declared on this getter.
        return readMore;
    }

    /**
     * @param readMore the readMore to set
     */
    public void setReadMore(String readMore) {
        this.readMore = readMore;
    }

    /**
     * @return the foodFirstPara
     */
    @Column(name = "foodFirstPara", insertable = true, updatable = true, length = 100)
    public String getFoodFirstPara() {
        return foodFirstPara;
    }

    /**
     * @param foodFirstPara the foodFirstPara to set
     */
    public void setFoodFirstPara(String foodFirstPara) {
        this.foodFirstPara = foodFirstPara;
    }

    /**
     * @return the foodDetails
     */
    @Column(name = "foodDetails", insertable = true, updatable = true, length = 100)
    public String getFoodDetails() {
        return foodDetails;
    }

    /**
     * @param foodDetails the foodDetails to set
     */
    public void setFoodDetails(String foodDetails) {
        this.foodDetails = foodDetails;
    }

    /**
     * @return the lat
     */
    @Column(name = "lat", insertable = true, updatable = true)
    public Double getLat() {
        // No length is given because length applies only to string columns; precision is left to
        // the provider's default mapping of Double.
        return lat;
    }

    /**
     * @param lat the lat to set
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    /**
     * @return the lng
     */
    @Column(name = "lng", insertable = true, updatable = true)
    public Double getLng() {
        return lng;
    }

    /**
     * @param lng the lng to set
     */
    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * @return the statePeople
     */
    @Column(name = "statePeople", insertable = true, updatable = true)
    public String getStatePeople() {
        // With no length attribute, JPA's default string length of 255 applies when a schema is
        // generated from these mappings, unlike the properties above that set 100.
        return statePeople;
    }

    /**
     * @param statePeople the statePeople to set
     */
    public void setStatePeople(String statePeople) {
        this.statePeople = statePeople;
    }

    /**
     * @return the statePeopleImage
     */
    @Column(name = "statePeopleImage", insertable = true, updatable = true)
    public String getStatePeopleImage() {
        return statePeopleImage;
    }

    /**
     * @param statePeopleImage the statePeopleImage to set
     */
    public void setStatePeopleImage(String statePeopleImage) {
        this.statePeopleImage = statePeopleImage;
    }

    /**
     * Kept as a single string column; any splitting into separate tags happens outside this
     * entity.
     */
    @Column(name = "stateTags", insertable = true, updatable = true)
    public String getStateTags() {
        return stateTags;
    }

    public void setStateTags(String stateTags) {
        this.stateTags = stateTags;
    }

    /**
     * Holds a code value only; no relationship mapping is declared, so the provider does not load
     * or check a linked entity.
     */
    @Column(name = "capitalPlaceCode", insertable = true, updatable = true)
    public String getCapitalPlaceCode() {
        return capitalPlaceCode;
    }

    public void setCapitalPlaceCode(String capitalPlaceCode) {
        this.capitalPlaceCode = capitalPlaceCode;
    }

    /**
     * Mapped as a string column with the default length, not as a numeric or binary type.
     */
    @Column(name = "bestTimeBitmap", insertable = true, updatable = true)
    public String getBestTimeBitmap() {
        return bestTimeBitmap;
    }

    public void setBestTimeBitmap(String bestTimeBitmap) {
        this.bestTimeBitmap = bestTimeBitmap;
    }

    /**
     * A Double, so fractional values survive the round trip to the database.
     */
    @Column(name = "popularity", insertable = true, updatable = true)
    public Double getPopularity() {
        return popularity;
    }

    public void setPopularity(Double popularity) {
        this.popularity = popularity;
    }

    @Column(name = "stateRating", insertable = true, updatable = true)
    public Double getStateRating() {
        return stateRating;
    }

    public void setStateRating(Double stateRating) {
        this.stateRating = stateRating;
    }

    /**
     * The entity enforces no relation between minDays and maxDays; both are stored exactly as set.
     */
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

    /**
     * Stored as a nullable Integer; a missing value reads back as null, not zero.
     */
    @Column(name = "wishlist", insertable = true, updatable = true)
    public Integer getWishlist() {
        return wishlist;
    }

    public void setWishlist(Integer wishlist) {
        this.wishlist = wishlist;
    }

    @Column(name = "freshness", insertable = true, updatable = true)
    public Integer getFreshness() {
        return freshness;
    }

    public void setFreshness(Integer freshness) {
        this.freshness = freshness;
    }

    /**
     * Uses the default string length in generated schemas.
     */
    @Column(name = "stateAirport", insertable = true, updatable = true)
    public String getStateAirport() {
        return stateAirport;
    }

    public void setStateAirport(String stateAirport) {
        this.stateAirport = stateAirport;
    }

    /**
     * The region is kept as a code and name pair of plain columns, with no join to another table.
     */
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

    /**
     * An Integer rather than a boolean, so any value, including null, is stored as set.
     */
    @Column(name = "featured", insertable = true, updatable = true)
    public Integer getFeatured() {
        return featured;
    }

    public void setFeatured(Integer featured) {
        this.featured = featured;
    }

    /**
     * A stored count, not derived from other rows; it changes only when this setter is called.
     */
    @Column(name = "numDestinations", insertable = true, updatable = true)
    public Integer getNumDestinations() {
        return numDestinations;
    }

    public void setNumDestinations(Integer numDestinations) {
        this.numDestinations = numDestinations;
    }

    @Column(name = "geography", insertable = true, updatable = true)
    public String getGeography() {
        return geography;
    }

    public void setGeography(String geography) {
        this.geography = geography;
    }

    @Column(name = "forWhom", insertable = true, updatable = true)
    public String getForWhom() {
        return forWhom;
    }

    public void setForWhom(String forWhom) {
        this.forWhom = forWhom;
    }

    @Column(name = "history", insertable = true, updatable = true)
    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    /**
     * One of the few string columns here with an explicit length of 100.
     */
    @Column(name = "countryCode", insertable = true, updatable = true, length = 100)
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Column(name = "coverImg", insertable = true, updatable = true)
    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Stored as an Integer, so whole numbers only; fractional amounts cannot be kept in this
     * column.
     */
    @Column(name = "packageMinrate", insertable = true, updatable = true)
    public Integer getPackageMinrate() {
        return packageMinrate;
    }

    public void setPackageMinrate(Integer packageMinrate) {
        this.packageMinrate = packageMinrate;
    }

    /**
     * Nullable Integer like featured; interpretation of its values happens outside this class.
     */
    @Column(name = "monetized", insertable = true, updatable = true)
    public Integer getMonetized() {
        return monetized;
    }

    public void setMonetized(Integer monetized) {
        this.monetized = monetized;
    }
}
