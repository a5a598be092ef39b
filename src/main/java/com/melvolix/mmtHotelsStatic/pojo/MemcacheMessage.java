package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "memcacheMessage", propOrder = {
        "key",
        "object",
        "operation",
        "ttl"
})
public class MemcacheMessage {

    protected String key;
    // Declared as Object, so JAXB maps it as anyType. A value whose class the JAXBContext does not
    // know cannot be written.
    protected Object object;
    protected MemcacheOperation operation;
    // A primitive, so it reads as 0 when the element is absent. No unit is stated here.
    protected int ttl;

    /**
     * Gets the value of the key property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the object property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getObject() {
        return object;
    }

    /**
     * Sets the value of the object property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setObject(Object value) {
        this.object = value;
    }

    /**
     * Gets the value of the operation property.
     *
     * @return possible object is
     * {@link MemcacheOperation }
     */
    public MemcacheOperation getOperation() {
        return operation;
    }

    /**
     * Sets the value of the operation property.
     *
     * @param value allowed object is
     *              {@link MemcacheOperation }
     */
    public void setOperation(MemcacheOperation value) {
        this.operation = value;
    }

    /**
     * Gets the value of the ttl property.
     *
     */
    public int getTtl() {
        return ttl;
    }

    /**
     * Sets the value of the ttl property.
     *
     */
    public void setTtl(int value) {
        this.ttl = value;
    }

}
