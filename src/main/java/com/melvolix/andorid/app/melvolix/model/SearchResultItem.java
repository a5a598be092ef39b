/*
 * Holds one suggestion as plain string fields with getters and setters; the description can be set
 * but has no getter here.
 */
package com.melvolix.andorid.app.melvolix.model;

/**
 * One search suggestion: a destination, attraction or state, by type, id, code and name.
 */
public class SearchResultItem {
    private String id;
    private String name;
    /**
     * The type is kept as a free string rather than an enum, so any value is accepted.
     */
    private String type;
    private String placeCode;
    /**
     * A place code and a place ID are both held, and each is set on its own.
     */
    private String placeID;
    private String description;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getPlaceCode() { return placeCode; }

    public void setPlaceCode(String placeCode) { this.placeCode = placeCode; }

    public String getPlaceID() { return placeID; }

    public void setPlaceID(String placeID) { this.placeID = placeID; }

    public void setDescription(String description) { this.description = description; }
}
