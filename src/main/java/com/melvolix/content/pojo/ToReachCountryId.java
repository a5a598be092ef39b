/*
 * Composite primary key embedded in ToReachCountry, combining countryCode and toReachCategory;
 * only both parts together identify a row. Its access type follows the owning entity, and its
 * column names equal its field names.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ToReachCountryId implements Serializable {

    /**
     * Serialization stream version; changing it breaks reading keys serialized earlier.
     */
    private static final long serialVersionUID = -1L;
    private String                          countryCode;
    private String                          toReachCategory;

    @Column(name = "countryCode", insertable = true, updatable = true)
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Column(name = "toReachCategory", insertable = true, updatable = true)
    public String getToReachCategory() {
        return toReachCategory;
    }

    public void setToReachCategory(String toReachCategory) {
        this.toReachCategory = toReachCategory;
    }

}
