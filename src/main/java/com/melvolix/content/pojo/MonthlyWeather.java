/*
 * JPA entity for monthly_weather holding one month of temperature figures for a place: average
 * highs and lows and apparent highs and lows, all as doubles. The key is a generated rowId, so
 * place and month are ordinary columns and the class does not stop two rows for the same place and
 * month. Each value is read and written through its annotated getter.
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
@Table(name = "monthly_weather")
public class MonthlyWeather implements Serializable {



  private int rowId;
  private String placeCode;

  /**
   * monthNum and monthName are independent columns; set both to keep them in step.
   */
  private int monthNum;
  private String monthName;

  /**
   * An int count stored next to the averages; this class does not combine it with them.
   */
  private int daysAvailable;
  /**
   * Apparent and plain values are separate columns; as primitive doubles an unset average reads as
   * 0.0 rather than null, and this class fixes no unit.
   */
  private double avgApparentMax;
  private double avgApparentMin;
  private double avgMax;
  private double avgMin;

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

  @Column(name = "daysAvailable", updatable = true, insertable = true)
  public int getDaysAvailable() {
    return daysAvailable;
  }

  public void setDaysAvailable(int daysAvailable) {
    this.daysAvailable = daysAvailable;
  }

  @Column(name = "avgApparentMax", updatable = true, insertable = true)
  public double getAvgApparentMax() {
    return avgApparentMax;
  }

  public void setAvgApparentMax(double avgApparentMax) {
    this.avgApparentMax = avgApparentMax;
  }

  @Column(name = "avgApparentMin", updatable = true, insertable = true)
  public double getAvgApparentMin() {
    return avgApparentMin;
  }

  public void setAvgApparentMin(double avgApparentMin) {
    this.avgApparentMin = avgApparentMin;
  }

  @Column(name = "avgMax", updatable = true, insertable = true)
  public double getAvgMax() {
    return avgMax;
  }

  public void setAvgMax(double avgMax) {
    this.avgMax = avgMax;
  }

  @Column(name = "avgMin", updatable = true, insertable = true)
  public double getAvgMin() {
    return avgMin;
  }

  public void setAvgMin(double avgMin) {
    this.avgMin = avgMin;
  }



}
