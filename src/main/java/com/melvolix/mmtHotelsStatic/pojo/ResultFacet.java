package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only facetValues is an element. group is an XML attribute, so it is left out of propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultFacet", propOrder = {
        "facetValues"
})
public class ResultFacet {

    @XmlElement(name = "FacetValues")
    protected FacetValues facetValues;

    // Optional attribute. Null when absent, and left out on marshalling when null.
    @XmlAttribute(name = "group")
    protected String group;

    /**
     * Gets the value of the facetValues property.
     *
     * @return
     *     possible object is
     *     {@link FacetValues }
     *
     */
    public FacetValues getFacetValues() {
        return facetValues;
    }

    /**
     * Sets the value of the facetValues property.
     *
     * @param value
     *     allowed object is
     *     {@link FacetValues }
     *
     */
    public void setFacetValues(FacetValues value) {
        this.facetValues = value;
    }

    /**
     * Gets the value of the group property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setGroup(String value) {
        this.group = value;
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
     *         &lt;element ref="{}FacetValue" maxOccurs="unbounded" minOccurs="0"/>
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
            "facetValue"
    })
    public static class FacetValues {

        // The empty type name makes this an anonymous wrapper. The class name never appears in
        // XML, only FacetValues and its FacetValue children.
        @XmlElement(name = "FacetValue")
        protected List<FacetValue> facetValue;

        /**
         * Gets the value of the facetValue property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the facetValue property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getFacetValue().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link FacetValue }
         *
         *
         */
        public List<FacetValue> getFacetValue() {
            // Created on first access, so callers can add without a null check. The getter never
            // returns null, and changes to the returned list are marshalled.
            if (facetValue == null) {
                facetValue = new ArrayList<FacetValue>();
            }
            return this.facetValue;
        }

    }

}
