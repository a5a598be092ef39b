/*
 * JPA entity for monthly_blog linking a blog post's title, link and image to an entity and a
 * month. An entity is named by the pair entityType and entityId, both strings, so one table can
 * hold rows for different kinds of entity. The row key is a generated rowId, so nothing here stops
 * two rows for the same entity and month.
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
@Table(name = "monthly_blog")
public class MonthlyBlog implements Serializable {



  private int rowId;

  private String entityType;

  private String entityId;
  /**
   * monthNum and monthName are stored separately and nothing here keeps them consistent, so
   * callers must set both.
   */
  private int monthNum;
  private String monthName;
  private String blogTitle;
  /**
   * Link and image are stored as plain strings; no format is checked.
   */
  private String blogLink;
  private String blogImage;

  /**
   * With AUTO generation the provider assigns rowId on persist, so new rows leave it at 0.
   */
  @Column(name = "rowId", updatable = true, insertable = true)
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Id
  public int getRowId() {
    return rowId;
  }

  public void setRowId(int rowId) {
    this.rowId = rowId;
  }

  @Column(name = "entityType", updatable = true, insertable = true)
  public String getEntityType() {
    return entityType;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  @Column(name = "entityId", updatable = true, insertable = true)
  public String getEntityId() {
    return entityId;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  @Column(name = "monthNum", updatable = true, insertable = true)
  public int getMonthNum() {
    return monthNum;
  }

  public void setMonthNum(int monthNum) {
    this.monthNum = monthNum;
  }

  @Column(name = "monthName", updatable = true, insertable = true)
  public String getMonthName() {
    return monthName;
  }

  public void setMonthName(String monthName) {
    this.monthName = monthName;
  }

  @Column(name = "blogTitle", updatable = true, insertable = true)
  public String getBlogTitle() {
    return blogTitle;
  }

  public void setBlogTitle(String blogTitle) {
    this.blogTitle = blogTitle;
  }

  @Column(name = "blogLink", updatable = true, insertable = true)
  public String getBlogLink() {
    return blogLink;
  }

  public void setBlogLink(String blogLink) {
    this.blogLink = blogLink;
  }

  @Column(name = "blogImage", updatable = true, insertable = true)
  public String getBlogImage() {
    return blogImage;
  }

  public void setBlogImage(String blogImage) {
    this.blogImage = blogImage;
  }


}
