/*
 * Models the root search request document for JAXB, so an instance can be marshalled or
 * unmarshalled on its own. It gathers the point of sale, the required search criteria and optional
 * promotion codes, result preferences, result transformer and a response reference key. Two nested
 * wrapper classes each hold a repeatable list that is created on first read.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "MMTHotelSearchRequest")
@XmlType(name = "searchRequest", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {})
public class SearchRequest {

    // required=true on POS and SearchCriteria marks them mandatory for the schema; the setters
    // accept null, so nothing in this class checks it.
    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "PromotionReferenceCodes")
    protected SearchRequest.PromotionReferenceCodes promotionReferenceCodes;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;
    @XmlElement(name = "ResultPreferences")
    protected SearchRequest.ResultPreferences resultPreferences;
    @XmlElement(name = "ResultTransformer")
    protected ResultTransformer resultTransformer;
    @XmlElement(name = "SearchCriteria", required = true)
    protected SearchCriteria searchCriteria;

    // Field access binds the pos field directly, so the getPOS and setPOS names play no part in
    // the XML mapping.
    public Pos getPOS() {
        return pos;
    }

    public void setPOS(Pos value) {
        this.pos = value;
    }

    public SearchRequest.PromotionReferenceCodes getPromotionReferenceCodes() {
        return promotionReferenceCodes;
    }

    public void setPromotionReferenceCodes(SearchRequest.PromotionReferenceCodes value) {
        this.promotionReferenceCodes = value;
    }

    public String getResponseReferenceKey() {
        return responseReferenceKey;
    }

    public void setResponseReferenceKey(String value) {
        this.responseReferenceKey = value;
    }

    public SearchRequest.ResultPreferences getResultPreferences() {
        return resultPreferences;
    }

    public void setResultPreferences(SearchRequest.ResultPreferences value) {
        this.resultPreferences = value;
    }

    public ResultTransformer getResultTransformer() {
        return resultTransformer;
    }

    public void setResultTransformer(ResultTransformer value) {
        this.resultTransformer = value;
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteria value) {
        this.searchCriteria = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"resultPreference"})
    public static class ResultPreferences {

        @XmlElement(name = "ResultPreference")
        protected List<ResultPreference> resultPreference;

        // Lazily creates and returns the live list; callers add ResultPreference entries to it,
        // since there is no setter.
        public List<ResultPreference> getResultPreference() {
            if (resultPreference == null) {
                resultPreference = new ArrayList<ResultPreference>();
            }
            return this.resultPreference;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"promotionReferenceCode"})
    public static class PromotionReferenceCodes {

        @XmlElement(name = "PromotionReferenceCode")
        protected List<PromotionReferenceCode> promotionReferenceCode;

        // Same lazy pattern for promotion codes: never null, and an untouched list writes no
        // PromotionReferenceCode children.
        public List<PromotionReferenceCode> getPromotionReferenceCode() {
            if (promotionReferenceCode == null) {
                promotionReferenceCode = new ArrayList<PromotionReferenceCode>();
            }
            return this.promotionReferenceCode;
        }

    }

}
