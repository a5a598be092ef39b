/*
 * Maps one row of the destinations_events table to a JPA bean holding an event's name, date range,
 * display text, links, place code and trending score. @Id sits on getFestivalId, so JPA uses
 * property access and reads and writes every column through the annotated getters and their
 * setters rather than through the fields. The only behaviour beyond the accessors is the natural
 * ordering in compareTo. It ranks events by descending trending value, so sorting a list of events
 * puts the highest score first.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A bean to hold all the event specific data
 *
 */

@Entity
@Table(name = "destinations_events")
public class Event implements Serializable, Comparable<Event> {
    /**
     * Fixed serialization version; changing it makes previously serialized Event instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2594328690822737337L;

    /**
     * Plain backing fields. Under property access their names don't drive the mapping; the
     * annotated getters do.
     */
    private String datesText;
    private int daysBefore;
    private String description;
    /**
     * java.sql.Date carries a calendar date without a time of day, matching a SQL DATE column.
     */
    private Date endDate;
    private int festivalId;
    private String festivalName;
    private Date startDate;
    private int trending;
    private String festLink;
    private String imageLink;
    private String placeCode;
    private String placeCodeData;


    /**
     * Primary key generated on insert with the AUTO strategy, which lets the provider pick a
     * strategy for the database in use. A new Event holds the int default 0 until then.
     */
    @Column(insertable = true, length = 100, name = "festivalId", updatable = true)
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Id
    public int getFestivalId() {
        return festivalId;
    }

    public void setFestivalId(int festivalId) {
        this.festivalId = festivalId;
    }


    @Column(insertable = true, length = 100, name = "placeCode", updatable = true)
    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }


    @Column(insertable = true, length = 100, name = "festivalName", updatable = true)
    public String getFestivalName() {
        return festivalName;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    @Column(insertable = true, length = 100, name = "datesText", updatable = true)
    public String getDatesText() {
        return datesText;
    }

    public void setDatesText(String datesText) {
        this.datesText = datesText;
    }

    /**
     * Sort key read by compareTo; a higher value ranks the event earlier.
     */
    @Column(insertable = true, length = 100, name = "trending", updatable = true)
    public int getTrending() {
        return trending;
    }

    public void setTrending(int trending) {
        this.trending = trending;
    }


    @Column(insertable = true, length = 100, name = "daysBefore", updatable = true)
    public int getDaysBefore() {
        return daysBefore;
    }

    public void setDaysBefore(int daysBefore) {
        this.daysBefore = daysBefore;
    }


    @Column(insertable = true, length = 100, name = "startDate", updatable = true)
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Column(insertable = true, length = 100, name = "endDate", updatable = true)
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Column(insertable = true, length = 100, name = "description", updatable = true)
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * No length is given, so schema generation uses the JPA default of 255 here, unlike the 100
     * set on most string columns of this entity.
     */
    @Column(insertable = true, name = "festLink", updatable = true)
    public String getFestLink() {
        return festLink;
    }

    public void setFestLink(String festLink) {
        this.festLink = festLink;
    }

    @Column(insertable = true, length = 100, name = "imageLink", updatable = true)
    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    /**
     * Like festLink, this column takes the default length because none is set.
     */
    @Column(insertable = true, name = "placeCodeData", updatable = true)
    public String getPlaceCodeData() {
        return placeCodeData;
    }

    public void setPlaceCodeData(String placeCodeData) {
        this.placeCodeData = placeCodeData;
    }

    /**
     * Compares the events on the basis of trending
     * value, so that more popular events sort first
     * @param event
     * @return 0 if same,
     * 		   a negative number if this event is more popular,
     * 		   a positive number if event is more popular
     */
    @Override
    public int compareTo(Event event) {
        // Subtracts this score from the other's, which reverses natural int order. With
        // this.trending 5 and event.trending 8 the result is 3, so event sorts first. Equal scores
        // give 0 and keep their input order in a stable sort such as Collections.sort. A null
        // argument throws NullPointerException at getTrending.
        return event.getTrending() - this.trending;
    }

}
