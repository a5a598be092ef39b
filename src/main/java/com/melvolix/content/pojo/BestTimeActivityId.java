/*
 * Composite primary key embedded in BestTimeActivity, pairing an activity code with a month
 * string. It takes on its owning entity's field access, so the two public fields map to columns of
 * the same names.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class BestTimeActivityId implements Serializable {

    private static final long serialVersionUID = -5001500550318019768L;

    public String activityCode;

    public String month;

    public BestTimeActivityId() {
        super();
    }

    @Column(name = "activityCode", insertable = true, updatable = true)
    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    @Column(name = "month", insertable = true, updatable = true)
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

}
