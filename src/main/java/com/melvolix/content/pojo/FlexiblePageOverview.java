/*
 * Holds one row of the flexiblePageOverview table: a page's title, URL, article body, cover image,
 * tag strings, author, publication data and meta and Open Graph fields. JPA maps it through the
 * annotated getters, and the provider generates pageId. equals treats two pages as equal when
 * their content fields match, regardless of id, author or publication data. It compares each pair
 * through the private helper same.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Model Class for Flexible Page data
 */
@Entity
@Table(name = "flexiblePageOverview")
public class FlexiblePageOverview implements Serializable {

    /**
     * serialVersionUID is fixed at 1L; changing it breaks deserialization of stored instances.
     */
    private static final long serialVersionUID = 1L;

    private int pageId;
    private String pageTitle;
    private String pageURL;
    /**
     * java.sql.Timestamp keeps both date and time of day, down to nanoseconds, matching a SQL
     * timestamp column.
     */
    private Timestamp publishedOn;
    private String author;
    private String article;
    private String coverImg;
    private int published;
    /**
     * Each tag group is a single String column. equals compares them as whole strings, so the same
     * tags written in a different order do not match.
     */
    private String categoryTags;
    private String featuredTags;
    private String blogTags;
    private String metaTitle;
    private String articleDesc;
    private int indexed;
    private String articleCanonical;
    private String ogTitle;
    private String ogImage;
    private String nearTag;
    private String placeTag;
    private String ogUrl;

    /**
     * Provider-generated primary key under the AUTO strategy. A new page holds 0 until the
     * provider assigns a value on insert.
     */
    @Column(insertable = true, name = "pageId", updatable = true)
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Id
    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    @Column(insertable = true, name = "pageTitle", updatable = true)
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Column(insertable = true, name = "pageURL", updatable = true)
    public String getPageURL() {
        return pageURL;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }

    /**
     * The only column here whose name differs from its property: publishedOn maps to published_on.
     */
    @Column(insertable = true, name = "published_on", updatable = true)
    public Timestamp getPublishedOn() {
        return publishedOn;
    }

    public void setPublishedOn(Timestamp publishedOn) {
        this.publishedOn = publishedOn;
    }

    @Column(insertable = true, name = "author", updatable = true)
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Column(insertable = true, name = "article", updatable = true)
    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    @Column(insertable = true, name = "coverImg", updatable = true)
    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Stored as an int column, and no method in this class interprets its value.
     */
    @Column(insertable = true, name = "published", updatable = true)
    public int getPublished() {
        return published;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    @Column(insertable = true, name = "categoryTags", updatable = true)
    public String getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(String categoryTags) {
        this.categoryTags = categoryTags;
    }

    @Column(insertable = true, name = "featuredTags", updatable = true)
    public String getFeaturedTags() {
        return featuredTags;
    }

    public void setFeaturedTags(String featuredTags) {
        this.featuredTags = featuredTags;
    }

    @Column(insertable = true, name = "blogTags", updatable = true)
    public String getBlogTags() {
        return blogTags;
    }

    public void setBlogTags(String blogTags) {
        this.blogTags = blogTags;
    }


    @Column(insertable = true, name = "metaTitle", updatable = true)
    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }


    @Column(insertable = true, name = "articleDesc", updatable = true)
    public String getArticleDesc() {
        return articleDesc;
    }

    public void setArticleDesc(String articleDesc) {
        this.articleDesc = articleDesc;
    }


    /**
     * Like published, this is an int column with no interpretation in this class.
     */
    @Column(insertable = true, name = "indexed", updatable = true)
    public int getIndexed() {
        return indexed;
    }

    public void setIndexed(int indexed) {
        this.indexed = indexed;
    }


    @Column(insertable = true, name = "articleCanonical", updatable = true)
    public String getArticleCanonical() {
        return articleCanonical;
    }

    public void setArticleCanonical(String articleCanonical) {
        this.articleCanonical = articleCanonical;
    }

    /**
     * Open Graph fields ogTitle, ogImage and ogUrl are separate columns, and equals ignores all of
     * them.
     */
    @Column(insertable = true, name = "ogTitle", updatable = true)
    public String getOgTitle() {
        return ogTitle;
    }

    public void setOgTitle(String ogTitle) {
        this.ogTitle = ogTitle;
    }

    @Column(insertable = true, name = "ogImage", updatable = true)
    public String getOgImage() {
        return ogImage;
    }

    public void setOgImage(String ogImage) {
        this.ogImage = ogImage;
    }

    @Column(insertable = true, name = "nearTag", updatable = true)
    public String getNearTag() {
        return nearTag;
    }

    public void setNearTag(String nearTag) {
        this.nearTag = nearTag;
    }

    @Column(insertable = true, name = "placeTag", updatable = true)
    public String getPlaceTag() {
        return placeTag;
    }

    public void setPlaceTag(String placeTag) {
        this.placeTag = placeTag;
    }

    @Column(insertable = true, name = "ogUrl", updatable = true)
    public String getOgUrl() {
        return ogUrl;
    }

    public void setOgUrl(String ogUrl) {
        this.ogUrl = ogUrl;
    }

    // Returns true only when all compared fields match; false otherwise, also for other types
    @Override
    public boolean equals(Object flexiblePageOverview){
        // A null argument fails the instanceof test and falls through to false.
        if(flexiblePageOverview instanceof FlexiblePageOverview){
            // Each comparison is null-safe: two null values match, and a null against a value
            // counts as a mismatch.
            FlexiblePageOverview otherOverview = (FlexiblePageOverview) flexiblePageOverview;
            // Compares only pageTitle, pageURL, article, coverImg, categoryTags, featuredTags and
            // blogTags. pageId, publishedOn, author, published, indexed, the meta and canonical
            // fields, the Open Graph fields and nearTag and placeTag are ignored. Two pages with
            // pageId 3 and 7 but identical content are therefore equal. The && chain stops at the
            // first mismatch.
            if(same(this.getPageTitle(), otherOverview.getPageTitle())
            && same(this.getPageURL(), otherOverview.getPageURL())
            && same(this.getArticle(), otherOverview.getArticle())
            && same(this.getCoverImg(), otherOverview.getCoverImg())
            && same(this.getCategoryTags(), otherOverview.getCategoryTags())
            && same(this.getFeaturedTags(), otherOverview.getFeaturedTags())
            && same(this.getBlogTags(), otherOverview.getBlogTags())){return true;}
        }
        // Reached for another type, for null, and when any compared field differs.
        return false;
    }

    /**
     * Returns true when both are null and false when only a is null. Otherwise it defers to
     * a.equals(b), which for String compares character content and returns false when b is null.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }


}
