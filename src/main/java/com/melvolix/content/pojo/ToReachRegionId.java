/*
 * Composite primary key embedded in ToReachRegion, made of regionCode and toReachCategory; a row
 * is identified only by both together. Its access type follows the owning entity.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ToReachRegionId implements Serializable {

    /**
     * Same serialization version number as ToReachId; the value only needs to stay stable within
     * each class, so sharing it has no effect.
     */
    private static final long serialVersionUID = -1023186906032389908L;
    private String                          regionCode;
    private String                          toReachCategory;

    @Column(name = "regionCode", insertable = true, updatable = true)
    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Column(name = "toReachCategory", insertable = true, updatable = true)
    public String getToReachCategory() {
        return toReachCategory;
    }

    public void setToReachCategory(String toReachCategory) {
        this.toReachCategory = toReachCategory;
    }

}
