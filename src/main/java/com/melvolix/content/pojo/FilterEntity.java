/*
 * Holds one row of the filterEntity table: an entity's string id and type, display name, category,
 * parent codes, rating, several image URLs and a canonical value. Annotations sit on the getters
 * beside @Id, so JPA maps every column through the getter and setter pairs. Every column is
 * insertable and updatable, and no method here does more than read or assign its field.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 *	The Entity/POJO for all filters, popular places and
 *	things to do
 *
 */

@Entity
@Table(name = "filterEntity")
public class FilterEntity implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserialization of previously serialized
     * instances.
     */
    private static final long serialVersionUID = 4671895053806119571L;
    private int rowId;
    /**
     * entityId is a String distinct from the int key rowId, so looking a row up by entityId is a
     * query on a plain column, not a key lookup.
     */
    private String entityId;
    private String entityType;
    private String entityName;
    private String imageURL;
    private String squareImgURL;
    private String category;
    private String parentCodes;
    /**
     * double keeps a fractional rating value.
     */
    private double rating;
    private String thumbnailImgURL;
    private String canonical;


    @Column(insertable = true, name = "rowId", updatable = true)
    @Id
    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Column(insertable = true, name = "entityId", updatable = true)
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    @Column(insertable = true, name = "entityType", updatable = true)
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @Column(insertable = true, name = "entityName", updatable = true)
    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    @Column(insertable = true, name = "imageURL", updatable = true)
    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Column(insertable = true, name = "category", updatable = true)
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Column(insertable = true, name = "parentCodes", updatable = true)
    public String getParentCodes() {
        return parentCodes;
    }

    public void setParentCodes(String parentCodes) {
        this.parentCodes = parentCodes;
    }

    @Column(insertable = true, name = "rating", updatable = true)
    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }


    /**
     * The three image URL columns (imageURL, squareImgURL, thumbnailImgURL) are independent
     * strings, and nothing here derives one from another.
     */
    @Column(insertable = true, name = "squareImgURL", updatable = true)
    public String getSquareImgURL() {
        return squareImgURL;
    }


    public void setSquareImgURL(String squareImgURL) {
        this.squareImgURL = squareImgURL;
    }

    @Column(insertable = true, name = "thumbnailImgURL", updatable = true)
    public String getThumbnailImgURL() {
        return thumbnailImgURL;
    }

    public void setThumbnailImgURL(String thumbnailImgURL) {
        this.thumbnailImgURL = thumbnailImgURL;
    }

    @Column(insertable = true, name = "canonical", updatable = true)
    public String getCanonical() {
        return canonical;
    }

    public void setCanonical(String canonical) {
        this.canonical = canonical;
    }

}
