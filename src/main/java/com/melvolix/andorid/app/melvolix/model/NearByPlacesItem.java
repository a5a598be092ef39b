package com.melvolix.andorid.app.melvolix.model;

/**
 * A place near the one shown: its name, code, image and, for an attraction, its id.
 */
public class NearByPlacesItem {
    private String placeName;
    private String placeCode;
    private String placeImage;
    private String attractionId;

    public String getPlaceName() { return placeName; }

    public void setPlaceName(String placeName) { this.placeName = placeName; }

    public String getPlaceCode() { return placeCode; }

    public void setPlaceCode(String placeCode) { this.placeCode = placeCode; }

    public String getPlaceImage() { return placeImage; }

    public void setPlaceImage(String placeImage) { this.placeImage = placeImage; }

    public String getAttractionId() { return attractionId; }

    public void setAttractionId(String attractionId) { this.attractionId = attractionId; }
}
