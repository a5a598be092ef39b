/*
 * JPA entity for pros_cons, where each row is one pro or con for a place: a category and a
 * description under a generated rowId. Because the key is generated rather than the place code,
 * one place code can carry any number of rows.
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
@Table(name = "pros_cons")
public class ProsAndCons implements Serializable {


  private static final long serialVersionUID = -6L;

  private int rowId;
  private String placeCode;
  /**
   * Pros and cons share one column set; the category string is the only thing here that tells them
   * apart.
   */
  private String proOrConCategory;
  private String proOrConDesc;

  @Column(name = "rowId", updatable = true, insertable = true)
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Id
  public int getRowId() {
    return rowId;
  }

  public void setRowId(int rowId) {
    this.rowId = rowId;
  }

  @Column(name = "placeCode", updatable = true, insertable = true)
  public String getPlaceCode() {
    return placeCode;
  }

  public void setPlaceCode(String placeCode) {
    this.placeCode = placeCode;
  }

  @Column(name = "proOrConCategory", updatable = true, insertable = true)
  public String getProOrConCategory() {
    return proOrConCategory;
  }

  public void setProOrConCategory(String proOrConCategory) {
    this.proOrConCategory = proOrConCategory;
  }

  @Column(name = "proOrConDesc", updatable = true, insertable = true)
  public String getProOrConDesc() {
    return proOrConDesc;
  }

  public void setProOrConDesc(String proOrConDesc) {
    this.proOrConDesc = proOrConDesc;
  }

}
