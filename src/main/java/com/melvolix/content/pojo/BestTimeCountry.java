/*
 * Maps one row of the bestTimeCountry table per country: an identifying country code, a best-time
 * object and description, and four numbered heading and description pairs, s01 to s04. The @Id
 * sits on a getter, so JPA uses property access and reads every column through these annotated
 * getters and setters.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "bestTimeCountry")

public class BestTimeCountry implements Serializable {
    /**
     * Serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String countryCode;
    private String bestTimeObj;
    private String bestTimeDesc;
    private String s01Heading;
    private String s01Desc;
    private String s02Heading;
    private String s02Desc;
    private String s03Heading;
    private String s03Desc;
    private String s04Heading;
    private String s04Desc;

    /**
     * Country code is the primary key and is not generated, so a caller must set it before
     * persisting; two entities with the same code refer to the same row.
     */
    @Column(name = "countryCode", insertable = true, updatable = true)
    @Id
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * bestTimeObj and bestTimeDesc are stored as plain strings; this class does not interpret any
     * structure inside them.
     */
    @Column(name = "bestTimeObj", insertable = true, updatable = true)
    public String getBestTimeObj() {
        return bestTimeObj;
    }

    public void setBestTimeObj(String bestTimeObj) {
        this.bestTimeObj = bestTimeObj;
    }

    @Column(name = "bestTimeDesc", insertable = true, updatable = true)
    public String getBestTimeDesc() {
        return bestTimeDesc;
    }

    public void setBestTimeDesc(String bestTimeDesc) {
        this.bestTimeDesc = bestTimeDesc;
    }

    /**
     * The four sNN pairs are independent columns; nothing here requires a heading to have a
     * matching description, and any of them may be left null on the object.
     */
    @Column(name = "s01Heading", insertable = true, updatable = true)
    public String getS01Heading() {
        return s01Heading;
    }

    public void setS01Heading(String s01Heading) {
        this.s01Heading = s01Heading;
    }

    @Column(name = "s01Desc", insertable = true, updatable = true)
    public String getS01Desc() {
        return s01Desc;
    }

    public void setS01Desc(String s01Desc) {
        this.s01Desc = s01Desc;
    }

    @Column(name = "s02Heading", insertable = true, updatable = true)
    public String getS02Heading() {
        return s02Heading;
    }

    public void setS02Heading(String s02Heading) {
        this.s02Heading = s02Heading;
    }

    @Column(name = "s02Desc", insertable = true, updatable = true)
    public String getS02Desc() {
        return s02Desc;
    }

    public void setS02Desc(String s02Desc) {
        this.s02Desc = s02Desc;
    }

    @Column(name = "s03Heading", insertable = true, updatable = true)
    public String getS03Heading() {
        return s03Heading;
    }

    public void setS03Heading(String s03Heading) {
        this.s03Heading = s03Heading;
    }

    @Column(name = "s03Desc", insertable = true, updatable = true)
    public String getS03Desc() {
        return s03Desc;
    }

    public void setS03Desc(String s03Desc) {
        this.s03Desc = s03Desc;
    }

    @Column(name = "s04Heading", insertable = true, updatable = true)
    public String getS04Heading() {
        return s04Heading;
    }

    public void setS04Heading(String s04Heading) {
        this.s04Heading = s04Heading;
    }

    /**
     * Last of the four pairs; adding a fifth section means a new field, an annotated getter and
     * setter, and a matching table column.
     */
    @Column(name = "s04Desc", insertable = true, updatable = true)
    public String getS04Desc() {
        return s04Desc;
    }

    public void setS04Desc(String s04Desc) {
        this.s04Desc = s04Desc;
    }
}
