package com.melvolix.andorid.app.melvolix.utils;

/**
 * The place lists of a profile: the type key that picks the screen to open, and the name shown.
 */
public enum PlaceTypeEnum {
    WISHLIST("wishlist", "Wishlist"),
    VISITED("visited", "Visited"),
    BROWSED("browsed", "Browsed"),
    RECOMMENDED("recommended", "Recommended");

    private final String placeType;
    private final String placeTypeName;

    PlaceTypeEnum(String placeType, String placeTypeName) {
        this.placeType = placeType;
        this.placeTypeName = placeTypeName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getPlaceTypeName() {
        return placeTypeName;
    }
}
