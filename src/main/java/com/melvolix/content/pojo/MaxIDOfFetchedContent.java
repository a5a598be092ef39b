/*
 * JPA entity for the maxIDOfFetchedContent table whose only column, maxID, is also its primary
 * key, so a changed value means a different row rather than an update to the same one.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "maxIDOfFetchedContent")
public class MaxIDOfFetchedContent implements Serializable {

  private static final long serialVersionUID = 7L;

  private int maxID;

  @Column(name = "maxID", updatable = true, insertable = true)
  @Id
  public int getMaxID() {
    return maxID;
  }

  public void setMaxID(int maxID) {
    this.maxID = maxID;
  }



}
