package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for guestCount complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="guestCount">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Ages" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Age" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="ageQualifyingCode" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="count" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guestCount", propOrder = {
        "ages"
})
public class GuestCount {

    // Ages is optional and may be null. Nothing here keeps count equal to the number of Age
    // entries; the two can differ.
    @XmlElement(name = "Ages")
    protected Ages ages;
    // This required attribute is held as a reference, so it stays null until it is read or set.
    @XmlAttribute(name = "ageQualifyingCode", required = true)
    protected String ageQualifyingCode;
    // As an int primitive, this is 0 when never set, so a missing count cannot be told from an
    // explicit zero.
    @XmlAttribute(name = "count", required = true)
    protected int count;

    /**
     * Gets the value of the ages property.
     *
     * @return possible object is
     * {@link Ages }
     */
    public Ages getAges() {
        return ages;
    }

    /**
     * Sets the value of the ages property.
     */
    public void setAges(Ages value) {
        this.ages = value;
    }

    /**
     * Gets the value of the ageQualifyingCode property.
     */
    public String getAgeQualifyingCode() {
        return ageQualifyingCode;
    }

    /**
     * Sets the value of the ageQualifyingCode property.
     */
    public void setAgeQualifyingCode(String value) {
        this.ageQualifyingCode = value;
    }

    /**
     * Gets the value of the count property.
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     */
    public void setCount(int value) {
        this.count = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Age" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * <p>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "age"
    })
    public static class Ages {

        // Each Age element is read as an xs:int into one Integer entry, in document order. type =
        // Integer.class tells JAXB the item type of the list.
        @XmlElement(name = "Age", type = Integer.class)
        protected List<Integer> age;

        /**
         * Gets the value of the age property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the age property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAge().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Integer }
         */
        public List<Integer> getAge() {
            // The list is created lazily, so it is never null. Adding through the returned list is
            // the only way to add ages, since no setter exists.
            if (age == null) {
                age = new ArrayList<Integer>();
            }
            return this.age;
        }

    }

}
