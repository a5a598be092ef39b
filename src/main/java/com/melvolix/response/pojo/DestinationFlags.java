/*
 * Holds per-place flags and rating numbers keyed by a place code, mirroring CountryFlags field for
 * field except that the key is placeCode.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

public class DestinationFlags implements Serializable {

    /**
     * Same serialization id value as CountryFlags; that does not clash, because deserialization
     * compares the id only for a matching class name.
     */
    private static final long serialVersionUID = 6704616678575411748L;

    private String placeCode;
    private boolean inVisited;
    private boolean inWishlist;
    /**
     * hasRated is separate from rating, which reads 0 both when set to 0 and when never set.
     */
    private boolean hasRated;
    private int rating;
    private int totalRating;

    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    public boolean isInVisited() {
        return inVisited;
    }

    public void setInVisited(boolean inVisited) {
        this.inVisited = inVisited;
    }

    public boolean isInWishlist() {
        return inWishlist;
    }

    public void setInWishlist(boolean inWishlist) {
        this.inWishlist = inWishlist;
    }

    public boolean isHasRated() {
        return hasRated;
    }

    public void setHasRated(boolean hasRated) {
        this.hasRated = hasRated;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }
}
