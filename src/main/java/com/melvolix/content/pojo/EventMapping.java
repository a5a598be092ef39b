/*
 * Maps a row of the eventMapping table that pairs one festivalId with one entityId string, so an
 * event can be linked to another record identified by that id. rowId is a surrogate key generated
 * by the provider, and the getters carry the mapping through property access.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Pojo Object for Event Mapping with festivalId and EntityId
 * for the purpose of mapping events with actual of other
 * supported objects
 */


@Entity
@Table(name = "eventMapping")
public class EventMapping implements Serializable {

    private static final long serialVersionUID = -2594328690822737337L;

    /**
     * These are boxed types, so rowId and festivalId start as null. rowId stays null until the
     * provider assigns it on insert.
     */
    private Integer rowId;
    private String entityId;
    private Integer festivalId;


    @Column(insertable = true, name = "rowId", updatable = true)
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Id
    public Integer getRowId() {
        return rowId;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    @Column(insertable = true, name = "entityId", updatable = true)
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Unboxes the Integer field, so calling this before setFestivalId throws NullPointerException.
     */
    @Column(insertable = true, name = "festivalId", updatable = true)
    public int getFestivalId() {
        return festivalId;
    }

    public void setFestivalId(int festivalId) {
        this.festivalId = festivalId;
    }


}
