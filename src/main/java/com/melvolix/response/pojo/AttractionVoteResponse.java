/*
 * Serializable record of a vote on an attraction: its numeric id and the vote type as a string.
 * The getter names keep the underscores, so the bean property names are attraction_id and
 * vote_type.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

public class AttractionVoteResponse implements Serializable {
    private static final long serialVersionUID = -8554072419507954701L;
    private int attraction_id;
    private String vote_type;

    public int getAttraction_id() {
        return attraction_id;
    }

    public void setAttraction_id(int attraction_id) {
        this.attraction_id = attraction_id;
    }

    public String getVote_type() {
        return vote_type;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }
}
