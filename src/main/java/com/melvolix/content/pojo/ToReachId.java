/*
 * Embeddable composite key of placeCode and toReachCategory, shaped like ToReachCountryId and
 * ToReachRegionId but with placeCode as its first part. An entity that embeds it is identified by
 * both values together. Its access type follows whichever entity embeds it, and its column names
 * equal its property names.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ToReachId implements Serializable {

    private static final long serialVersionUID = -1023186906032389908L;
    private String                          placeCode;
    private String                          toReachCategory;

    @Column(name = "placeCode", insertable = true, updatable = true)
    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    @Column(name = "toReachCategory", insertable = true, updatable = true)
    public String getToReachCategory() {
        return toReachCategory;
    }

    public void setToReachCategory(String toReachCategory) {
        this.toReachCategory = toReachCategory;
    }

}
