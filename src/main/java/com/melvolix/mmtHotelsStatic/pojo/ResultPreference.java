package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both children are optional elements, and propOrder writes Facets before Pagination.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultPreference", propOrder = {
        "facets",
        "pagination"
})
public class ResultPreference {

    // Null leaves the Facets element out entirely. A non-null wrapper with an empty list instead
    // marshals as an empty Facets element.
    @XmlElement(name = "Facets")
    protected Facets facets;

    @XmlElement(name = "Pagination")
    protected Pagination pagination;

    /**
     * Gets the value of the facets property.
     *
     * @return
     *     possible object is
     *     {@link Facets }
     *
     */
    public Facets getFacets() {
        return facets;
    }

    /**
     * Sets the value of the facets property.
     *
     * @param value
     *     allowed object is
     *     {@link Facets }
     *
     */
    public void setFacets(Facets value) {
        this.facets = value;
    }

    /**
     * Gets the value of the pagination property.
     *
     * @return
     *     possible object is
     *     {@link Pagination }
     *
     */
    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Sets the value of the pagination property.
     *
     * @param value
     *     allowed object is
     *     {@link Pagination }
     *
     */
    public void setPagination(Pagination value) {
        this.pagination = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Facet" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "facet"
    })
    public static class Facets {

        // Holds Facet entries, unlike ResultFacet.FacetValues, which holds FacetValue entries.
        @XmlElement(name = "Facet")
        protected List<Facet> facet;

        /**
         * Gets the value of the facet property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the facet property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getFacet().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Facet }
         *
         *
         */
        public List<Facet> getFacet() {
            // Created lazily and never null. It returns the live list, so adding to it changes
            // what is marshalled.
            if (facet == null) {
                facet = new ArrayList<Facet>();
            }
            return this.facet;
        }

    }

}
