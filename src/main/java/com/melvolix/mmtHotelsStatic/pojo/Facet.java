package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Specify an inventory facet.
 *
 *
 * <p>Java class for facet complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="facet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FacetValue" type="{http://www.opentravel.org/OTA/2003/05}facetValue" minOccurs="0"/>
 *         &lt;element name="FacetValues" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="FacetValue" type="{http://www.opentravel.org/OTA/2003/05}facetValue" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="group" use="required" type="{http://www.opentravel.org/OTA/2003/05}facetGroup" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "facet", propOrder = {
        "facetValue",
        "facetValues"
})
public class Facet {

    // A single FacetValue and the FacetValues wrapper are separate optional elements. Either, both
    // or neither may be present, and each is null when absent.
    @XmlElement(name = "FacetValue")
    protected FacetValue facetValue;
    // This is null when the FacetValues element is absent. An empty FacetValues element yields a
    // non-null wrapper whose list comes back empty.
    @XmlElement(name = "FacetValues")
    protected FacetValues facetValues;
    // group is required and limited to the four FacetGroup constants. As a reference it stays null
    // until it is read or set.
    @XmlAttribute(name = "group", required = true)
    protected FacetGroup group;

    /**
     * Gets the value of the facetValue property.
     *
     * @return possible object is
     * {@link FacetValue }
     */
    public FacetValue getFacetValue() {
        return facetValue;
    }

    /**
     * Sets the value of the facetValue property.
     *
     */
    public void setFacetValue(FacetValue value) {
        this.facetValue = value;
    }

    /**
     * Gets the value of the facetValues property.
     *
     * @return possible object is
     * {@link FacetValues }
     */
    public FacetValues getFacetValues() {
        return facetValues;
    }

    /**
     * Sets the value of the facetValues property.
     *
     */
    public void setFacetValues(FacetValues value) {
        this.facetValues = value;
    }

    /**
     * Gets the value of the group property.
     *
     * @return possible object is
     * {@link FacetGroup }
     */
    public FacetGroup getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     *
     */
    public void setGroup(FacetGroup value) {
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
     *         &lt;element name="FacetValue" type="{http://www.opentravel.org/OTA/2003/05}facetValue" maxOccurs="unbounded" minOccurs="0"/>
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

        // There is no setter. Field access lets JAXB fill this list directly, and callers add
        // entries through getFacetValue().
        @XmlElement(name = "FacetValue")
        protected List<FacetValue> facetValue;

        /**
         * Gets the value of the facetValue property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the facetValue property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getFacetValue().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link FacetValue }
         */
        public List<FacetValue> getFacetValue() {
            // The list is created lazily, so callers never see null. The first call changes the
            // object. An empty result cannot tell an absent wrapper from one with no FacetValue
            // children.
            if (facetValue == null) {
                facetValue = new ArrayList<FacetValue>();
            }
            return this.facetValue;
        }

    }

}
