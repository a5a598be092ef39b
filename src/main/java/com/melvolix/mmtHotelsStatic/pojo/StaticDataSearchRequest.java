/*
 * Static data request body bound by JAXB field access: point of sale, required
 * StaticSearchCriteria, and optional result preferences and response reference key, with no
 * enforced element order. It has no XmlRootElement, so marshalling an instance on its own needs a
 * JAXBElement wrapper or a parent element. The nested ResultPreferences wrapper builds its list on
 * first read.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staticDataSearchRequest", propOrder = {})
public class StaticDataSearchRequest {

    @XmlElement(name = "POS", required = true)
    protected Pos pos;
    @XmlElement(name = "ResponseReferenceKey")
    protected String responseReferenceKey;
    @XmlElement(name = "ResultPreferences")
    protected StaticDataSearchRequest.ResultPreferences resultPreferences;
    // Marked required for the schema only; setStaticSearchCriteria accepts null without any check.
    @XmlElement(name = "StaticSearchCriteria", required = true)
    protected StaticSearchCriteria staticSearchCriteria;

    public Pos getPOS() {
        return pos;
    }

    public void setPOS(Pos value) {
        this.pos = value;
    }

    public String getResponseReferenceKey() {
        return responseReferenceKey;
    }

    public void setResponseReferenceKey(String value) {
        this.responseReferenceKey = value;
    }

    public StaticDataSearchRequest.ResultPreferences getResultPreferences() {
        return resultPreferences;
    }

    public void setResultPreferences(StaticDataSearchRequest.ResultPreferences value) {
        this.resultPreferences = value;
    }

    public StaticSearchCriteria getStaticSearchCriteria() {
        return staticSearchCriteria;
    }

    public void setStaticSearchCriteria(StaticSearchCriteria value) {
        this.staticSearchCriteria = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"resultPreference"})
    public static class ResultPreferences {

        @XmlElement(name = "ResultPreference")
        protected List<ResultPreference> resultPreference;

        // Returns the live list, creating it when null, so callers never see null and add
        // preferences through this reference.
        public List<ResultPreference> getResultPreference() {
            if (resultPreference == null) {
                resultPreference = new ArrayList<ResultPreference>();
            }
            return this.resultPreference;
        }

    }

}
