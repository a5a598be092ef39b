/*
 * JPA entity for pdf_available whose place code is its only column and key, so a row's presence
 * alone records a place, and each place can appear once.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "pdf_available")
public class PdfAvailable implements Serializable {

  private static final long serialVersionUID = 6447983667667429903L;

  private String placeCode;

  @Column(name = "placeCode", updatable = true, insertable = true)
  @Id
  public String getPlaceCode() {
    return placeCode;
  }

  public void setPlaceCode(String placeCode) {
    this.placeCode = placeCode;
  }

}
