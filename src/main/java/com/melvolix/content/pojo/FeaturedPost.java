/*
 * Describes one featured post for a place: its rank, post and image URLs, title, type and
 * relevance score. The class carries JPA annotations for the featured_posts table and Spring Data
 * MongoDB's @Document, so the same bean can be stored as a relational row or as a Mongo document.
 * Identity in hash-based collections comes from equals and hashCode, which both use only
 * featuredId and postId.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.data.mongodb.core.mapping.Document;

@Entity
@Table(name = "featured_posts")
@Document
public class FeaturedPost implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserialization of previously serialized
     * instances.
     */
    private static final long serialVersionUID = 188192233601788461L;
    private int featuredId;
    private String placeCode;
    private int rank;
    private String postUrl;
    private String imageUrl;
    private int postId;
    private String postTitle;
    private String postType;
    private float relevanceScore;
    private String imageUrlSquare;

    /**
     * Explicit no-argument constructor, which JPA needs to instantiate the entity when loading
     * rows.
     */
    public FeaturedPost() {}

    @Column(insertable = true, name = "featuredId", updatable = true)
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Id
    public int getFeaturedId() {
        return featuredId;
    }

    public void setFeaturedId(int featuredId) {
        this.featuredId = featuredId;
    }

    @Column(insertable = true, name = "placeCode", updatable = true)
    public String getPlaceCode(){
        return placeCode;
    }

    public void setPlaceCode(String placeCode){
        this.placeCode = placeCode;
    }

    @Column(insertable = true, name = "rank", updatable = true)
    public int getRank(){
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Column(insertable = true, name = "postUrl", updatable = true)
    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    @Column(insertable = true, name = "imageUrl", updatable = true)
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Column(insertable = true, name = "imageUrlSquare", updatable = true)
    public String getImageUrlSquare() {
        return imageUrlSquare;
    }

    public void setImageUrlSquare(String imageUrlSquare) {
        this.imageUrlSquare = imageUrlSquare;
    }

    @Column(insertable = true, name = "postId", updatable = true)
    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    @Column(insertable = true, name = "postTitle", updatable = true)
    public String getPostTitle(){
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    @Column(insertable = true, name = "postType", updatable = true)
    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    @Column(insertable = true, name = "relevanceScore", updatable = true)
    public float getRelevanceScore() {
        return relevanceScore;
    }

    public void setRelevanceScore(float relevanceScore) {
        this.relevanceScore = relevanceScore;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof FeaturedPost))
            return false;

        FeaturedPost featuredPost = (FeaturedPost) o;
        // Two posts count as equal when both featuredId and postId match, e.g. featuredId 1 with
        // postId 10 on both sides.
        return this.featuredId == featuredPost.getFeaturedId() && this.postId == featuredPost.getPostId();
    }

    @Override
    public int hashCode() {
        // Sums the same two fields that equals compares, so equal posts always share a hash.
        // Different pairs can collide: featuredId 1 with postId 10 and featuredId 2 with postId 9
        // both give 11, and equals then tells them apart. An overflowing sum wraps but stays
        // consistent with equals.
        return this.getFeaturedId() + this.getPostId();
    }

    /**
     * Post kinds BLOG and COLLECTION, nested in FeaturedPost; the postType column itself is stored
     * as a String.
     */
    public enum PostTypeEnum {
        BLOG,COLLECTION
    }

}
