/*
 * Holds one row of the foreignContent table, keyed by placeCode, with text travel details for a
 * place: currency name, description, code and exchange information, visa policy, how to reach it
 * and daily budget. JPA maps it through the annotated getters. The key is assigned rather than
 * generated, so at most one row exists per placeCode, and persisting with an existing code targets
 * that row.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Entity to hold all the other information related to visiting a place,
 * including budget, visa and currency information.
 *
 */

@Entity
@Table(name = "foreignContent")
public class ForeignContent implements Serializable {

    /**
     * serialVersionUID is fixed at 8L; changing it breaks deserialization of previously serialized
     * instances.
     */
    private static final long serialVersionUID = 8L;

    private String placeCode;
    /**
     * Every value, including exchange and budget, is a String, so any arithmetic on them needs
     * parsing by the caller first.
     */
    private String currency;
    private String currencyDesc;
    private String currencyCode;
    private String currencyExchange;
    private String visaPolicyIndia;
    private String toReachFromIndia;
    private String dailyBudget;

    @Column(insertable = true, name = "placeCode", updatable = true)
    @Id
    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    @Column(insertable = true, name = "currency", updatable = true)
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The getter order differs from the field order, which has no effect because JPA maps by
     * property name and column name.
     */
    @Column(insertable = true, name = "currencyCode", updatable = true)
    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Column(insertable = true, name = "currencyDesc", updatable = true)
    public String getCurrencyDesc() {
        return currencyDesc;
    }

    public void setCurrencyDesc(String currencyDesc) {
        this.currencyDesc = currencyDesc;
    }

    @Column(insertable = true, name = "currencyExchange", updatable = true)
    public String getCurrencyExchange() {
        return currencyExchange;
    }

    public void setCurrencyExchange(String currencyExchange) {
        this.currencyExchange = currencyExchange;
    }

    @Column(insertable = true, name = "dailyBudget", updatable = true)
    public String getDailyBudget() {
        return dailyBudget;
    }

    public void setDailyBudget(String dailyBudget) {
        this.dailyBudget = dailyBudget;
    }

    @Column(insertable = true, name = "toReachFromIndia", updatable = true)
    public String getToReachFromIndia() {
        return toReachFromIndia;
    }

    public void setToReachFromIndia(String toReachFromIndia) {
        this.toReachFromIndia = toReachFromIndia;
    }

    @Column(insertable = true, name = "visaPolicyIndia", updatable = true)
    public String getVisaPolicyIndia() {
        return visaPolicyIndia;
    }

    public void setVisaPolicyIndia(String visaPolicyIndia) {
        this.visaPolicyIndia = visaPolicyIndia;
    }

}
