package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder, because both properties are attributes and the type has no child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataSource")
public class DataSource {

    /**
     * Required for the schema only; this is null when the Type attribute is missing.
     */
    @XmlAttribute(name = "Type", required = true)
    protected SourceTypeEnum type;
    /**
     * A boxed Float, so a missing Timelimit stays null instead of 0 and is then left out on
     * marshalling.
     */
    @XmlAttribute(name = "Timelimit")
    protected Float timelimit;

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     *         {@link SourceTypeEnum }
     *
     */
    public SourceTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link SourceTypeEnum }
     *
     */
    public void setType(SourceTypeEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the timelimit property.
     *
     * @return possible object is
     *         {@link Float }
     *
     */
    public Float getTimelimit() {
        return timelimit;
    }

    /**
     * Sets the value of the timelimit property.
     *
     * @param value allowed object is
     *              {@link Float }
     *
     */
    public void setTimelimit(Float value) {
        this.timelimit = value;
    }

}
