/*
 * Wraps the single required Criterion element that a search request nests under SearchCriteria,
 * bound by JAXB directly through the field.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchCriteria", propOrder = {"criterion"})
public class SearchCriteria {

    @XmlElement(name = "Criterion", required = true)
    protected Criterion criterion;

    public Criterion getCriterion() {
        return criterion;
    }

    public void setCriterion(Criterion value) {
        this.criterion = value;
    }

}
