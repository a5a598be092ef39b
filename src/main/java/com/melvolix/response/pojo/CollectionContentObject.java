/*
 * Carries the parts of one collection response in a serializable holder: an overview, lists of
 * popular posts, content details, related posts and related collections, and one author record.
 * Callers fill it through the setters in any order and read it back through the getters. No field
 * is required, and nothing is checked or derived.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.AutoListSummary;
import com.melvolix.content.pojo.ContentDetails;
import com.melvolix.content.pojo.ContentOverview;
import com.melvolix.content.pojo.LoginDetails;
import com.melvolix.content.pojo.PopularPosts;
import com.melvolix.content.pojo.RelatedCollection;

import java.io.Serializable;
import java.util.List;

public class CollectionContentObject implements Serializable{

    /**
     * Fixed serialization id: changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8770653306726161103L;


    /**
     * These fields have package access, so code in this package can read or set them without the
     * accessors; each stays null until set.
     */
    ContentOverview contentOverview;
    List<PopularPosts> popularPosts;
    List<ContentDetails> contentDetails;
    List<AutoListSummary> relatedPosts;
    LoginDetails authorDetails;
    List<RelatedCollection> relatedCollections;


    public ContentOverview getContentOverview() {
        return contentOverview;
    }

    public void setContentOverview(ContentOverview contentOverview) {
        this.contentOverview = contentOverview;
    }

    public List<PopularPosts> getPopularPosts() {
        return popularPosts;
    }

    public void setPopularPosts(List<PopularPosts> popularPosts) {
        this.popularPosts = popularPosts;
    }

    public List<ContentDetails> getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(List<ContentDetails> contentDetails) {
        this.contentDetails = contentDetails;
    }

    public List<AutoListSummary> getRelatedPosts() {
        return relatedPosts;
    }

    public void setRelatedPosts(List<AutoListSummary> relatedPosts) {
        this.relatedPosts = relatedPosts;
    }

    public LoginDetails getAuthorDetails() {
        return authorDetails;
    }

    public void setAuthorDetails(LoginDetails authorDetails) {
        this.authorDetails = authorDetails;
    }

    public List<RelatedCollection> getRelatedCollections() {
        return relatedCollections;
    }

    public void setRelatedCollections(List<RelatedCollection> relatedCollections) {
        this.relatedCollections = relatedCollections;
    }
}
