package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Requestor and Source are required elements and Token is optional. They are written in the order
 * Requestor, Source, Token.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pos", propOrder = {
        "requestor",
        "source",
        "token"
})
public class Pos {

    // required only marks a generated schema. Without validation, this can still be null.
    @XmlElement(name = "Requestor", required = true)
    protected Requestor requestor;
    @XmlElement(name = "Source", required = true)
    protected Source source;
    // Null when no Token element is present.
    @XmlElement(name = "Token")
    protected String token;

    /**
     * Gets the value of the requestor property.
     *
     * @return possible object is {@link Requestor }
     */
    public Requestor getRequestor() {
        return requestor;
    }

    /**
     * Sets the value of the requestor property.
     *
     * @param value allowed object is {@link Requestor }
     */
    public void setRequestor(Requestor value) {
        this.requestor = value;
    }

    /**
     * Gets the value of the source property.
     *
     * @return possible object is {@link Source }
     */
    public Source getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value allowed object is {@link Source }
     */
    public void setSource(Source value) {
        this.source = value;
    }

    /**
     * Gets the value of the token property.
     *
     * @return possible object is {@link String }
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     *
     * @param value allowed object is {@link String }
     */
    public void setToken(String value) {
        this.token = value;
    }

}
