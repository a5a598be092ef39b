/*
 * JPA entity mapped to table toReachBToADesc, with one row per generated key. Each row holds a
 * descID, a priority, a category and description text, a price and a travel time. The @Id
 * annotation is on getRowId, so access goes through the getters; the property is rowId while its
 * column is rowID.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "toReachBToADesc")
public class ToReachBToADesc implements Serializable {
    private static final long serialVersionUID = -9L;

    private int                             descID;
    private int                             priority;
    private String                          descCategory;
    private String                          description;
    private int price;
    private String travelTime;
    private int rowId;


    /**
     * Generated under GenerationType.AUTO when the entity is persisted; a new object holds 0 until
     * then.
     */
    @Column(name = "rowID", insertable = true, updatable = true)
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * descID is an ordinary column, not part of the key, and no uniqueness is declared for it
     * here.
     */
    @Column(name = "descID", insertable = true, updatable = true)
    public int getDescID() {
        return descID;
    }

    public void setDescID(int descID) {
        this.descID = descID;
    }

    @Column(name = "priority", insertable = true, updatable = true)
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Column(name = "descCategory", insertable = true, updatable = true)
    public String getDescCategory() {
        return descCategory;
    }

    public void setDescCategory(String descCategory) {
        this.descCategory = descCategory;
    }

    @Column(name = "description", insertable = true, updatable = true)
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String gettravelTime() {
        return travelTime;
    }

    public void settravelTime(String travelTime) {
        this.travelTime = travelTime;
    }


}
