package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A typed group of policy texts: type is an attribute, and the Policies wrapper is the only
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "policyGroup", propOrder = {
        "policies"
})
public class PolicyGroup {

    // Optional: a group can arrive without a Policies element, which leaves this null.
    @XmlElement(name = "Policies")
    protected Policies policies;
    // required only affects a generated schema. Without validation, a missing type attribute
    // leaves this null.
    @XmlAttribute(name = "type", required = true)
    protected PolicyType type;

    /**
     * Gets the value of the policies property.
     *
     * @return possible object is
     * {@link PolicyGroup.Policies }
     */
    public Policies getPolicies() {
        return policies;
    }

    /**
     * Sets the value of the policies property.
     *
     * @param value allowed object is
     *              {@link PolicyGroup.Policies }
     */
    public void setPolicies(Policies value) {
        this.policies = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link PolicyType }
     */
    public PolicyType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link PolicyType }
     */
    public void setType(PolicyType value) {
        this.type = value;
    }



    // Wrapper for repeated Policy elements, each a plain string.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "policy"
    })
    public static class Policies {

        @XmlElement(name = "Policy")
        protected List<String> policy;

        /**
         * Gets the value of the policy property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the policy property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPolicy().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         * @return The policy list.
         */
        public List<String> getPolicy() {
            // Lazy creation: never returns null. The list is live, so strings added here are
            // written on marshal.
            if (policy == null) {
                policy = new ArrayList<String>();
            }
            return this.policy;
        }

    }

}
