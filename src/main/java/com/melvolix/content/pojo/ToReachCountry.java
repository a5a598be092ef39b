/*
 * JPA entity for table toReachCountry, keyed by a composite ToReachCountryId made of a country
 * code and a category. The table therefore holds at most one category description per
 * country-and-category pair. Because @EmbeddedId is on the field, the entity uses field access:
 * fields are read directly, and the column names match the field names.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "toReachCountry")
public class ToReachCountry implements Serializable {
    private static final long                           serialVersionUID = -3365352696685084817L;

    @EmbeddedId
    private ToReachCountryId                toReachCountryId;
    private String                          toReachCategoryDesc;

    public ToReachCountryId getToReachCountryId() {
        return toReachCountryId;
    }

    public void setToReachCountryId(ToReachCountryId toReachPlaceId) {
        this.toReachCountryId = toReachPlaceId;
    }

    @Column(name = "toReachCategoryDesc", insertable = true, updatable = true)
    public String getToReachCategoryDesc() {
        return toReachCategoryDesc;
    }

    public void setToReachCategoryDesc(String toReachCategoryDesc) {
        this.toReachCategoryDesc = toReachCategoryDesc;
    }

}
