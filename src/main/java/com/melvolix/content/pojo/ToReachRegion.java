/*
 * JPA entity for table toReachRegion, keyed by a composite ToReachRegionId made of a region code
 * and a category. At most one category description therefore exists per region-and-category pair.
 * With @EmbeddedId on the field, the entity uses field access and reads fields directly under
 * column names equal to the field names.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "toReachRegion")
public class ToReachRegion implements Serializable {
    private static final long                           serialVersionUID = -5052295657437761696L;

    @EmbeddedId
    private ToReachRegionId                toReachRegionId;
    private String                          toReachCategoryDesc;

    public ToReachRegionId getToReachRegionId() {
        return toReachRegionId;
    }

    public void setToReachRegionId(ToReachRegionId toReachPlaceId) {
        this.toReachRegionId = toReachPlaceId;
    }

    @Column(name = "toReachCategoryDesc", insertable = true, updatable = true)
    public String getToReachCategoryDesc() {
        return toReachCategoryDesc;
    }

    public void setToReachCategoryDesc(String toReachCategoryDesc) {
        this.toReachCategoryDesc = toReachCategoryDesc;
    }

}
