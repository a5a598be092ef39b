package com.melvolix.content.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "toDoAreaAttractions")
public class ToDoAreaAttraction implements Comparable<ToDoAreaAttraction> {
    private int attractionId;

    private String areaCode;

    /**
     * @return the attractionId
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "attractionId", insertable = true, updatable = true)
    public int getAttractionId() {
        return attractionId;
    }

    /**
     * @param attractionId the attractionId to set
     */
    public void setAttractionId(int attractionId) {
        this.attractionId = attractionId;
    }

    /**
     * @return the areaCode
     */
    @Column(name = "areaCode", insertable = true, updatable = true)
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * @param areaCode the areaCode to set
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    // All attractions compare as equal; no ordering is defined.
    @Override
    public int compareTo(ToDoAreaAttraction attraction) {
        // Every pair compares equal, so the stable List.sort leaves order unchanged. A TreeSet or
        // TreeMap keyed by these objects would keep only one attraction.
        return 0;
    }

}
