/*
 * Serializable response for one attraction. It bundles its to-do entry, details, images and image
 * sections, featured posts, flags, nearby attractions, total rating, top question, a vote, a
 * review and a review vote. The @Document annotation lets Spring Data MongoDB map it, and without
 * a collection name the collection is derived from the class name. Accessors only store and return
 * references; no method fills, copies or checks a field. Any field may be null while the others
 * are set.
 */
package com.melvolix.response.pojo;

import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.content.pojo.AttractionVote;
import com.melvolix.content.pojo.AttractionsDetails;
import com.melvolix.content.pojo.EntityImages;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.FeaturedPost;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.reviews.pojo.ReviewVote;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.mongodb.core.mapping.Document;

@Document
public class AttractionUserResponse implements Serializable {
    private ToDoAttractions toDoAttraction;
    private AttractionsDetails attractionDetails;
    private List<EntityImages> entityImages;
    private List<EntitySectionForImages> entitySectionForImagesList;
    private List<FeaturedPost> featuredPosts;
    private AttractionFlags attractionFlags;
    private List<AttractionsOverviewVO> nearbyAttractions;
    /**
     * This total is a separate int from attractionFlags' own totalRating. Nothing here copies one
     * into the other, so a caller must set both for them to match.
     */
    private int totalRating;
    private QuestionResponseVO topQuestion;
    
    /**
     * The vote, review and review vote are independent of the content fields above. Each may be
     * left null without affecting the rest.
     */
    private AttractionVote attractionVote;
    private ReviewResponseVO review;
    private ReviewVote reviewVote;
    
    public ToDoAttractions getToDoAttraction() {
        return toDoAttraction;
    }

    public void setToDoAttraction(ToDoAttractions toDoAttraction) {
        this.toDoAttraction = toDoAttraction;
    }
    
    public AttractionVote getAttractionVote() {
        return attractionVote;
    }

    public void setAttractionVote(AttractionVote attractionVote) {
        this.attractionVote = attractionVote;
    }

    public ReviewResponseVO getReview() {
		return review;
	}

	public void setReview(ReviewResponseVO review) {
		this.review = review;
	}

    public ReviewVote getReviewVote() {
		return reviewVote;
	}

	public void setReviewVote(ReviewVote reviewVote) {
		this.reviewVote = reviewVote;
	}

	public AttractionsDetails getAttractionDetails() {
        return attractionDetails;
    }

    public void setAttractionDetails(AttractionsDetails attractionDetails) {
        this.attractionDetails = attractionDetails;
    }
    
    public List<EntityImages> getEntityImages() {
        return entityImages;
    }

    public void setEntityImages(List<EntityImages> entityImages) {
        this.entityImages = entityImages;
    }

    public List<EntitySectionForImages> getEntitySectionForImagesList() {
        return entitySectionForImagesList;
    }

    public void setEntitySectionForImagesList(List<EntitySectionForImages> entitySectionForImagesList) {
        this.entitySectionForImagesList = entitySectionForImagesList;
    }

	public List<FeaturedPost> getFeaturedPosts() {
		return featuredPosts;
	}

	public void setFeaturedPosts(List<FeaturedPost> featuredPosts) {
		this.featuredPosts = featuredPosts;
	}

	public AttractionFlags getAttractionFlags() {
		return attractionFlags;
	}

	public void setAttractionFlags(AttractionFlags attractionFlags) {
		this.attractionFlags = attractionFlags;
	}

	public int getTotalRating() {
		return totalRating;
	}

	public void setTotalRating(int totalRating) {
		this.totalRating = totalRating;
	}

	public List<AttractionsOverviewVO> getNearbyAttractions() {
		return nearbyAttractions;
	}

	public void setNearbyAttractions(List<AttractionsOverviewVO> nearbyAttractions) {
		this.nearbyAttractions = nearbyAttractions;
	}

	public QuestionResponseVO getTopQuestion() {
		return topQuestion;
	}

	public void setTopQuestion(QuestionResponseVO topQuestion) {
		this.topQuestion = topQuestion;
	}
}
