/*
 * JPA entity for table toStay holding one text per place; placeCode is the primary key, so each
 * place code has at most one row. With @Id on the getter, access goes through the getters. No
 * serialVersionUID is declared, so serialization computes one from the class structure.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "toStay")
public class ToStay implements Serializable {
    private String                          placeCode;
    private String                          toStayText;

    @Column(name = "placeCode", insertable = true, updatable = true)
    @Id
    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    @Column(name = "toStayText", insertable = true, updatable = true)
    public String getToStayText() {
        return toStayText;
    }

    public void setToStayText(String toStayText) {
        this.toStayText = toStayText;
    }

}
