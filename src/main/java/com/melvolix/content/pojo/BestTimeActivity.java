/*
 * Maps one row of the best_time_activity table: a composite key of activity code and month, plus a
 * free-text description. Because the key is annotated on the field, JPA uses field access, reading
 * and writing the fields directly rather than through these accessors.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "best_time_activity")
public class BestTimeActivity implements Serializable {

    private static final long serialVersionUID = 4362273166372999123L;

    @EmbeddedId
    private BestTimeActivityId bestTimeActivityId;

    private String description;

    public BestTimeActivityId getBestTimeActivityId() {
        return bestTimeActivityId;
    }

    public void setBestTimeActivityId(BestTimeActivityId bestTimeActivityId) {
        this.bestTimeActivityId = bestTimeActivityId;
    }

    @Column(name = "description", insertable = true, updatable = true)
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
